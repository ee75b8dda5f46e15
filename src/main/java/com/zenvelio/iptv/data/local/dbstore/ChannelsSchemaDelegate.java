/*
 * Defines the layout of the channels database at schema version 38 and gives Room's open helper
 * the hooks to build it, tear it down and check it. createAllTables writes twenty tables, their
 * indexes and Room's master table. dropAllTables removes the same twenty tables. onValidateSchema
 * rebuilds the expected shape of each table and compares it with what the file holds. The SQL
 * strings and the Column and Index entries describe the same tables, so a change to one must be
 * made in the other or validation fails. Lifecycle callbacks and the invalidation tracker are
 * reached through the database object in the single field.
 */
package com.zenvelio.iptv.data.local.dbstore;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates, drops and validates the tables of the channels database (schema version 38).
 */
public final class ChannelsSchemaDelegate extends RoomOpenHelper.Delegate {
   /**
    * Database object this delegate serves. Its static accessors supply the callback lists in
    * dropAllTables, onCreate and onOpen, and in onOpen they receive the opened handle. The field
    * is final, so a delegate stays bound to the one instance passed to its constructor.
    */
   public final ChannelsDatabase_Impl channelsDatabase;

   public ChannelsSchemaDelegate(ChannelsDatabase_Impl channelsDatabase) {
      // Hands the schema version to the base delegate. It belongs with the table definitions
      // below, so any change to a CREATE statement or to a validation entry comes with a new
      // number here.
      super(38);
      this.channelsDatabase = channelsDatabase;
   }

