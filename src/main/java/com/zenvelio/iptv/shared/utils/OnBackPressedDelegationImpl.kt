/*
 * Forwards the activity's back presses to a supplied action while the registered lifecycle is
 * between resume and stop. Registration stores the activity and the action, then observes the
 * lifecycle. onResume adds the callback to the activity's dispatcher and onStop removes it, so it
 * is re-added on every resume.
 */
package com.zenvelio.iptv.shared.utils

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class OnBackPressedDelegationImpl : OnBackPressedDelegation, DefaultLifecycleObserver {

    private lateinit var onBackPressed: () -> Unit
    private var activity: FragmentActivity? = null

    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // With no activity registered, nothing is added and back presses are not forwarded.
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
    }

    override fun onStop(owner: LifecycleOwner) {
        backPressedCallback.remove()
    }

    override fun registerOnBackPressedDelegation(
        fragmentActivity: FragmentActivity?,
        lifecycle: Lifecycle,
        onBackPressed: () -> Unit
    ) {
        this.activity = fragmentActivity
        this.onBackPressed = onBackPressed
        lifecycle.addObserver(this)
    }

}
