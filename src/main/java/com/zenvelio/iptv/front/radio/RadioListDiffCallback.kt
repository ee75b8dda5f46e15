/*
 * Tells ListAdapter how to diff radio rows: two rows count as the same item only when the playing
 * flag, id, favorite and groupId all agree, and their contents match by equality.
 */
package com.zenvelio.iptv.front.radio

import androidx.recyclerview.widget.DiffUtil
import com.zenvelio.iptv.data.models.radio.RadioListItem

class RadioListDiffCallback : DiffUtil.ItemCallback<RadioListItem>() {

    override fun areItemsTheSame(oldItem: RadioListItem, newItem: RadioListItem): Boolean {
        return oldItem.playing == newItem.playing &&
                oldItem.radio.id == newItem.radio.id &&
                oldItem.radio.favorite == newItem.radio.favorite &&
                oldItem.radio.groupId == newItem.radio.groupId
    }

    override fun areContentsTheSame(oldItem: RadioListItem, newItem: RadioListItem): Boolean {
        return oldItem == newItem
    }
}
