/*
 * Shows the avatar layout and attaches click listeners to two views, event1 and event2. Both
 * listeners get the same player intent and this activity, plus an index: 0 for the first and 1 for
 * the second.
 */
package com.zenvelio.iptv.front.avatar

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zenvelio.iptv.R
import com.torlevia.player360.SphericalPlayerActivity
import unnamed.AvatarEventClickListener

class AvatarActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_avatar)
        // One intent object is built once and shared by both listeners, so a change to its extras
        // reaches both.
        val playerIntent = Intent(this, SphericalPlayerActivity::class.java)
            .apply {
                putExtra(
                    "apiKey",
                    "YOUR_API_KEY"
                )
            }

        // findViewById returns null when the layout has no view with this id, and then no listener
        // is set.
        findViewById<View>(R.id.event1)?.setOnClickListener(
            AvatarEventClickListener(
                playerIntent,
                this,
                DEFAULT_INDEX
            )
        )
        findViewById<View>(R.id.event2)?.setOnClickListener(
            AvatarEventClickListener(
                playerIntent,
                this,
                DEFAULT_INDEX + 1
            )
        )
    }
}
