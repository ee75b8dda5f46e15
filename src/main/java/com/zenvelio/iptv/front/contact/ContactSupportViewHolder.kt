/*
 * Fills one country row: it loads the country icon through loadImageFrom, sets the name and shows
 * at most two phone numbers.
 */
package com.zenvelio.iptv.front.contact

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.data.remote.responses.AccountInfoResponse.CountrySupport
import com.zenvelio.iptv.databinding.CountrySupportItemBinding
import com.zenvelio.iptv.shared.utils.loadImageFrom
import kotlinx.android.extensions.LayoutContainer

class ContactSupportViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
  LayoutContainer {
  private val binding = CountrySupportItemBinding.bind(containerView)

  fun bind(item: CountrySupport) {
    with(binding) {
      countryIcon.loadImageFrom(item.icon)
      countryName.text = item.name
      // Exactly two numbers fill both fields. Any other count shows only the first number: three
      // numbers show the first, and an empty list shows nothing. The second field is cleared so a
      // recycled row never keeps an old number.
      if (item.numbersList.size == 2) {
        countryPhoneNumberOne.text = item.numbersList.firstOrNull() ?: ""
        countryPhoneNumberTwo.text = item.numbersList.lastOrNull() ?: ""
      } else {
        countryPhoneNumberOne.text = item.numbersList.firstOrNull() ?: ""
        countryPhoneNumberTwo.text = ""
      }
    }
  }
}
