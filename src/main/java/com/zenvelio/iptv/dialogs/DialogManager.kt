/*
 * Schedules app alert dialogs from any thread through one repeated pattern: create an empty Ref
 * holder, then pass it with the arguments to a runnable. The runnable is scheduled with
 * Activity.runOnUiThread when the activity is non-null, and the method returns whatever the holder
 * contains at that moment. The methods themselves never build a dialog; they only hand data on.
 * Several share DialogRunnable, MessageDialogRunnable or DispatchRunnable and differ only in the
 * integer they pass. A null activity schedules nothing and returns null.
 */
package com.zenvelio.iptv.dialogs

import android.app.Activity
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import kotlin.jvm.internal.Ref

import unnamed.DialogRunnable
import unnamed.DispatchRunnable
import unnamed.MessageDialogRunnable
import unnamed.NetworkWarningTask
import unnamed.RestartPlaybackDialogTask
import unnamed.ShowDialogRunnable
import unnamed.TaskRunnable2

object DialogManager {

    /**
     * Same as the three-argument showError with no click listener.
     */
    fun showError(activity: Activity?, message: String?): AlertDialog? {
        return showError(activity, message, null)
    }

    /**
     * cancel defaults to false; it and callback go to ShowDialogRunnable unchanged.
     */
    fun showInfo(
        activity: Activity?, message: String?,
        cancel: Boolean = false, callback: () -> Unit
    ): AlertDialog? {
        // Filled in on the UI thread; still null when read before the runnable has run
        val alert = Ref.ObjectRef<AlertDialog?>()
        // runOnUiThread runs the action immediately when already on the UI thread and posts it
        // otherwise. A caller on the UI thread therefore reads the holder after the runnable has
        // run, and any other caller reads it before.
        if (activity != null) {
            activity.runOnUiThread(ShowDialogRunnable(activity, message, cancel, alert, callback))
        }
        return alert.element
    }

    fun showEditNumber(
        activity: Activity?,
        message: String?,
        callback: (Boolean) -> Unit
    ): AlertDialog? {
        val alert = Ref.ObjectRef<AlertDialog?>()
        if (activity != null) {
            // showEditNumber, showError and showExpired all use MessageDialogRunnable. They differ
            // in the leading integer (3, 2 and 1) and in the kind of callback passed.
            activity.runOnUiThread(MessageDialogRunnable(3,
                activity, alert, message, callback
            ))
        }
        return alert.element
    }

    /**
     * onClickListener may be null, which is what the two-argument overload passes.
     */
    fun showError(
        activity: Activity?,
        message: String?,
        onClickListener: DialogInterface.OnClickListener?
    ): AlertDialog? {
        val alert = Ref.ObjectRef<AlertDialog?>()
        if (activity != null) {
            activity.runOnUiThread(MessageDialogRunnable(2,
                activity, alert, message, onClickListener
            ))
        }
        return alert.element
    }

    fun showLanguageChange(
        activity: Activity?,
        callback: (Boolean) -> Unit
    ): AlertDialog? {
        val alert = Ref.ObjectRef<AlertDialog?>()
        if (activity != null) {
            // DialogRunnable serves seven methods here, distinguished only by the trailing
            // integer. Each of 0 to 6 is used exactly once.
            activity.runOnUiThread(DialogRunnable(activity, alert, callback, 5))
        }
        return alert.element
    }

    fun showExpired(
        activity: Activity?,
        message: String?,
        callback: () -> Unit
    ): AlertDialog? {
        val alert = Ref.ObjectRef<AlertDialog?>()
        if (activity != null) {
            activity.runOnUiThread(MessageDialogRunnable(1,
                activity, alert, message, callback
            ))
        }
        return alert.element
    }

    fun showInputPromoCodeDialog(activity: Activity?, callback: (String) -> Unit): AlertDialog? {
        val alert = Ref.ObjectRef<AlertDialog?>()
        if (activity != null) {
            // The cast changes only the static type, because function types are erased at run
            // time. The lambda receives whatever object DialogRunnable passes to it.
            activity.runOnUiThread(DialogRunnable(activity, alert, callback as (Boolean) -> Unit, 4))
        }
        return alert.element
    }

