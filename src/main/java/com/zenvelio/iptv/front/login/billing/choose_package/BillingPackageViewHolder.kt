/*
 * Draws one payment package row with its name, price and description, plus one button whose text,
 * colour and enabled state come from the subscription status and the can-activate, can-deactivate
 * and one-time flags. Clicking the button passes the package and an activate flag to the adapter's
 * callback, where true means activate and false means deactivate.
 */
package com.zenvelio.iptv.front.login.billing.choose_package

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.remote.responses.PaymentPackagesResponseItem
import com.zenvelio.iptv.data.remote.responses.SubscriptionStatus
import com.zenvelio.iptv.databinding.MtsPackageItemBinding
import kotlinx.android.extensions.LayoutContainer

class BillingPackageViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    private val binding = MtsPackageItemBinding.bind(containerView)

    fun bind(
        item: PaymentPackagesResponseItem,
        callback: (PaymentPackagesResponseItem, Boolean) -> Unit
    ) {
        val activateText = containerView.context.getString(R.string.package_activate_text)
        val deactivateText = containerView.context.getString(R.string.package_deactivate_text)
        val activeText = containerView.context.getString(R.string.package_active_text)
        binding.mtsPackageName.text = item.name
        binding.mtsPackagePrice.text = item.price
        binding.mtsPackageDesc.text = item.description
        // Stays false unless an inactive or canceled package can be activated; the click listener
        // reads it after the when block has set it.
        var activateFlag = false
        // A status outside the three cases below changes no button property, so the button keeps
        // the text, colour and enabled state of whatever package this recycled holder showed
        // before.
        when (item.status) {
            SubscriptionStatus.INACTIVE -> {
                if (item.canActivate) {
                    binding.mtsActivateButton.text = activateText
                    binding.mtsActivateButton.background = containerView.context.getDrawable(R.drawable.less_rounded_button)
                    binding.mtsActivateButton.isEnabled = true
                    activateFlag = true
                } else {
                    binding.mtsActivateButton.isEnabled = false
                    binding.mtsActivateButton.text = activateText
                    binding.mtsActivateButton.background = containerView.context.getDrawable(R.drawable.less_rounded_button_gray)
                }
            }
            SubscriptionStatus.ACTIVE -> {
                // An active one-time package is shown as active and disabled even when it could be
                // deactivated; for example, oneTimePackage true with canDeactivate true still
                // gives the gray button.
                if (item.oneTimePackage) {
                    binding.mtsActivateButton.isEnabled = false
                    binding.mtsActivateButton.text = activeText
                    binding.mtsActivateButton.background = containerView.context.getDrawable(R.drawable.less_rounded_button_gray)
                } else if (item.canDeactivate) {
                    activateFlag = false
                    binding.mtsActivateButton.isEnabled = true
                    binding.mtsActivateButton.text = deactivateText
                    binding.mtsActivateButton.background = containerView.context.getDrawable(R.drawable.less_rounded_button_red)
                } else {
                    binding.mtsActivateButton.isEnabled = false
                    binding.mtsActivateButton.text = deactivateText
                    binding.mtsActivateButton.background = containerView.context.getDrawable(R.drawable.less_rounded_button_gray)
                }
            }
            SubscriptionStatus.CANCELED -> {
                if (item.canActivate) {
                    binding.mtsActivateButton.text = activateText
                    binding.mtsActivateButton.background = containerView.context.getDrawable(R.drawable.less_rounded_button)
                    binding.mtsActivateButton.isEnabled = true
                    activateFlag = true
                } else {
                    binding.mtsActivateButton.isEnabled = false
                    binding.mtsActivateButton.text = activateText
                    binding.mtsActivateButton.background = containerView.context.getDrawable(R.drawable.less_rounded_button_gray)
                }
            }
            else -> {}
        }
        // The listener is set again on every bind so the lambda holds this item; a disabled button
        // gets no clicks, so the callback fires only in the enabled states.
        binding.mtsActivateButton.setOnClickListener { callback(item, activateFlag) }
    }
}
