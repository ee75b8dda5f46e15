package unnamed

import com.zenvelio.iptv.data.models.radio.RadioGroup

/**
 * Shared radio group selection of `SwitchRadioGroupFragment.groupState`, wrapping around the
 * group list like the TV group switch.
 */
class RadioGroupRegistry {
    var groups: List<RadioGroup> = emptyList()

    var selectedIndex: Int = 0

    /** Moves the selected index by [offset], wrapping around; returns false without groups. */
    fun moveSelectionBy(offset: Int): Boolean {
        if (groups.isEmpty()) return false
        selectedIndex = Math.floorMod(selectedIndex + offset, groups.size)
        return true
    }
}
