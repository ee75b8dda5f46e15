/*
 * Shows a list of payment packages in a RecyclerView: update replaces the whole list and redraws
 * every row, and each row's holder gets the same callback, which it calls with the package and
 * whether the tap means activate.
 */
package com.zenvelio.iptv.front.login.billing.choose_package

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.remote.responses.PaymentPackagesResponseItem

class BillingPackageAdapter(val callback: (PaymentPackagesResponseItem, Boolean) -> Unit) :
    RecyclerView.Adapter<BillingPackageViewHolder>() {

    private val items = mutableListOf<PaymentPackagesResponseItem>()

    override fun getItemCount() = items.size

    /**
     * Copies the given elements into its own list, so later changes to the caller's list appear
     * only after another update.
     */
    fun update(packagesResponse: List<PaymentPackagesResponseItem>) {
        items.clear()
        items.addAll(packagesResponse)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BillingPackageViewHolder, position: Int) {
        with(holder) {
            bind(items[position], callback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingPackageViewHolder {
        return BillingPackageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.mts_package_item, parent, false))
    }
}
