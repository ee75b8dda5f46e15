/*
 * Shows the selected radio group's name in upper case and passes that group to a listener. Groups
 * are taken from the hosting RadioListActivity in onViewCreated and stored in the companion
 * groupState, which is shared by every instance of this fragment. onResume then calls
 * showCurrentGroup, so a listener set before resume receives the current group.
 */
package com.zenvelio.iptv.front.radio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvelio.iptv.data.models.radio.RadioGroup
import com.zenvelio.iptv.databinding.FragmentSwitchRadioGroupBinding
import com.zenvelio.iptv.front.base.BaseFragment
import java.util.Locale
import unnamed.RadioGroupRegistry
import unnamed.RadioNavClickListener

class SwitchRadioGroupFragment : BaseFragment() {

    interface OnGroupChangedListener {
        fun onGroupChanged(group: RadioGroup?)
    }

    private lateinit var binding: FragmentSwitchRadioGroupBinding

    private var listener: OnGroupChangedListener? = null

    fun setListener(listener: OnGroupChangedListener) {
        this.listener = listener
    }

    /**
     * Needs binding to be inflated, since it is lateinit, and selectedIndex to lie within groups;
     * with no groups it does nothing.
     */
    fun showCurrentGroup(){
        if (groupState.groups.isEmpty()) return
        binding.radioGroupName.text = groupState.groups[groupState.selectedIndex].name?.uppercase(Locale.getDefault())
        listener?.onGroupChanged(groupState.groups[groupState.selectedIndex])
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSwitchRadioGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.prevGroupButton.setOnClickListener(RadioNavClickListener(this, 0))
        binding.nextGroupButton.setOnClickListener(RadioNavClickListener(this, 1))

        // get groups list from activity
        val groups = (requireActivity() as RadioListActivity).groups
        groupState.groups = groups
    }

    override fun onResume() {
        super.onResume()
        showCurrentGroup()
    }

    companion object {
        /**
         * Kept at class level, so the selection outlives any single fragment instance in the
         * process.
         */
        val groupState = RadioGroupRegistry()
    }
}
