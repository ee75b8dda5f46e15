/*
 * Renders a mixed list of bet section headers and odds rows in a RecyclerView, choosing one of
 * three row layouts for each item. getItemViewType reads the type field of a BetItem or OddsItem,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder and item
 * to the same kind. The items list is the shared state: updateWith replaces it wholesale and
 * redraws every row. Odds rows attach click listeners that carry the constructor callback.
 */
package com.zenvelio.iptv.front.channels.bets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.databinding.BetQuotaItemBinding
import com.zenvelio.iptv.databinding.BetQuotaThreeItemBinding
import com.zenvelio.iptv.databinding.BetQuotaTwoItemBinding
import com.zenvelio.iptv.shared.utils.drawableRes
import timber.log.Timber
import kotlin.text.Regex
import unnamed.OddClickListener
import unnamed.concatTriple

/**
 * The callback is handed unchanged to each odds row's click listeners, and the adapter never calls
 * it directly.
 */
class BetsMultiTypeAdapter(
    val callback: (String?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Two-option rows with these bet ids label each option as concatTriple of the option name,
         * " od " and the special value.
         */
        val multiTypeBetIds = listOf("5/0/1", "7/21/1", "8/295/1")
    }

    /**
     * Holds BetItem and OddsItem values mixed together; any other class maps to view type -1,
     * which makes onCreateViewHolder throw.
     */
    private val items = mutableListOf<Any>()

    class NameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = BetQuotaItemBinding.bind(itemView)

        fun bind(betItem: BetItem?) {
            binding.betSectionName.text =
                if (betItem?.name == "Sledeći gol ([X].)") {
                    val name = betItem.name
                    val specialValue = betItem.specialValue
                    if (name != null && specialValue != null) {
                        // For example, specialValue "2" turns the name into "Sledeći gol (2.)".
                        name.replace(Regex("\\[X]"), specialValue)
                    } else {
                        name ?: ""
                    }
                } else {
                    betItem?.name
                }
        }
    }

    class TwoFieldsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val defaultIndex = 0
        }

        private val binding = BetQuotaTwoItemBinding.bind(itemView)

        /**
         * Picks two options from oddsList by exact name: "1" and "2" for bet ids 7/38/2 and
         * 7/37/2, otherwise "Više" and "Manje". find returns the first match or null, and a
         * missing option leaves its name and value text null.
         */
        fun bind(odds: OddsItem?, callback: (String?) -> Unit) {

            val more =
                if (odds?.betId == "7/38/2" || odds?.betId == "7/37/2") {
                    odds.oddsList?.find { it.name == "1" }
                } else {
                    odds?.oddsList?.find { it.name == "Više" }
                }

            val less =
                if (odds?.betId == "7/38/2" || odds?.betId == "7/37/2") {
                    odds.oddsList?.find { it.name == "2" }
                } else {
                    odds?.oddsList?.find { it.name == "Manje" }
                }

            // For 7/38/2 the label is "(" + specialValue + ") H" + option name, so specialValue
            // "-1" with option "1" gives "(-1) H1". For 7/37/2 only the bare option name is shown.
            val moreName =
                if (multiTypeBetIds.contains(odds?.betId)) {
                    Timber.e("first $more")
                    Timber.e("last $less")
                    concatTriple(more?.name, " od ", odds?.specialValue)
                } else {
                    if (odds?.betId == "7/38/2") {
                        "(" + odds.specialValue + ") H" + more?.name
                    } else {
                        more?.name
                    }
                }

            val lessName =
                if (multiTypeBetIds.contains(odds?.betId)) {
                    concatTriple(less?.name, " od ", odds?.specialValue)
                } else {
                    if (odds?.betId == "7/38/2") {
                        "(" + odds.specialValue + ") H" + less?.name
                    } else {
                        less?.name
                    }
                }

            binding.betMoreName.text = moreName
            binding.betMoreValue.text = more?.value

            binding.betLessName.text = lessName
            binding.betLessValue.text = less?.value

            // The last OddClickListener argument numbers the slot: 3 and 4 here, and 0 to 2 in the
            // three-option row.
            binding.betMoreContainer.setOnClickListener(OddClickListener(more, callback, 3))

            // Only the string "1" counts as active, so a null option or any other value gets the
            // inactive background.
            if (more?.active == "1") {
                binding.betMoreContainer.background =
                    binding.root.context.drawableRes(R.drawable.bet_bg_active)
            } else {
                binding.betMoreContainer.background =
                    binding.root.context.drawableRes(R.drawable.bet_bg_inactive)
            }

            binding.betLessContainer.setOnClickListener(OddClickListener(less, callback, 4))

            if (less?.active == "1") {
                binding.betLessContainer.background =
                    binding.root.context.drawableRes(R.drawable.bet_bg_active)
            } else {
                binding.betLessContainer.background =
                    binding.root.context.drawableRes(R.drawable.bet_bg_inactive)
            }
        }
    }

    class ThreeFieldsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val defaultIndex = 0
        }

        private val binding = BetQuotaThreeItemBinding.bind(itemView)

        /**
         * Looks up the options named "1", "x" and "2" by exact, case-sensitive match. If a slot
         * has no match, it shows null text and an inactive background, and its listener receives
         * null.
         */
        fun bind(odds: OddsItem?, callback: (String?) -> Unit) {
            val start = odds?.oddsList?.find { it.name == "1" }
            val middle = odds?.oddsList?.find { it.name == "x" }
            val end = odds?.oddsList?.find { it.name == "2" }

            binding.betStartName.text = start?.name
            binding.betMiddleName.text = middle?.name
            binding.betEndName.text = end?.name

            binding.betStartValue.text = start?.value
            binding.betMiddleValue.text = middle?.value
            binding.betEndValue.text = end?.value

            binding.betStartContainer.setOnClickListener(OddClickListener(start, callback, 0))

            if (start?.active == "1") {
                binding.betStartContainer.background =
                    binding.root.context.drawableRes(R.drawable.bet_bg_active)
            } else {
                binding.betStartContainer.background =
                    binding.root.context.drawableRes(R.drawable.bet_bg_inactive)
            }
            binding.betMiddleContainer.setOnClickListener(OddClickListener(middle, callback, 1))

            if (middle?.active == "1") {
                binding.betMiddleContainer.background =
                    binding.root.context.drawableRes(R.drawable.bet_bg_active)
            } else {
                binding.betMiddleContainer.background =
                    binding.root.context.drawableRes(R.drawable.bet_bg_inactive)
            }

            binding.betEndContainer.setOnClickListener(OddClickListener(end, callback, 2))

            if (end?.active == "1") {
                binding.betEndContainer.background =
                    binding.root.context.drawableRes(R.drawable.bet_bg_active)
            } else {
                binding.betEndContainer.background =
                    binding.root.context.drawableRes(R.drawable.bet_bg_inactive)
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * Uses the item's own type field rather than its class, so every item must carry 1, 2 or 3 to
     * match a layout. An out-of-range position gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        return items.getOrNull(position)?.let { item ->
            when (item) {
                is BetItem -> item.type
                is OddsItem -> item.type
                else -> -1
            }
        } ?: -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder cast holds because the same view type chose the holder at creation. The as?
        // cast yields null for an item of the wrong class, which each bind accepts. Other types
        // bind nothing.
        when (getItemViewType(position)) {
            1 -> (holder as NameViewHolder).bind(items.getOrNull(position) as? BetItem)
            2 -> (holder as TwoFieldsViewHolder).bind(items.getOrNull(position) as? OddsItem, callback)
            3 -> (holder as ThreeFieldsViewHolder).bind(items.getOrNull(position) as? OddsItem, callback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> NameViewHolder(inflater.inflate(R.layout.bet_quota_item, parent, false))
            2 -> TwoFieldsViewHolder(inflater.inflate(R.layout.bet_quota_two_item, parent, false))
            3 -> ThreeFieldsViewHolder(inflater.inflate(R.layout.bet_quota_three_item, parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Copies the given elements rather than keeping the caller's list, so later changes to that
     * list appear only after the next call.
     */
    fun updateWith(items: List<Any>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
