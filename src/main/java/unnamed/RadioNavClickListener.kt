package unnamed

import android.view.View

import com.zenvelio.iptv.front.radio.SwitchRadioGroupFragment

class RadioNavClickListener(
	private val fragment: SwitchRadioGroupFragment,
	private val mode: Int,
) : View.OnClickListener {

	override fun onClick(view: View) {
		// Mode 0 calls moveSelectionBy(-1) and other modes call moveSelectionBy(1). The group is
		// shown only when groups is non-empty and the move is made.
		when (mode) {
			0 -> {
				val groupState = SwitchRadioGroupFragment.groupState
				if (!groupState.groups.isEmpty() && groupState.moveSelectionBy(-1)) fragment.showCurrentGroup()
			}
			else -> {
				val groupState = SwitchRadioGroupFragment.groupState
				if (!groupState.groups.isEmpty() && groupState.moveSelectionBy(1)) fragment.showCurrentGroup()
			}
		}
	}
}
