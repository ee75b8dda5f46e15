/*
 * Static one-call wrappers for autofill settings, a notification channel with a fixed id, and job
 * scheduler work items.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.widget.TextView;

public abstract class PlatformApiHelper {
    public static void disableAutofill(TextView textView) {
        // 2 is View.IMPORTANT_FOR_AUTOFILL_NO, so autofill skips this view.
        textView.setImportantForAutofill(2);
    }

    public static NotificationChannel createAvailabilityChannel(String channelName) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH; the id is fixed, so every call
        // builds a channel with the same id.
        return new NotificationChannel("com.google.android.gms.availability", channelName, 4);
    }

    public static JobWorkItem newJobWorkItem(Intent workIntent) {
        return new JobWorkItem(workIntent);
    }

    public static void enqueueWorkItem(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    public static void clearAutofillHints(TextView textView) {
        // The String[] cast passes null as the whole varargs array, not as a single null element.
        textView.setAutofillHints((String[]) null);
    }
}
