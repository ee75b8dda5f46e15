/*
 * Shows a login-choice screen with four buttons (settings, standard login, partner, new user),
 * each wired to one ChooseLoginClickListener type that tells them apart by an integer option code.
 * A permission-request launcher is registered up front and hands its result to
 * TaggedListenerAdapter tagged with PERMISSION_STATE. Back press runs the default handling, then
 * clears the startedFromNotification preference.
 */
package com.zenvelio.iptv.front.login

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.zenvelio.iptv.databinding.ActivityChooseLoginBinding
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.push.PushServiceTokenManager
import org.koin.android.ext.android.inject
import unnamed.ChooseLoginClickListener
import unnamed.TaggedListenerAdapter

class ChooseLoginActivity : AppBaseActivity() {

    private lateinit var binding: ActivityChooseLoginBinding
    internal val tokenManager by inject<PushServiceTokenManager>()
    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    internal val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),
            TaggedListenerAdapter(this, PERMISSION_STATE))

    override fun onBackPressed() {
        super.onBackPressed()
        if(prefs.startedFromNotification) {
            prefs.startedFromNotification = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.loginSettings.setOnClickListener(ChooseLoginClickListener(this, SETTINGS_OPTION))
        // Forced visible here whatever visibility the layout declares.
        binding.loginSettings.visibility = View.VISIBLE
        binding.loginStandard.setOnClickListener(ChooseLoginClickListener(this, LOGIN_OPTION))
        binding.loginPartner.setOnClickListener(ChooseLoginClickListener(this, PARTNER_OPTION))
        binding.newUser.setOnClickListener(ChooseLoginClickListener(this, REGISTER_OPTION))
    }

    companion object {
        /**
         * Tag for permission results, kept apart from the option codes 0 to 3 below.
         */
        private const val PERMISSION_STATE = 6
        private const val SETTINGS_OPTION = 0
        private const val LOGIN_OPTION = 1
        private const val PARTNER_OPTION = 2
        private const val REGISTER_OPTION = 3
    }
}
