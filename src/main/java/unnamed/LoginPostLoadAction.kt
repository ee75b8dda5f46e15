/*
 * Runs after the login screen finishes loading. It always swaps the loading screen for the login
 * container, then either clears stored login data or opens the account menu, depending on action.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.front.login.LoginActivity

class LoginPostLoadAction (private val activity: LoginActivity, private val action:Int): () -> Unit{
    override fun invoke() {
        when(action)
        {
            0->{
                activity.binding.loginContainer.visibility = View.VISIBLE
                activity.binding.loginLoadingScreen.visibility = View.GONE
                // Only action 0 overwrites the saved credentials and sid, using empty strings.
                activity.prefs.setCredentials("","")
                activity.prefs.setSid("","")
            }
            else->{
                activity.binding.loginContainer.visibility = View.VISIBLE
                activity.binding.loginLoadingScreen.visibility = View.GONE
                // Any nonzero action reaches this branch.
                activity.openAccountManagementMenu(true)
            }

        }


    }
}
