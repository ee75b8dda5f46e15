/*
 * Expanded Cast controller whose context is wrapped with the locale kept in Prefs, and which
 * closes itself as soon as it resumes.
 */
package com.zenvelio.iptv.exo.cast

import android.content.Context
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.RuntimeLocaleChanger
import org.koin.android.ext.android.get

class ExpandedControlsActivity : ExpandedControllerActivity() {

    /**
     * Resolved lazily from Koin, first when attachBaseContext runs.
     */
    internal val prefs by lazy {
        get<Prefs>()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(RuntimeLocaleChanger.wrapContext(base, prefs))
    }

    override fun onResume() {
        super.onResume()
        finish()
    }
}