    fun showSessionExpiredDialog(
        activity: Activity?,
        callback: (Boolean) -> Unit
    ): AlertDialog? {
        val alert = Ref.ObjectRef<AlertDialog?>()
        if (activity != null) {
            activity.runOnUiThread(DialogRunnable(activity, alert, callback, 3))
        }
        return alert.element
    }
    fun showLocationUnsupportedDialog(
        activity: Activity?,
        callback: (Boolean) -> Unit
    ): AlertDialog? {
        // ret plays the same role as alert in the methods above.
        val ret = Ref.ObjectRef<AlertDialog?>()
        if (activity != null) {
            activity.runOnUiThread(DialogRunnable(activity, ret, callback, 1))
        }
        return ret.element
    }

    /**
     * seekTo and the Long-taking callback go to RestartPlaybackDialogTask; this method neither
     * checks nor changes seekTo.
     */
    fun showResumeMovieDialog(
        activity: Activity?,
        seekTo: Long,
        callback: (Long) -> Unit
    ): AlertDialog? {
        val ret = Ref.ObjectRef<AlertDialog?>()
        if (activity != null) {
            activity.runOnUiThread(RestartPlaybackDialogTask(activity, ret, seekTo, callback))
        }
        return ret.element
    }

    fun showSchedulingAlarmDialog(
        activity: Activity?,
        callback: (Boolean) -> Unit
    ): AlertDialog? {
        val ret = Ref.ObjectRef<AlertDialog?>()
        if (activity != null) {
            activity.runOnUiThread(DialogRunnable(activity, ret, callback, 0))
        }
        return ret.element
    }

    fun showRegistrationInfo(activity: Activity?, message: String?): AlertDialog? {
        val ret = Ref.ObjectRef<AlertDialog?>()
        if (activity != null) {
            // DispatchRunnable takes its integer second. The two users pass their other arguments
            // in different orders: message then holder here, holder then callback in
            // showOfflineDialog.
            activity.runOnUiThread(DispatchRunnable(activity, 10, message, ret))
        }
        return ret.element
    }

    fun showOfflineDialog(activity: Activity?, callback: () -> Unit): AlertDialog? {
        val ret = Ref.ObjectRef<AlertDialog?>()
        if (activity != null) {
            activity.runOnUiThread(DispatchRunnable(activity, 9, ret, callback))
        }
        return ret.element
    }

    fun showNotificationsDialog(
        activity: Activity?,
        callback: (Boolean) -> Unit
    ): AlertDialog? {
        val ret = Ref.ObjectRef<AlertDialog?>()
        if (activity != null) {
            activity.runOnUiThread(DialogRunnable(activity, ret, callback, 6))
        }
        return ret.element
    }

    fun showPromoCodeAcceptedDialog(
        activity: Activity?, message: String?,
        code: Int, callback: (Int) -> Unit
    ): AlertDialog? {
        val ret = Ref.ObjectRef<AlertDialog?>()
        if (activity != null) {
            // code goes last to TaskRunnable2, after the message and the Int callback.
            activity.runOnUiThread(TaskRunnable2(activity, ret, message, callback, code))
        }
        return ret.element
    }

    fun showConnectedToMobileDataDialog(
        activity: Activity?,
        callback: (Boolean) -> Unit
    ): AlertDialog? {
        val ret = Ref.ObjectRef<AlertDialog?>()
        if (activity != null) {
            activity.runOnUiThread(DialogRunnable(activity, ret, callback, 2))
        }
        return ret.element
    }

    /**
     * Adding fullscreen switches this overload to NetworkWarningTask instead of DialogRunnable
     * with 2.
     */
    fun showConnectedToMobileDataDialog(
        activity: Activity?,
        fullscreen: Boolean,
        callback: (Boolean) -> Unit
    ): AlertDialog? {
        val ret = Ref.ObjectRef<AlertDialog?>()
        if (activity != null) {
            activity.runOnUiThread(
                NetworkWarningTask(
                    activity, ret, callback, fullscreen
                )
            )
        }
        return ret.element
    }
}
