/*
 * Binds a date header row of the simple programme list, formatting the date with Time.getSdfDate.
 */
package com.zenvelio.iptv.front.channels.adapters.epg.simple

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.databinding.ListItemProgrammeDateBinding
import com.zenvelio.iptv.shared.utils.Time
import java.util.Date
import kotlinx.android.extensions.LayoutContainer

class EpgSimpleDateViewHolder(
    override val containerView: View
): RecyclerView.ViewHolder(containerView),
    LayoutContainer {
    private val binding = ListItemProgrammeDateBinding.bind(containerView)

    fun bind(date: Date?) {
        // A null date leaves the text from the row's previous bind in place.
        date ?: return
        binding.epgDate.text = Time.getSdfDate().format(date)
        containerView.tag = this@EpgSimpleDateViewHolder
    }
}