   @Override
   public final void createAllTables(SupportSQLiteDatabase db) {
      // Groups are keyed by a non-null integer id. group_type is the only nullable column, and the
      // validation block for tb_groups marks it with notNull false to match.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_groups` (`id` INTEGER NOT NULL, `group_name` TEXT NOT NULL, `group_type` INTEGER, PRIMARY KEY(`id`))");
      // The primary key is the pair (channel_id, group_id), so the same channel may be stored once
      // per group. For example, channel 7 in groups 1 and 2 gives two rows, and a second insert of
      // (7, 1) conflicts with the first.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_channels` (`channel_id` INTEGER NOT NULL, `channel_name` TEXT NOT NULL, `icon_url` TEXT, `icon_url_dark` TEXT, `channel_url` TEXT, `xml_tv_id` TEXT, `has_epg` INTEGER NOT NULL, `is_video` INTEGER NOT NULL, `has_hls` INTEGER NOT NULL, `max_delay` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `group_name` TEXT, `position` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `hasBets` INTEGER NOT NULL, PRIMARY KEY(`channel_id`, `group_id`))");
      // Both indexes, and every other index below, are repeated by name in the validation block of
      // their table. Renaming one here without renaming it there makes validation report a
      // mismatch.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_channels_channel_id` ON `tb_channels` (`channel_id`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_channels_group_id` ON `tb_channels` (`group_id`)");
      // id is a nullable INTEGER and the sole primary key column. In SQLite this makes it an alias
      // for the rowid, so a row inserted with a null id gets an id assigned by the database.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_channel_epg` (`id` INTEGER, `contentId` INTEGER, `title` TEXT, `start` INTEGER, `stop` INTEGER, `desc` TEXT, `channelName` TEXT, `channelId` INTEGER, `home_group` TEXT, `home_group_order` TEXT, `image` TEXT, `imageBig` TEXT, PRIMARY KEY(`id`))");
      // start and stop get separate single-column indexes, and channelId gets its own index on the
      // next lines, so each of the three columns can be looked up on its own.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_channel_epg_start` ON `tb_channel_epg` (`start`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_channel_epg_stop` ON `tb_channel_epg` (`stop`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_channel_epg_channelId` ON `tb_channel_epg` (`channelId`)");
      // One sync row per channelId, since it is the whole primary key. synced is nullable, so a
      // row can exist before any value is recorded in that column.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_channel_epg_sync` (`channelId` INTEGER NOT NULL, `channelName` TEXT, `synced` INTEGER, PRIMARY KEY(`channelId`))");
      // Only channelId forms the key, even though group_id is stored. A channel can therefore hold
      // one favorite row at most, and saving it again under another group conflicts with the row
      // already there.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_favorite_channels` (`channelId` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_favorite_channels_group_id` ON `tb_favorite_channels` (`group_id`)");
      // This table and the next have one column each. A row's presence is the whole record, and
      // inserting the same id twice conflicts on the primary key.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_favorite_show` (`showId` INTEGER NOT NULL, PRIMARY KEY(`showId`))");
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_favorite_movie` (`movieId` INTEGER NOT NULL, PRIMARY KEY(`movieId`))");
      // Keyed by episodeId alone. show_id and season_id are required and indexed for lookups, but
      // they do not form part of the key.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_favorite_episode` (`episodeId` INTEGER NOT NULL, `show_id` INTEGER NOT NULL, `season_id` INTEGER NOT NULL, PRIMARY KEY(`episodeId`))");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_favorite_episode_show_id` ON `tb_favorite_episode` (`show_id`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_favorite_episode_season_id` ON `tb_favorite_episode` (`season_id`)");
      // Radio groups are keyed by id and, unlike tb_groups, allow a null group_name.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_radio_groups` (`id` INTEGER NOT NULL, `group_name` TEXT, PRIMARY KEY(`id`))");
      // The favorite and playing flags are NOT NULL integers here. group_id is required and
      // indexed on the next line.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_radios` (`id` INTEGER NOT NULL, `channel_name` TEXT, `channel_url` TEXT, `group_id` INTEGER NOT NULL, `icon_url` TEXT, `favorite` INTEGER NOT NULL, `playing` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_radios_group_id` ON `tb_radios` (`group_id`)");
      // Like tb_favorite_channels, the key is radioId alone, so each radio has one favorite row at
      // most whatever group_id it carries.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_favorite_radios` (`radioId` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, PRIMARY KEY(`radioId`))");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_favorite_radios_group_id` ON `tb_favorite_radios` (`group_id`)");
      // The only table keyed by a TEXT column. vodGroupCategory must be non-null, and the two
      // integer columns may be null.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_vod_groups` (`vodGroupCategory` TEXT NOT NULL, `group_type` INTEGER, `group_category` INTEGER, PRIMARY KEY(`vodGroupCategory`))");
      // group_name and home_group are required TEXT columns, and last_play_time, vod_type,
      // favorite and watched are required integers. age_rating is INTEGER in this table.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_movies` (`movieId` INTEGER NOT NULL, `title` TEXT, `original_title` TEXT, `stream_url` TEXT, `description` TEXT, `director` TEXT, `cast` TEXT, `year` INTEGER, `rating` TEXT, `length` INTEGER, `trailer_url` TEXT, `poster_url` TEXT, `sm_poster_url` TEXT, `group_name` TEXT NOT NULL, `last_play_time` INTEGER NOT NULL, `age_rating` INTEGER, `home_group` TEXT NOT NULL, `home_position` INTEGER, `vod_type` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `logo_url` TEXT, `watched` INTEGER NOT NULL, PRIMARY KEY(`movieId`))");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_movies_group_name` ON `tb_movies` (`group_name`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_movies_home_group` ON `tb_movies` (`home_group`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_movies_home_position` ON `tb_movies` (`home_position`)");
      // Repeats most tb_movies columns but drops length and adds the required seasons_count and
      // episodes_count. That gives 23 columns, the count the validation map is sized for.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_tv_show` (`showId` INTEGER NOT NULL, `title` TEXT, `original_title` TEXT, `stream_url` TEXT, `description` TEXT, `director` TEXT, `cast` TEXT, `year` INTEGER, `rating` TEXT, `trailer_url` TEXT, `poster_url` TEXT, `sm_poster_url` TEXT, `group_name` TEXT NOT NULL, `last_play_time` INTEGER NOT NULL, `seasons_count` INTEGER NOT NULL, `episodes_count` INTEGER NOT NULL, `age_rating` INTEGER, `home_group` TEXT NOT NULL, `home_position` INTEGER, `vod_type` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `logo_url` TEXT, `watched` INTEGER NOT NULL, PRIMARY KEY(`showId`))");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_tv_show_group_name` ON `tb_tv_show` (`group_name`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_tv_show_home_group` ON `tb_tv_show` (`home_group`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_tv_show_home_position` ON `tb_tv_show` (`home_position`)");
      // Seasons carry a required show_id, show_title and season_number. episodes_count is nullable
      // here, while tb_tv_show requires it.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_season` (`seasonId` INTEGER NOT NULL, `show_id` INTEGER NOT NULL, `show_title` TEXT NOT NULL, `season_number` INTEGER NOT NULL, `season_image` TEXT, `episodes_count` INTEGER, `trailer_link` TEXT, `vod_type` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `watched` INTEGER NOT NULL, PRIMARY KEY(`seasonId`))");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_season_show_id` ON `tb_season` (`show_id`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_season_show_title` ON `tb_season` (`show_title`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_season_season_number` ON `tb_season` (`season_number`)");
      // season_image is nullable yet indexed. SQLite allows null values in a non-unique index, so
      // rows without an image are still stored.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_season_season_image` ON `tb_season` (`season_image`)");
      // age_rating is TEXT in this table but INTEGER in tb_movies and tb_tv_show. Each validation
      // block lists the type its own table uses, so the two cannot be unified in one place only.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_episodes` (`episodeId` INTEGER NOT NULL, `show_id` INTEGER NOT NULL, `show_title` TEXT NOT NULL, `title` TEXT, `original_title` TEXT, `stream_url` TEXT, `description` TEXT, `director` TEXT, `cast` TEXT, `year` INTEGER, `length` INTEGER, `rating` TEXT, `trailer_url` TEXT, `poster_url` TEXT, `sm_poster_url` TEXT, `season_id` INTEGER NOT NULL, `season_number` INTEGER NOT NULL, `episode_number` INTEGER NOT NULL, `age_rating` TEXT, `last_play_time` INTEGER NOT NULL, `vod_type` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `watched` INTEGER NOT NULL, PRIMARY KEY(`episodeId`))");
      // Episodes get indexes on show_title, season_id and season_number. show_id is stored and
      // required but has no index in this table.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_episodes_show_title` ON `tb_episodes` (`show_title`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_episodes_season_id` ON `tb_episodes` (`season_id`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_episodes_season_number` ON `tb_episodes` (`season_number`)");
      // This table and the three after it hold only an integer primary key each. They follow the
      // same presence-is-the-record pattern as tb_favorite_show.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_pixelot_favorite_team` (`teamId` INTEGER NOT NULL, PRIMARY KEY(`teamId`))");
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_pixelot_favorite_league` (`leagueId` INTEGER NOT NULL, PRIMARY KEY(`leagueId`))");
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_pixelot_favorite_event` (`eventId` INTEGER NOT NULL, PRIMARY KEY(`eventId`))");
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_pixelot_notification_event` (`eventId` INTEGER NOT NULL, PRIMARY KEY(`eventId`))");
      // Room's bookkeeping table sits outside the twenty app tables. dropAllTables leaves it in
      // place, and onValidateSchema does not check it.
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // Stores the schema identity hash so later opens can compare it with the hash the open
      // helper expects. INSERT OR REPLACE keeps a single row when this runs again instead of
      // adding a duplicate.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be4e3e2d084a8affe47ac012957d75dd')");
   }

   @Override
   public final void dropAllTables(SupportSQLiteDatabase db) {
      // Drops follow the order of creation. No table declares foreign keys, so the order does not
      // matter, and SQLite drops each table's indexes along with the table.
      db.execSQL("DROP TABLE IF EXISTS `tb_groups`");
      db.execSQL("DROP TABLE IF EXISTS `tb_channels`");
      db.execSQL("DROP TABLE IF EXISTS `tb_channel_epg`");
      db.execSQL("DROP TABLE IF EXISTS `tb_channel_epg_sync`");
      db.execSQL("DROP TABLE IF EXISTS `tb_favorite_channels`");
      db.execSQL("DROP TABLE IF EXISTS `tb_favorite_show`");
      db.execSQL("DROP TABLE IF EXISTS `tb_favorite_movie`");
      db.execSQL("DROP TABLE IF EXISTS `tb_favorite_episode`");
      db.execSQL("DROP TABLE IF EXISTS `tb_radio_groups`");
      db.execSQL("DROP TABLE IF EXISTS `tb_radios`");
      db.execSQL("DROP TABLE IF EXISTS `tb_favorite_radios`");
      db.execSQL("DROP TABLE IF EXISTS `tb_vod_groups`");
      db.execSQL("DROP TABLE IF EXISTS `tb_movies`");
      db.execSQL("DROP TABLE IF EXISTS `tb_tv_show`");
      db.execSQL("DROP TABLE IF EXISTS `tb_season`");
      db.execSQL("DROP TABLE IF EXISTS `tb_episodes`");
      db.execSQL("DROP TABLE IF EXISTS `tb_pixelot_favorite_team`");
      db.execSQL("DROP TABLE IF EXISTS `tb_pixelot_favorite_league`");
      db.execSQL("DROP TABLE IF EXISTS `tb_pixelot_favorite_event`");
      db.execSQL("DROP TABLE IF EXISTS `tb_pixelot_notification_event`");
      // Runs once all twenty tables are gone, so every onDestructiveMigration callback sees the
      // emptied database. A null list means no callbacks are registered and the loop is skipped.
      List callbacks = ChannelsDatabase_Impl.getCallbacks(this.channelsDatabase);
      if (callbacks != null) {
         // The raw list is cast to callback elements. Any element of another type would make this
         // loop throw a ClassCastException.
         for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
            callback.onDestructiveMigration(db);
         }
      }
   }

   @Override
   public final void onCreate(SupportSQLiteDatabase db) {
      // Notifies the registered callbacks that the database was created, with the same handle the
      // helper passed in. A null list skips notification.
      List callbacks = ChannelsDatabase_Impl.getCallbackList(this.channelsDatabase);
      if (callbacks != null) {
         for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
            callback.onCreate(db);
         }
      }
   }

   @Override
   public final void onOpen(SupportSQLiteDatabase db) {
      // Stores the opened handle in the database object first, so that the invalidation tracker
      // set up next and the callbacks after it work on the same connection.
      ChannelsDatabase_Impl.setDatabase(this.channelsDatabase, db);
      // Prepares change tracking for this connection before any callback runs, so queries made
      // from onOpen callbacks already run with tracking in place.
      ChannelsDatabase_Impl.initInvalidationTracker(this.channelsDatabase, db);
      // Callbacks go last, after the handle and tracker are ready. A null list means nothing is
      // notified.
      List callbacks = ChannelsDatabase_Impl.getRegisteredCallbacks(this.channelsDatabase);
      if (callbacks != null) {
         for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
            callback.onOpen(db);
         }
      }
   }

   @Override
   public final void onPreMigrate(SupportSQLiteDatabase db) {
      // Removes Room's full-text-search content sync triggers before migration steps run. None of
      // the CREATE statements above defines a virtual table.
      DBUtil.dropFtsSyncTriggers(db);
   }

   /**
    * Does nothing once migration finishes. No triggers or views are recreated after migration.
    */
   @Override
   public final void onPostMigrate(SupportSQLiteDatabase db) {
   }

   @Override
   public final ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      // Each table's map is sized to its column count; tb_groups has 3. A missing or extra entry
      // makes the expected table differ from the one read from the file.
      HashMap columns = new HashMap(3);
      // Arguments are name, declared type, notNull, primary key position, default value and
      // origin. Position 1 marks the first key column and 0 means the column is not in the key.
      // null means no default is expected.
      columns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
      columns.put("group_name", new Column("group_name", "TEXT", true, 0, null, 1));
      columns.put("group_type", new Column("group_type", "INTEGER", false, 0, null, 1));
      // No table declares REFERENCES, so every block uses an empty foreign key set. Adding a
      // foreign key to a CREATE statement requires a matching entry here.
      HashSet foreignKeys = new HashSet(0);
      // Left unassigned here and filled only for tables that have indexes. Tables without indexes
      // pass a fresh empty set instead.
      HashSet indices;
      // Builds the shape tb_groups should have from the entries above. equals compares the table
      // name, the columns, the foreign keys and the indexes.
      TableInfo expected = new TableInfo("tb_groups", columns, foreignKeys, new HashSet(0));
      // Reads the live definition of tb_groups from the open database, so the comparison reflects
      // the file as it is.
      TableInfo found = TableInfo.read(db, "tb_groups");
      // The first table that differs ends validation at once, and the tables after it are not
      // read. Each block has the same shape: expected first, then found, then compare.
      if (!expected.equals(found)) {
         // The failure message names the table, the model class in parentheses, then the expected
         // and found shapes on separate lines for diagnosis.
         return new ValidationResult(false, "tb_groups(com.zenvelio.iptv.data.models.channel.ChannelGroup).\n Expected:\n" + expected + "\n Found:\n" + found);
      } else {
         // The map is sized for tb_channels' 15 columns. The variables from the previous table are
         // reassigned rather than reused with old entries.
         columns = new HashMap(15);
         // Key position 1 for channel_id and 2 for group_id reproduce PRIMARY KEY(channel_id,
         // group_id). Swapping the positions would describe the key (group_id, channel_id) and
         // fail to match.
         columns.put("channel_id", new Column("channel_id", "INTEGER", true, 1, null, 1));
         columns.put("channel_name", new Column("channel_name", "TEXT", true, 0, null, 1));
         columns.put("icon_url", new Column("icon_url", "TEXT", false, 0, null, 1));
         columns.put("icon_url_dark", new Column("icon_url_dark", "TEXT", false, 0, null, 1));
         columns.put("channel_url", new Column("channel_url", "TEXT", false, 0, null, 1));
         columns.put("xml_tv_id", new Column("xml_tv_id", "TEXT", false, 0, null, 1));
         columns.put("has_epg", new Column("has_epg", "INTEGER", true, 0, null, 1));
         columns.put("is_video", new Column("is_video", "INTEGER", true, 0, null, 1));
         columns.put("has_hls", new Column("has_hls", "INTEGER", true, 0, null, 1));
         columns.put("max_delay", new Column("max_delay", "INTEGER", true, 0, null, 1));
         columns.put("group_id", new Column("group_id", "INTEGER", true, 2, null, 1));
         columns.put("group_name", new Column("group_name", "TEXT", false, 0, null, 1));
         columns.put("position", new Column("position", "INTEGER", true, 0, null, 1));
         columns.put("favorite", new Column("favorite", "INTEGER", true, 0, null, 1));
         columns.put("hasBets", new Column("hasBets", "INTEGER", true, 0, null, 1));
         foreignKeys = new HashSet(0);
         indices = new HashSet(2);
         // Index arguments are name, unique flag, column list and sort orders. Every index here is
         // non-unique with a single ascending column, matching the plain CREATE INDEX statements.
         indices.add(new Index("index_tb_channels_channel_id", false, Arrays.asList("channel_id"), Arrays.asList("ASC")));
         indices.add(new Index("index_tb_channels_group_id", false, Arrays.asList("group_id"), Arrays.asList("ASC")));
         expected = new TableInfo("tb_channels", columns, foreignKeys, indices);
         found = TableInfo.read(db, "tb_channels");
         if (!expected.equals(found)) {
            return new ValidationResult(false, "tb_channels(com.zenvelio.iptv.data.models.channel.Channel).\n Expected:\n" + expected + "\n Found:\n" + found);
         } else {
            columns = new HashMap(12);
            // notNull is false with key position 1, matching the nullable INTEGER PRIMARY KEY
            // declared for tb_channel_epg.
            columns.put("id", new Column("id", "INTEGER", false, 1, null, 1));
            columns.put("contentId", new Column("contentId", "INTEGER", false, 0, null, 1));
            columns.put("title", new Column("title", "TEXT", false, 0, null, 1));
            columns.put("start", new Column("start", "INTEGER", false, 0, null, 1));
            columns.put("stop", new Column("stop", "INTEGER", false, 0, null, 1));
            columns.put("desc", new Column("desc", "TEXT", false, 0, null, 1));
            columns.put("channelName", new Column("channelName", "TEXT", false, 0, null, 1));
            columns.put("channelId", new Column("channelId", "INTEGER", false, 0, null, 1));
            columns.put("home_group", new Column("home_group", "TEXT", false, 0, null, 1));
            columns.put("home_group_order", new Column("home_group_order", "TEXT", false, 0, null, 1));
            columns.put("image", new Column("image", "TEXT", false, 0, null, 1));
            columns.put("imageBig", new Column("imageBig", "TEXT", false, 0, null, 1));
            foreignKeys = new HashSet(0);
            // The set holds the three tb_channel_epg indexes on start, stop and channelId.
            indices = new HashSet(3);
            indices.add(new Index("index_tb_channel_epg_start", false, Arrays.asList("start"), Arrays.asList("ASC")));
            indices.add(new Index("index_tb_channel_epg_stop", false, Arrays.asList("stop"), Arrays.asList("ASC")));
            indices.add(new Index("index_tb_channel_epg_channelId", false, Arrays.asList("channelId"), Arrays.asList("ASC")));
            expected = new TableInfo("tb_channel_epg", columns, foreignKeys, indices);
            found = TableInfo.read(db, "tb_channel_epg");
            if (!expected.equals(found)) {
               return new ValidationResult(false, "tb_channel_epg(com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme).\n Expected:\n" + expected + "\n Found:\n" + found);
            } else {
               // tb_channel_epg_sync has no indexes, so an empty set is passed directly and
               // indices keeps the value from the previous table unused.
               columns = new HashMap(3);
               columns.put("channelId", new Column("channelId", "INTEGER", true, 1, null, 1));
               columns.put("channelName", new Column("channelName", "TEXT", false, 0, null, 1));
               columns.put("synced", new Column("synced", "INTEGER", false, 0, null, 1));
               foreignKeys = new HashSet(0);
               expected = new TableInfo("tb_channel_epg_sync", columns, foreignKeys, new HashSet(0));
               found = TableInfo.read(db, "tb_channel_epg_sync");
               if (!expected.equals(found)) {
                  return new ValidationResult(false, "tb_channel_epg_sync(com.zenvelio.iptv.data.models.channel.ChannelEpgSyncData).\n Expected:\n" + expected + "\n Found:\n" + found);
               } else {
                  // Only channelId carries key position 1, and group_id stays at 0, mirroring the
                  // single-column key in the CREATE statement.
                  columns = new HashMap(2);
                  columns.put("channelId", new Column("channelId", "INTEGER", true, 1, null, 1));
                  columns.put("group_id", new Column("group_id", "INTEGER", true, 0, null, 1));
                  foreignKeys = new HashSet(0);
                  indices = new HashSet(1);
                  indices.add(new Index("index_tb_favorite_channels_group_id", false, Arrays.asList("group_id"), Arrays.asList("ASC")));
                  expected = new TableInfo("tb_favorite_channels", columns, foreignKeys, indices);
                  found = TableInfo.read(db, "tb_favorite_channels");
                  if (!expected.equals(found)) {
                     return new ValidationResult(false, "tb_favorite_channels(com.zenvelio.iptv.data.models.channel.FavoriteChannel).\n Expected:\n" + expected + "\n Found:\n" + found);
                  } else {
                     // Single-column tables need one Column, marked non-null with key position 1,
                     // and an empty index set.
                     columns = new HashMap(1);
                     columns.put("showId", new Column("showId", "INTEGER", true, 1, null, 1));
                     foreignKeys = new HashSet(0);
                     expected = new TableInfo("tb_favorite_show", columns, foreignKeys, new HashSet(0));
                     found = TableInfo.read(db, "tb_favorite_show");
                     if (!expected.equals(found)) {
                        return new ValidationResult(false, "tb_favorite_show(com.zenvelio.iptv.data.models.vod.FavoriteShow).\n Expected:\n" + expected + "\n Found:\n" + found);
                     } else {
                        columns = new HashMap(1);
                        columns.put("movieId", new Column("movieId", "INTEGER", true, 1, null, 1));
                        foreignKeys = new HashSet(0);
                        expected = new TableInfo("tb_favorite_movie", columns, foreignKeys, new HashSet(0));
                        found = TableInfo.read(db, "tb_favorite_movie");
                        if (!expected.equals(found)) {
                           return new ValidationResult(false, "tb_favorite_movie(com.zenvelio.iptv.data.models.vod.FavoriteMovie).\n Expected:\n" + expected + "\n Found:\n" + found);
                        } else {
                           // Matches tb_favorite_episode: episodeId is the key, and show_id and
                           // season_id are required and each backed by an index.
                           columns = new HashMap(3);
                           columns.put("episodeId", new Column("episodeId", "INTEGER", true, 1, null, 1));
                           columns.put("show_id", new Column("show_id", "INTEGER", true, 0, null, 1));
                           columns.put("season_id", new Column("season_id", "INTEGER", true, 0, null, 1));
                           foreignKeys = new HashSet(0);
                           indices = new HashSet(2);
                           indices.add(new Index("index_tb_favorite_episode_show_id", false, Arrays.asList("show_id"), Arrays.asList("ASC")));
                           indices.add(new Index("index_tb_favorite_episode_season_id", false, Arrays.asList("season_id"), Arrays.asList("ASC")));
                           expected = new TableInfo("tb_favorite_episode", columns, foreignKeys, indices);
                           found = TableInfo.read(db, "tb_favorite_episode");
                           if (!expected.equals(found)) {
                              return new ValidationResult(false, "tb_favorite_episode(com.zenvelio.iptv.data.models.vod.FavoriteEpisode).\n Expected:\n" + expected + "\n Found:\n" + found);
                           } else {
                              // group_name is non-null in tb_groups but nullable in
                              // tb_radio_groups, so the two blocks differ in that flag.
                              columns = new HashMap(2);
                              columns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                              columns.put("group_name", new Column("group_name", "TEXT", false, 0, null, 1));
                              foreignKeys = new HashSet(0);
                              expected = new TableInfo("tb_radio_groups", columns, foreignKeys, new HashSet(0));
                              found = TableInfo.read(db, "tb_radio_groups");
                              if (!expected.equals(found)) {
                                 return new ValidationResult(false, "tb_radio_groups(com.zenvelio.iptv.data.models.radio.RadioGroup).\n Expected:\n" + expected + "\n Found:\n" + found);
                              } else {
                                 // Seven columns for tb_radios. The flags favorite and playing are
                                 // required, and the lone index is on group_id.
                                 columns = new HashMap(7);
                                 columns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                                 columns.put("channel_name", new Column("channel_name", "TEXT", false, 0, null, 1));
                                 columns.put("channel_url", new Column("channel_url", "TEXT", false, 0, null, 1));
                                 columns.put("group_id", new Column("group_id", "INTEGER", true, 0, null, 1));
                                 columns.put("icon_url", new Column("icon_url", "TEXT", false, 0, null, 1));
                                 columns.put("favorite", new Column("favorite", "INTEGER", true, 0, null, 1));
                                 columns.put("playing", new Column("playing", "INTEGER", true, 0, null, 1));
                                 foreignKeys = new HashSet(0);
                                 indices = new HashSet(1);
                                 indices.add(new Index("index_tb_radios_group_id", false, Arrays.asList("group_id"), Arrays.asList("ASC")));
                                 expected = new TableInfo("tb_radios", columns, foreignKeys, indices);
                                 found = TableInfo.read(db, "tb_radios");
                                 if (!expected.equals(found)) {
                                    return new ValidationResult(false, "tb_radios(com.zenvelio.iptv.data.models.radio.Radio).\n Expected:\n" + expected + "\n Found:\n" + found);
                                 } else {
                                    // Like tb_favorite_channels, with radioId as the only key
                                    // column and group_id indexed but outside the key.
                                    columns = new HashMap(2);
                                    columns.put("radioId", new Column("radioId", "INTEGER", true, 1, null, 1));
                                    columns.put("group_id", new Column("group_id", "INTEGER", true, 0, null, 1));
                                    foreignKeys = new HashSet(0);
                                    indices = new HashSet(1);
                                    indices.add(new Index("index_tb_favorite_radios_group_id", false, Arrays.asList("group_id"), Arrays.asList("ASC")));
                                    expected = new TableInfo("tb_favorite_radios", columns, foreignKeys, indices);
                                    found = TableInfo.read(db, "tb_favorite_radios");
                                    if (!expected.equals(found)) {
                                       return new ValidationResult(false, "tb_favorite_radios(com.zenvelio.iptv.data.models.radio.FavoriteRadio).\n Expected:\n" + expected + "\n Found:\n" + found);
                                    } else {
                                       columns = new HashMap(3);
                                       // The only TEXT key column checked. Its type string must
                                       // read TEXT exactly, as written in the CREATE statement.
                                       columns.put("vodGroupCategory", new Column("vodGroupCategory", "TEXT", true, 1, null, 1));
                                       columns.put("group_type", new Column("group_type", "INTEGER", false, 0, null, 1));
                                       columns.put("group_category", new Column("group_category", "INTEGER", false, 0, null, 1));
                                       foreignKeys = new HashSet(0);
                                       expected = new TableInfo("tb_vod_groups", columns, foreignKeys, new HashSet(0));
                                       found = TableInfo.read(db, "tb_vod_groups");
                                       if (!expected.equals(found)) {
                                          return new ValidationResult(false, "tb_vod_groups(com.zenvelio.iptv.data.models.vod.VodGroup).\n Expected:\n" + expected + "\n Found:\n" + found);
                                       } else {
                                          // 22 columns for tb_movies. Only movieId has a nonzero
                                          // key position.
                                          columns = new HashMap(22);
                                          columns.put("movieId", new Column("movieId", "INTEGER", true, 1, null, 1));
                                          columns.put("title", new Column("title", "TEXT", false, 0, null, 1));
                                          columns.put("original_title", new Column("original_title", "TEXT", false, 0, null, 1));
                                          columns.put("stream_url", new Column("stream_url", "TEXT", false, 0, null, 1));
                                          columns.put("description", new Column("description", "TEXT", false, 0, null, 1));
                                          columns.put("director", new Column("director", "TEXT", false, 0, null, 1));
                                          columns.put("cast", new Column("cast", "TEXT", false, 0, null, 1));
                                          columns.put("year", new Column("year", "INTEGER", false, 0, null, 1));
                                          columns.put("rating", new Column("rating", "TEXT", false, 0, null, 1));
                                          columns.put("length", new Column("length", "INTEGER", false, 0, null, 1));
                                          columns.put("trailer_url", new Column("trailer_url", "TEXT", false, 0, null, 1));
                                          columns.put("poster_url", new Column("poster_url", "TEXT", false, 0, null, 1));
                                          columns.put("sm_poster_url", new Column("sm_poster_url", "TEXT", false, 0, null, 1));
                                          columns.put("group_name", new Column("group_name", "TEXT", true, 0, null, 1));
                                          columns.put("last_play_time", new Column("last_play_time", "INTEGER", true, 0, null, 1));
                                          // INTEGER here, as in the CREATE statement for
                                          // tb_movies. The tb_episodes block lists this column as
                                          // TEXT.
                                          columns.put("age_rating", new Column("age_rating", "INTEGER", false, 0, null, 1));
                                          columns.put("home_group", new Column("home_group", "TEXT", true, 0, null, 1));
                                          columns.put("home_position", new Column("home_position", "INTEGER", false, 0, null, 1));
                                          columns.put("vod_type", new Column("vod_type", "INTEGER", true, 0, null, 1));
                                          columns.put("favorite", new Column("favorite", "INTEGER", true, 0, null, 1));
                                          columns.put("logo_url", new Column("logo_url", "TEXT", false, 0, null, 1));
                                          columns.put("watched", new Column("watched", "INTEGER", true, 0, null, 1));
                                          foreignKeys = new HashSet(0);
                                          indices = new HashSet(3);
                                          indices.add(new Index("index_tb_movies_group_name", false, Arrays.asList("group_name"), Arrays.asList("ASC")));
                                          indices.add(new Index("index_tb_movies_home_group", false, Arrays.asList("home_group"), Arrays.asList("ASC")));
                                          indices.add(new Index("index_tb_movies_home_position", false, Arrays.asList("home_position"), Arrays.asList("ASC")));
                                          expected = new TableInfo("tb_movies", columns, foreignKeys, indices);
                                          found = TableInfo.read(db, "tb_movies");
                                          if (!expected.equals(found)) {
                                             return new ValidationResult(false, "tb_movies(com.zenvelio.iptv.data.models.vod.movies.Movie).\n Expected:\n" + expected + "\n Found:\n" + found);
                                          } else {
                                             // 23 columns for tb_tv_show. seasons_count and
                                             // episodes_count are required, unlike the nullable
                                             // episodes_count in tb_season.
                                             columns = new HashMap(23);
                                             columns.put("showId", new Column("showId", "INTEGER", true, 1, null, 1));
                                             columns.put("title", new Column("title", "TEXT", false, 0, null, 1));
                                             columns.put("original_title", new Column("original_title", "TEXT", false, 0, null, 1));
                                             columns.put("stream_url", new Column("stream_url", "TEXT", false, 0, null, 1));
                                             columns.put("description", new Column("description", "TEXT", false, 0, null, 1));
                                             columns.put("director", new Column("director", "TEXT", false, 0, null, 1));
                                             columns.put("cast", new Column("cast", "TEXT", false, 0, null, 1));
                                             columns.put("year", new Column("year", "INTEGER", false, 0, null, 1));
                                             columns.put("rating", new Column("rating", "TEXT", false, 0, null, 1));
                                             columns.put("trailer_url", new Column("trailer_url", "TEXT", false, 0, null, 1));
                                             columns.put("poster_url", new Column("poster_url", "TEXT", false, 0, null, 1));
                                             columns.put("sm_poster_url", new Column("sm_poster_url", "TEXT", false, 0, null, 1));
                                             columns.put("group_name", new Column("group_name", "TEXT", true, 0, null, 1));
                                             columns.put("last_play_time", new Column("last_play_time", "INTEGER", true, 0, null, 1));
                                             columns.put("seasons_count", new Column("seasons_count", "INTEGER", true, 0, null, 1));
                                             columns.put("episodes_count", new Column("episodes_count", "INTEGER", true, 0, null, 1));
                                             columns.put("age_rating", new Column("age_rating", "INTEGER", false, 0, null, 1));
                                             columns.put("home_group", new Column("home_group", "TEXT", true, 0, null, 1));
                                             columns.put("home_position", new Column("home_position", "INTEGER", false, 0, null, 1));
                                             columns.put("vod_type", new Column("vod_type", "INTEGER", true, 0, null, 1));
                                             columns.put("favorite", new Column("favorite", "INTEGER", true, 0, null, 1));
                                             columns.put("logo_url", new Column("logo_url", "TEXT", false, 0, null, 1));
                                             columns.put("watched", new Column("watched", "INTEGER", true, 0, null, 1));
                                             foreignKeys = new HashSet(0);
                                             indices = new HashSet(3);
                                             indices.add(new Index("index_tb_tv_show_group_name", false, Arrays.asList("group_name"), Arrays.asList("ASC")));
                                             indices.add(new Index("index_tb_tv_show_home_group", false, Arrays.asList("home_group"), Arrays.asList("ASC")));
                                             indices.add(new Index("index_tb_tv_show_home_position", false, Arrays.asList("home_position"), Arrays.asList("ASC")));
                                             expected = new TableInfo("tb_tv_show", columns, foreignKeys, indices);
                                             found = TableInfo.read(db, "tb_tv_show");
                                             if (!expected.equals(found)) {
                                                return new ValidationResult(false, "tb_tv_show(com.zenvelio.iptv.data.models.vod.shows.TvShow).\n Expected:\n" + expected + "\n Found:\n" + found);
                                             } else {
                                                // Ten columns for tb_season, paired with the four
                                                // indexes listed below.
                                                columns = new HashMap(10);
                                                columns.put("seasonId", new Column("seasonId", "INTEGER", true, 1, null, 1));
                                                columns.put("show_id", new Column("show_id", "INTEGER", true, 0, null, 1));
                                                columns.put("show_title", new Column("show_title", "TEXT", true, 0, null, 1));
                                                columns.put("season_number", new Column("season_number", "INTEGER", true, 0, null, 1));
                                                columns.put("season_image", new Column("season_image", "TEXT", false, 0, null, 1));
                                                columns.put("episodes_count", new Column("episodes_count", "INTEGER", false, 0, null, 1));
                                                columns.put("trailer_link", new Column("trailer_link", "TEXT", false, 0, null, 1));
                                                columns.put("vod_type", new Column("vod_type", "INTEGER", true, 0, null, 1));
                                                columns.put("favorite", new Column("favorite", "INTEGER", true, 0, null, 1));
                                                columns.put("watched", new Column("watched", "INTEGER", true, 0, null, 1));
                                                foreignKeys = new HashSet(0);
                                                indices = new HashSet(4);
                                                indices.add(new Index("index_tb_season_show_id", false, Arrays.asList("show_id"), Arrays.asList("ASC")));
                                                indices.add(new Index("index_tb_season_show_title", false, Arrays.asList("show_title"), Arrays.asList("ASC")));
                                                indices.add(new Index("index_tb_season_season_number", false, Arrays.asList("season_number"), Arrays.asList("ASC")));
                                                // The only index placed on a nullable column. The
                                                // Index entry does not record nullability, and the
                                                // column's notNull false above does.
                                                indices.add(new Index("index_tb_season_season_image", false, Arrays.asList("season_image"), Arrays.asList("ASC")));
                                                expected = new TableInfo("tb_season", columns, foreignKeys, indices);
                                                found = TableInfo.read(db, "tb_season");
                                                if (!expected.equals(found)) {
                                                   return new ValidationResult(false, "tb_season(com.zenvelio.iptv.data.models.vod.shows.TvShowSeason).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                } else {
                                                   // 23 columns for tb_episodes, with season_id,
                                                   // season_number and episode_number all required.
                                                   columns = new HashMap(23);
                                                   columns.put("episodeId", new Column("episodeId", "INTEGER", true, 1, null, 1));
                                                   columns.put("show_id", new Column("show_id", "INTEGER", true, 0, null, 1));
                                                   columns.put("show_title", new Column("show_title", "TEXT", true, 0, null, 1));
                                                   columns.put("title", new Column("title", "TEXT", false, 0, null, 1));
                                                   columns.put("original_title", new Column("original_title", "TEXT", false, 0, null, 1));
                                                   columns.put("stream_url", new Column("stream_url", "TEXT", false, 0, null, 1));
                                                   columns.put("description", new Column("description", "TEXT", false, 0, null, 1));
                                                   columns.put("director", new Column("director", "TEXT", false, 0, null, 1));
                                                   columns.put("cast", new Column("cast", "TEXT", false, 0, null, 1));
                                                   columns.put("year", new Column("year", "INTEGER", false, 0, null, 1));
                                                   columns.put("length", new Column("length", "INTEGER", false, 0, null, 1));
                                                   columns.put("rating", new Column("rating", "TEXT", false, 0, null, 1));
                                                   columns.put("trailer_url", new Column("trailer_url", "TEXT", false, 0, null, 1));
                                                   columns.put("poster_url", new Column("poster_url", "TEXT", false, 0, null, 1));
                                                   columns.put("sm_poster_url", new Column("sm_poster_url", "TEXT", false, 0, null, 1));
                                                   columns.put("season_id", new Column("season_id", "INTEGER", true, 0, null, 1));
                                                   columns.put("season_number", new Column("season_number", "INTEGER", true, 0, null, 1));
                                                   columns.put("episode_number", new Column("episode_number", "INTEGER", true, 0, null, 1));
                                                   // TEXT here, matching tb_episodes, whereas tb_movies
                                                   // and tb_tv_show use INTEGER for the same column
                                                   // name.
                                                   columns.put("age_rating", new Column("age_rating", "TEXT", false, 0, null, 1));
                                                   columns.put("last_play_time", new Column("last_play_time", "INTEGER", true, 0, null, 1));
                                                   columns.put("vod_type", new Column("vod_type", "INTEGER", true, 0, null, 1));
                                                   columns.put("favorite", new Column("favorite", "INTEGER", true, 0, null, 1));
                                                   columns.put("watched", new Column("watched", "INTEGER", true, 0, null, 1));
                                                   foreignKeys = new HashSet(0);
                                                   indices = new HashSet(3);
                                                   indices.add(new Index("index_tb_episodes_show_title", false, Arrays.asList("show_title"), Arrays.asList("ASC")));
                                                   indices.add(new Index("index_tb_episodes_season_id", false, Arrays.asList("season_id"), Arrays.asList("ASC")));
                                                   indices.add(new Index("index_tb_episodes_season_number", false, Arrays.asList("season_number"), Arrays.asList("ASC")));
                                                   expected = new TableInfo("tb_episodes", columns, foreignKeys, indices);
                                                   found = TableInfo.read(db, "tb_episodes");
                                                   if (!expected.equals(found)) {
                                                      return new ValidationResult(false, "tb_episodes(com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                   } else {
                                                      // The last four checks each cover one integer key
                                                      // column with no indexes, in the order the tables
                                                      // are created.
                                                      columns = new HashMap(1);
                                                      columns.put("teamId", new Column("teamId", "INTEGER", true, 1, null, 1));
                                                      foreignKeys = new HashSet(0);
                                                      expected = new TableInfo("tb_pixelot_favorite_team", columns, foreignKeys, new HashSet(0));
                                                      found = TableInfo.read(db, "tb_pixelot_favorite_team");
                                                      if (!expected.equals(found)) {
                                                         return new ValidationResult(false, "tb_pixelot_favorite_team(com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaTeam).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                      } else {
                                                         columns = new HashMap(1);
                                                         columns.put("leagueId", new Column("leagueId", "INTEGER", true, 1, null, 1));
                                                         foreignKeys = new HashSet(0);
                                                         expected = new TableInfo("tb_pixelot_favorite_league", columns, foreignKeys, new HashSet(0));
                                                         found = TableInfo.read(db, "tb_pixelot_favorite_league");
                                                         if (!expected.equals(found)) {
                                                            return new ValidationResult(false, "tb_pixelot_favorite_league(com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaLeague).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                         } else {
                                                            columns = new HashMap(1);
                                                            columns.put("eventId", new Column("eventId", "INTEGER", true, 1, null, 1));
                                                            foreignKeys = new HashSet(0);
                                                            expected = new TableInfo("tb_pixelot_favorite_event", columns, foreignKeys, new HashSet(0));
                                                            found = TableInfo.read(db, "tb_pixelot_favorite_event");
                                                            if (!expected.equals(found)) {
                                                               return new ValidationResult(false, "tb_pixelot_favorite_event(com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaEvent).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                            } else {
                                                               columns = new HashMap(1);
                                                               columns.put("eventId", new Column("eventId", "INTEGER", true, 1, null, 1));
                                                               foreignKeys = new HashSet(0);
                                                               expected = new TableInfo("tb_pixelot_notification_event", columns, foreignKeys, new HashSet(0));
                                                               found = TableInfo.read(db, "tb_pixelot_notification_event");
                                                               // The last comparison returns either way. A true
                                                               // result with a null message is reached only after
                                                               // all twenty tables have matched.
                                                               return !expected.equals(found) ? new ValidationResult(false, "tb_pixelot_notification_event(com.zenvelio.iptv.data.models.our_arena.NotificationOurArenaEvent).\n Expected:\n" + expected + "\n Found:\n" + found) : new ValidationResult(true, null);
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
