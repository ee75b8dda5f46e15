package com.zenvelio.iptv

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.ComponentName
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.FirebaseApp
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.RuntimeLocaleChanger
import org.koin.android.ext.android.inject

class GssGoApplication : Application() {

    /**
     * This runs at construction, before onCreate and before any activity inflates resources.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Resolved lazily on first access, which happens after Koin is started in onCreate.
     */
    private val prefs: Prefs by inject()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The locale stored in prefs is re-applied after every configuration change.
        RuntimeLocaleChanger.overrideLocale(this, prefs)
    }

    override fun startForegroundService(service: Intent?): ComponentName? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            super.startForegroundService(service)
        } else {
            super.startForegroundService(service)
        }

    override fun onCreate() {
        super.onCreate()
        // Registered first in onCreate, so every activity created afterwards gets the flags.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Blocks screenshots and screen recording of every activity
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {}
        })
        // Koin starts before Firebase, so the injected fields in PushService can be resolved.
        KoinStarter.start(applicationContext)
        FirebaseApp.initializeApp(this)
    }

    override fun onTrimMemory(level: Int) {
        // A collection is requested only at the critical running level. Every level still reaches
        // super.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            System.gc()
        }
        super.onTrimMemory(level)
    }
}
