/*
 * Builds no-argument callbacks that, when invoked, compare an expiration date with the current
 * time from cetNowTime. If the date has passed, the callback opens the account management menu;
 * otherwise Navigation chooses and starts the next activity. The two fragment variants reach their
 * host activity through the fragment. The two activity variants also switch from the loading
 * screen to the login form. The date check runs each time the lambda is invoked, not when it is
 * built.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.login.LoginActivity
import com.zenvelio.iptv.front.login.LoginPartnerActivity
import com.zenvelio.iptv.front.login.billing.choose_login.BillingLoginFragment
import com.zenvelio.iptv.front.login.billing.choose_login.BillingSmsFragment
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.cetNowTime
import java.util.Date

/**
 * A date equal to the current instant is not before it, so it still counts as valid and navigation
 * proceeds.
 */
fun coldOperatorLoginEmailViewModel(expirationDate: Date, thisRef: BillingLoginFragment): () -> Unit =
    {
        if (expirationDate.before(cetNowTime().toDate())) {
            (thisRef.activity as? AppBaseActivity)?.openAccountManagementMenu(true)
        } else {
            // requireActivity throws if the fragment has been detached by the time the callback
            // runs.
            Navigation.chooseAndStartActivity(thisRef.requireActivity())
        }
    }

fun coldOperatorLoginEmailViewModelSms(expirationDate: Date, thisRef: BillingSmsFragment): () -> Unit =
    {
        if (expirationDate.before(cetNowTime().toDate())) {
            (thisRef.activity as? AppBaseActivity)?.openAccountManagementMenu(true)
        } else {
            Navigation.chooseAndStartActivity(thisRef.requireActivity())
        }
    }

fun coldViewModelLoginEmailActivity(expirationDate: Date, thisRef: LoginActivity): () -> Unit =
    {
        if (expirationDate.before(cetNowTime().toDate())) {
            thisRef.openAccountManagementMenu(true)
            // Only the expired branch reveals the login form and hides the loading screen, so the
            // form is visible behind the account menu.
            thisRef.binding.loginContainer.visibility = View.VISIBLE
            thisRef.binding.loginLoadingScreen.visibility = View.GONE
        } else {
            Navigation.chooseAndStartActivity(thisRef)
        }
    }

fun coldLoginTermsViewModelPartner(expirationDate: Date, thisRef: LoginPartnerActivity): () -> Unit =
    {
        if (expirationDate.before(cetNowTime().toDate())) {
            thisRef.openAccountManagementMenu(true)
            thisRef.binding.loginContainer.visibility = View.VISIBLE
            thisRef.binding.loginLoadingScreen.visibility = View.GONE
        } else {
            Navigation.chooseAndStartActivity(thisRef)
        }
    }
