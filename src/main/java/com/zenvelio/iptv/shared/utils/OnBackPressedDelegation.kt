/*
 * Lets a caller attach a back-press action to an activity, with the action active according to a
 * given lifecycle.
 */
package com.zenvelio.iptv.shared.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

interface OnBackPressedDelegation {
    fun registerOnBackPressedDelegation(fragmentActivity: FragmentActivity?,
                                        lifecycle: Lifecycle,
                                        onBackPressed: () -> Unit)
}
