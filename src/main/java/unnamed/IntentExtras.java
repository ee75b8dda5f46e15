/*
 * Static getters that read typed values out of a Bundle or Intent through the class-checked forms
 * of getParcelable, getSerializable and their list and extra variants. Fixed-key methods each read
 * one value, such as a VOD item, a channel, a show, or start and end DateTime values, while the
 * generic methods take the key from the caller and accept any Parcelable or Serializable. Results
 * come back as Object, Serializable or a raw ArrayList, so callers must cast them.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;

import com.zenvelio.iptv.data.models.channel.Channel;
import com.zenvelio.iptv.data.models.vod.VodGroup;
import com.zenvelio.iptv.data.models.vod.VodItem;
import com.zenvelio.iptv.data.models.vod.shows.TvShow;
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode;
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse;
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaTeamResponse;
import com.zenvelio.iptv.front.loader.LoaderActivity;
import com.zenvelio.iptv.front.vod.VodListActivity;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public abstract class IntentExtras {
    /**
     * Returns null when the "movie" key is absent or holds something other than a VodItem, so
     * callers must handle a missing value.
     */
    public static Object getMovie(Bundle bundle) {
        return bundle.getParcelable("movie", VodItem.class);
    }

    public static Object getOurArenaTeam(Bundle bundle) {
        return bundle.getParcelable("our_arena_team", OurArenaTeamResponse.class);
    }

    public static Object getOurArenaEvent(Bundle bundle) {
        return bundle.getParcelable("our_arena_event", OurArenaEventResponse.class);
    }

    public static Object getVodGroup(Bundle bundle) {
        return bundle.getParcelable("group", VodGroup.class);
    }

    /**
     * Parcelable is the element class, so any Parcelable entries pass the type check; the caller
     * chooses the key.
     */
    public static ArrayList getParcelableListValue(Bundle bundle, String key) {
        return bundle.getParcelableArrayList(key, Parcelable.class);
    }

    public static Object getParcelableValue(Bundle bundle, String key) {
        return bundle.getParcelable(key, Parcelable.class);
    }

    public static Serializable getSerializableValue(Bundle bundle, String key) {
        return bundle.getSerializable(key, Serializable.class);
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getParcelableIntentExtra(Intent intent, String key) {
        return intent.getParcelableExtra(key, Parcelable.class);
    }

    public static Serializable getSerializableIntentExtra(Intent intent, String key) {
        return intent.getSerializableExtra(key, Serializable.class);
    }

    public static Object getPassedChannel(Bundle bundle) {
        return bundle.getParcelable("passedChannel", Channel.class);
    }

    /**
     * Reads the same VodItem type as getMovie but under the "playItem" key, so the two lookups are
     * independent.
     */
    public static Object getPlayItem(Bundle bundle) {
        return bundle.getParcelable("playItem", VodItem.class);
    }

    public static Object getTvShow(Bundle bundle) {
        return bundle.getParcelable("tv_show", TvShow.class);
    }

    /**
     * The TvShowEpisode is looked up under the "season_number" key, which the sender must also use
     * when storing it.
     */
    public static Object getTvShowEpisode(Bundle bundle) {
        return bundle.getParcelable("season_number", TvShowEpisode.class);
    }

    public static Serializable getLoaderMode(Bundle bundle) {
        return bundle.getSerializable("loader_mode", LoaderActivity.LoaderMode.class);
    }

    /**
     * Start and end dates use separate keys; each getter returns null when its key is missing.
     */
    public static Serializable getStartDate(Bundle bundle) {
        return bundle.getSerializable("start_date", DateTime.class);
    }

    public static Serializable getEndDate(Bundle bundle) {
        return bundle.getSerializable("end_date", DateTime.class);
    }

    public static Serializable getListType(Bundle bundle) {
        return bundle.getSerializable("list_type", VodListActivity.ListType.class);
    }

    public static ArrayList getParcelableListIntentExtra(Intent intent, String key) {
        return intent.getParcelableArrayListExtra(key, Parcelable.class);
    }
}
