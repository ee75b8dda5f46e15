/*
 * Static wrappers for platform calls: owner-only POSIX permission sets for directories and files,
 * creating a temp file in a given directory, a JobInfo storage constraint, a notification channel,
 * and receiver registration with flags.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

public abstract class PlatformHelper {
    public static Set ownerOnlyDirectoryPermissions() {
        // The owner may read, write and enter the directory; group and others get no access.
        return PosixFilePermissions.fromString("rwx------");
    }

    public static Set ownerOnlyFilePermissions() {
        return PosixFilePermissions.fromString("rw-------");
    }

    public static Path createTempFile(Path path, String str, FileAttribute[] fileAttributeArr) throws IOException {
        // A null suffix makes Files use its default ".tmp" suffix; the directory, prefix and
        // attributes pass straight through.
        return Files.createTempFile(path, str, null, fileAttributeArr);
    }

    public static void setRequiresStorageNotLow(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }

    public static NotificationChannel createNotificationChannel(String str, String str2) {
        return new NotificationChannel(str, str2, 3);
    }

    public static void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        // The int is passed on as the registerReceiver flags argument.
        context.registerReceiver(broadcastReceiver, intentFilter, i);
    }
}
