/*
 * Wraps an inflated loading-row binding so adapters can show a progress row.
 */
package com.zenvelio.iptv.front.our_arena

import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.databinding.RwItemLoadingBinding

class LoadingViewHolder(binding: RwItemLoadingBinding) :
    RecyclerView.ViewHolder(binding.root)
