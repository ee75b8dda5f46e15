/*
 * Builds and shows one of several modal alert dialogs on an Activity, chosen by caseX, and stores
 * the shown dialog in a shared Ref holder so the caller can reach it later. Each branch first
 * checks that the activity is not finishing, so nothing is shown on a closing screen and the
 * holder keeps its previous value. Button presses go to listener objects built with block and a
 * number specific to that branch. Case 4 is the only one that inflates a custom layout, and it
 * hands the text field to its positive-button listener.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvelio.iptv.R
import kotlin.jvm.internal.Ref

/**
 * dialog is a Ref.ObjectRef, so a dialog written into it inside run is seen by every holder of the
 * same reference. block is never called here; it is only passed on to the listeners.
 */
class DialogRunnable(val activity: Activity,
                     val dialog: Ref.ObjectRef<AlertDialog?>,
                     val block: Function1<Boolean, Unit>,
                     val caseX: Int) : Runnable {
    override fun run() {
        // Values 0 to 5 each pick a fixed dialog. Any other value, such as -1 or 6, falls through
        // to the notification prompt in else.
        when (caseX) {
            0 -> {
                if (!activity.isFinishing) {
                    // Built with create() instead of show(), so the dialog object exists before it
                    // is shown. It is stored in the holder only after show() returns.
                    val alert = MaterialAlertDialogBuilder(activity, R.style.AlertDialog_Style)
                        .setMessage(R.string.schedule_alarm_rationale)
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes_message,
                            BooleanCallbackClickListener(6, block)
                        ).setNegativeButton(R.string.no_message,
                            BooleanCallbackClickListener(7, block)
                        ).create()
                    alert.dismiss()
                    alert.show()
                    dialog.element = alert
                }
            }
            1 -> {
                if (!activity.isFinishing) {
                    // The dialog is not cancelable and has a single OK button, so back and outside
                    // taps cannot close it.
                    dialog.element =
                        MaterialAlertDialogBuilder(activity, R.style.AlertDialog_Style)
                            .setMessage(R.string.location_unsupported_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok_text,
                                BooleanCallbackClickListener(0, block)
                            ).show()
                }
            }
            2 -> {
                if (!activity.isFinishing) {
                    // Only Play gets a listener. Close passes null, so that button just dismisses
                    // the dialog.
                    dialog.element =
                        MaterialAlertDialogBuilder(activity, R.style.AlertDialog_Style)
                            .setMessage(R.string.info_mobile_network_connection)
                            .setCancelable(false)
                            .setTitle(R.string.label_warning)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton(R.string.play_text,
                                BooleanCallbackClickListener(8, block)
                            )
                            .setNegativeButton(R.string.label_close, null).show()
                }
            }
            3 -> {
                if (!activity.isFinishing) {
                    // Unlike the other fixed dialogs, this one leaves cancelable at the builder
                    // default. A back press can therefore dismiss it without reaching the logout
                    // listener.
                    dialog.element =
                        MaterialAlertDialogBuilder(activity, R.style.AlertDialog_Style)
                            .setMessage(R.string.session_expired_message)
                            .setPositiveButton(activity.getString(R.string.logout_text),
                                BooleanCallbackClickListener(5, block)
                            ).show()
                }
            }
            4 -> {
                if (!activity.isFinishing) {
                    val dialogView =
                        LayoutInflater.from(activity).inflate(
                            R.layout.input_promo_code_dialog,
                            null
                        )
                    val editText =
                        dialogView.findViewById<EditText>(R.id.input_promo_code) as EditText
                    // Built without the AlertDialog_Style theme that the other branches use, and
                    // set cancelable, so back or an outside tap dismisses it.
                    val builder = MaterialAlertDialogBuilder(activity)
                    builder.setIcon(R.drawable.ic_promo_code)
                    builder.setTitle(R.string.input_promo_code)
                    builder.setCancelable(true)
                    builder.setView(dialogView)
                    // The listener gets the EditText itself rather than its current text, so what
                    // the user typed is still reachable when OK is pressed.
                    builder.setPositiveButton(R.string.ok_text,
                        DialogActionClickListener(editText, block, 0)
                    )
                    builder.setNegativeButton(R.string.cancel_text,
                        DialogDismissListener(12)
                    )
                    dialog.element = builder.show()
                }
            }
            5 -> {
                if (!activity.isFinishing) {
                    // Both buttons send block to listeners, built with 1 and 2, and the dialog
                    // cannot be closed any other way.
                    dialog.element =
                        MaterialAlertDialogBuilder(activity, R.style.AlertDialog_Style)
                            .setMessage(R.string.hint_language_change_requirement)
                            .setTitle(R.string.label_warning)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok_text,
                                BooleanCallbackClickListener(1, block)
                            )
                            .setNegativeButton(R.string.cancel_text,
                                BooleanCallbackClickListener(2, block)
                            ).show()
                }
            }
            else -> {
                if (!activity.isFinishing) {
                    // Follows the same create-then-show pattern as case 0, with its own listener
                    // numbers 3 and 4.
                    val alert = MaterialAlertDialogBuilder(activity, R.style.AlertDialog_Style)
                        .setMessage(R.string.notification_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes_message,
                            BooleanCallbackClickListener(3, block)
                        ).setNegativeButton(R.string.no_message,
                            BooleanCallbackClickListener(4, block)
                        ).create()
                    alert.dismiss()
                    alert.show()
                    dialog.element = alert
                }
            }
        }
    }
}
