/*
 * Handles a checked-chip change in one of the dialog's filter chip groups, with the group chosen
 * by filterType. Each branch looks up the checked item by chip id, stores its id in the dialog's
 * prefs (-1 when nothing matches), and hands the item or a fallback to the callback. It then turns
 * on single selection for that group. League, age and gender changes also ask view models to
 * reload dependent lists, and those requests read the ids just written to prefs, so the prefs
 * write must come first.
 */
package unnamed

import com.google.android.material.chip.ChipGroup
import com.zenvelio.iptv.front.our_arena.OurArenaFilterDialog
import timber.log.Timber

class OurArenaFilterChipListener(
    private val dialog: OurArenaFilterDialog,
    private val filterType: Int
) : ChipGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        when (filterType) {
            TYPE_ROUND -> {
                // When the group is cleared, checkedId matches no item, so -1 is stored and the
                // callback receives the first round instead.
                val currentRound = dialog.roundItems.find { it.id == checkedId }
                dialog.prefs.ourArenaRoundId = currentRound?.id ?: -1
                dialog.callback?.onRoundSelected(currentRound ?: dialog.roundItems.first())
                Timber.e(currentRound?.name)
                dialog.roundChips?.isSingleSelection = true
            }

            TYPE_LEAGUE -> {
                val currentLeague = dialog.leagueItems.find { it.id == checkedId }
                dialog.prefs.ourArenaLeagueId = currentLeague?.id ?: -1
                dialog.callback?.onLeagueSelected(currentLeague ?: dialog.leagueAll)
                Timber.e(currentLeague?.name)

                // Divisions are reloaded only for a sport that has them. Rounds are always
                // reloaded for the new league.
                if (dialog.sport?.hasDivision == true) {
                    dialog.divisionsViewModel.getOurArenaDivisions(dialog.sport?.name)
                }
                // Reads the id stored above, so an unchecked league requests rounds for -1.
                dialog.roundsViewModel.getOurArenaRoundsFor(dialog.prefs.ourArenaLeagueId)
                dialog.leagueChips?.isSingleSelection = true
            }

            TYPE_AGE -> {
                val currentAge = dialog.ageItems.find { it.id == checkedId }
                dialog.prefs.ourArenaAgeId = currentAge?.id ?: -1
                dialog.callback?.onAgeSelected(currentAge ?: dialog.ageAll)
                // A stored division or gender id that matches no item is passed as null.
                dialog.leaguesViewModel.getOurArenaLeagues(
                    dialog.divisionItems.find { it.id == dialog.prefs.ourArenaDivisionId }?.id,
                    dialog.prefs.ourArenaAgeId,
                    dialog.sport?.name,
                    dialog.genderItems.find { it.id == dialog.prefs.ourArenaGenderId }?.name
                )
                Timber.e(currentAge?.name)
                dialog.ageChips?.isSingleSelection = true
            }

            TYPE_DIVISION -> {
                val currentDiv = dialog.divisionItems.find { it.id == checkedId }
                dialog.prefs.ourArenaDivisionId = currentDiv?.id ?: -1
                dialog.callback?.onDivisionSelected(currentDiv ?: dialog.divisionAll)
                Timber.e(currentDiv?.name)
                dialog.divisionChips?.isSingleSelection = true
            }

            else -> {
                // Any filterType outside 0 to 3 falls through to this gender handling.
                val currentGender = dialog.genderItems.find { it.id == checkedId }
                dialog.prefs.ourArenaGenderId = currentGender?.id ?: -1
                dialog.callback?.onGenderSelected(currentGender ?: dialog.genderItems.first())
                dialog.leaguesViewModel.getOurArenaLeagues(
                    dialog.divisionItems.find { it.id == dialog.prefs.ourArenaDivisionId }?.id,
                    dialog.prefs.ourArenaAgeId,
                    dialog.sport?.name,
                    dialog.genderItems.find { it.id == dialog.prefs.ourArenaGenderId }?.name
                )
                Timber.e(currentGender?.name)
                dialog.genreChips?.isSingleSelection = true
            }
        }
    }

    companion object {
        // Filter kinds handled by this listener; any other value is the gender filter.
        private const val TYPE_ROUND = 0
        private const val TYPE_LEAGUE = 1
        private const val TYPE_AGE = 2
        private const val TYPE_DIVISION = 3
    }
}
