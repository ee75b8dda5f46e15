/*
 * Backs the country support list. update replaces the whole item list and redraws it, each row is
 * inflated from country_support_item, and ContactSupportViewHolder.bind fills the row with the
 * item at that position.
 */
package com.zenvelio.iptv.front.contact

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.remote.responses.AccountInfoResponse.CountrySupport

class ContactSupportAdapter : RecyclerView.Adapter<ContactSupportViewHolder>() {
  private val items = arrayListOf<CountrySupport>()

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * A null list leaves the current items unchanged; any non-null list, even an empty one, replaces
   * them and triggers a full redraw.
   */
  fun update(list: List<CountrySupport>?) {
    if (list == null) {
      return
    }

    items.clear()
    items.addAll(list)
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: ContactSupportViewHolder, position: Int) {
    val item = items[position]
    holder.bind(item)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactSupportViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.country_support_item, parent, false)
    return ContactSupportViewHolder(view)
  }
}
