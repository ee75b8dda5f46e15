/*
 * Shows a filter dialog of single-choice chip groups for gender, age range, league, division and
 * round. Each group starts with an "All" entry of id -1, and its chips are pre-checked from the
 * ids saved in Prefs. Loading runs as a chain: onResume draws the fixed gender chips and requests
 * age ranges; the age result requests leagues; the league result requests divisions, only when the
 * sport has them, and rounds for the saved league. Chip ids equal item ids, and checked-state
 * changes go to OurArenaFilterChipListener with a per-group number. The OK and reset buttons
 * report through the callback and close the dialog.
 */
package com.zenvelio.iptv.front.our_arena

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaAgeRangeResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaDivisionResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaLeagueResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaRoundResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaSportResponse
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaAgeRangesViewModel
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaDivisionsViewModel
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaLeaguesViewModel
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaRoundsViewModel
import com.zenvelio.iptv.utils.getAgeGroupNameFor
import com.zenvelio.iptv.utils.getDivisionGroupNameFor
import com.zenvelio.iptv.utils.getLeagueGroupNameFor
import com.zenvelio.iptv.shared.utils.hideSoftKeyboard

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.OurArenaFilterChipListener

class OurArenaFilterDialog : DialogFragment(), View.OnClickListener {
    /**
     * Holds the saved selection ids, which decide which chip starts checked and which ids the
     * league and round requests send.
     */
    internal val prefs: Prefs by inject()
    internal var genreChips: ChipGroup? = null
    internal var ageChips: ChipGroup? = null
    internal var leagueChips: ChipGroup? = null
    internal var divisionChips: ChipGroup? = null
    internal var roundChips: ChipGroup? = null
    private var roundsContainer: LinearLayout? = null
    /**
     * Set through setSport before the dialog is built; its hasDivision flag decides whether the
     * division section is shown and fetched, and its name is sent with league and division
     * requests.
     */
    internal var sport: OurArenaSportResponse? = null
    /**
     * Replaced in onCreateDialog by the localized label, which also becomes the name of every
     * "All" entry.
     */
    private var allLabel: String = "All"
    /**
     * These four "All" entries are created in onCreateDialog, so nothing may read them before the
     * dialog is built; each uses id -1, so a saved id of -1 checks the "All" chip.
     */
    internal lateinit var ageAll: OurArenaAgeRangeResponse
    internal lateinit var leagueAll: OurArenaLeagueResponse
    internal lateinit var divisionAll: OurArenaDivisionResponse
    private lateinit var roundAll: OurArenaRoundResponse
    /**
     * Cleared in onPause; after that, no selection or finish events reach the caller until
     * setCallback runs again.
     */
    internal var callback: OurArenaFilterDialogCallback? = null
    private val ageRangesViewModel: OurArenaAgeRangesViewModel by viewModel()
    internal val leaguesViewModel: OurArenaLeaguesViewModel by viewModel()
    internal val divisionsViewModel: OurArenaDivisionsViewModel by viewModel()
    internal val roundsViewModel: OurArenaRoundsViewModel by viewModel()
    /**
     * Each item list is rebuilt on every successful response as the "All" entry followed by the
     * server list, so index 0 always holds the "All" entry.
     */
    internal val ageItems: MutableList<OurArenaAgeRangeResponse> = ArrayList()
    internal val leagueItems: MutableList<OurArenaLeagueResponse> = ArrayList()
    internal val divisionItems: MutableList<OurArenaDivisionResponse> = ArrayList()
    /**
     * The "All" gender has a null name, so the league request sends a null gender when no specific
     * gender is chosen or the saved id matches none of the ids -1, 1 and 2.
     */
    internal val genderItems: List<OurArenaGenderItem> = listOf(
        OurArenaGenderItem(-1, null, R.string.label_all_channels),
        OurArenaGenderItem(1, "M", R.string.male_title),
        OurArenaGenderItem(2, "F", R.string.female_title)
    )
    /**
     * Holds only roundAll until a non-empty round list arrives, and keeps its previous content
     * when an empty list comes back.
     */
    internal val roundItems: MutableList<OurArenaRoundResponse> = ArrayList()

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreate(savedInstanceState)

        val inflater = requireActivity().layoutInflater
        val builder = AlertDialog.Builder(activity, R.style.AlertDialog)
        val rootView: View = inflater.inflate(R.layout.our_arena_filter_dialog, null)

        builder.setTitle(getString(R.string.filter_by_text))
        builder.setView(rootView)
        builder.setPositiveButton(R.string.ok_text, null)
        builder.setNeutralButton(getString(R.string.our_arena_reset_filter), null)
        genreChips = rootView.findViewById(R.id.our_arena_genre_chips)
        roundChips = rootView.findViewById(R.id.our_arena_rounds_chips)
        ageChips = rootView.findViewById(R.id.our_arena_age_chips)
        leagueChips = rootView.findViewById(R.id.our_arena_league_chips)
        divisionChips = rootView.findViewById(R.id.our_arena_division_chips)
        val divisionContainer = rootView.findViewById<LinearLayout>(R.id.our_arena_division_container)
        roundsContainer = rootView.findViewById(R.id.our_arena_rounds_container)

        // The rounds section stays hidden until handleRoundResponse receives a non-empty list.
        roundsContainer?.visibility = View.GONE

        allLabel = getString(R.string.label_all_channels)
        ageAll = OurArenaAgeRangeResponse(-1, allLabel)
        leagueAll = OurArenaLeagueResponse(-1, allLabel)
        divisionAll = OurArenaDivisionResponse(-1, allLabel)
        roundAll = OurArenaRoundResponse(-1, allLabel)
        roundItems.clear()
        roundItems.add(roundAll)

        // A null sport counts as having no divisions, so the section is hidden.
        divisionContainer?.visibility = if (sport?.hasDivision == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Observers are tied to this fragment's lifecycle; each Success handler redraws its group
        // and, for ages and leagues, starts the next request in the chain.
        ageRangesViewModel.data.observe(this, ::handleAgeResponse)
        leaguesViewModel.data.observe(this, ::handleLeaguesResponse)
        divisionsViewModel.data.observe(this, ::handleDivisionsResponse)
        roundsViewModel.data.observe(this, ::handleRoundResponse)
        builder.setCancelable(false)
        isCancelable = false
        return builder.create()
    }

    override fun onPause() {
        super.onPause()
        callback = null
    }

    /**
     * AlertDialog buttons only exist once the dialog is shown, which is why they are wired here
     * rather than in onCreateDialog. Every resume rebuilds the gender chips and fetches age ranges
     * again, which restarts the whole loading chain.
     */
    override fun onResume() {
        super.onResume()
        val d = dialog as AlertDialog
        val okay = d.getButton(DialogInterface.BUTTON_POSITIVE)
        okay.setOnClickListener(this)
        val reset = d.getButton(DialogInterface.BUTTON_NEUTRAL)
        reset.setOnClickListener(this)
        genreChips?.removeAllViews()
        for (genderItem in genderItems) {
            val rTitle = getString(genderItem.screenName)
            val chip: Chip =
                layoutInflater.inflate(R.layout.our_arena_selection_chip, genreChips, false) as Chip
            chip.text = rTitle
            chip.isCloseIconVisible = false
            chip.tag = genderItem
            chip.id = genderItem.id
            // Example: a saved gender id of 2 checks the "F" chip, and -1 checks the "All" chip.
            chip.isChecked = prefs.ourArenaGenderId == genderItem.id
            genreChips?.addView(chip)
        }
        // The number tells the listener which group changed: rounds use 0, leagues 1, ages 2,
        // divisions 3 and gender 4.
        genreChips?.setOnCheckedChangeListener(
            OurArenaFilterChipListener(
                this,
                4
            )
        )
        genreChips?.isSingleSelection = true
        ageRangesViewModel.getOurArenaAgeRanges()
    }

    fun setCallback(callback: OurArenaFilterDialogCallback) {
        this.callback = callback
    }

    fun setSport(sport: OurArenaSportResponse?) {
        this.sport = sport
    }

    /**
     * Only Success does anything; Loading and error states leave the league chips as they were.
     */
    internal fun handleLeaguesResponse(dataResource: DataResource<List<OurArenaLeagueResponse>, ResourceError>) {
        when (dataResource) {
            is DataResource.Success -> {
                val response = dataResource.body as List<OurArenaLeagueResponse>
                leagueItems.clear()
                leagueItems.add(leagueAll)
                leagueItems.addAll(response)
                leagueChips?.removeAllViews()
                for (leagueResponse in leagueItems) {
                    val chip: Chip = layoutInflater.inflate(
                        R.layout.our_arena_selection_chip,
                        leagueChips,
                        false
                    ) as Chip
                    // An empty localized name for the id falls back to the name the server sent.
                    var leagueName = requireContext().getLeagueGroupNameFor(leagueResponse.id)
                    if (leagueName.isEmpty()) {
                        leagueName = leagueResponse.name
                    }
                    chip.text = leagueName
                    chip.isCloseIconVisible = false
                    chip.tag = leagueResponse
                    chip.id = leagueResponse.id
                    chip.isChecked = prefs.ourArenaLeagueId == leagueResponse.id
                    leagueChips?.addView(chip)
                }
                leagueChips?.setOnCheckedChangeListener(
                    OurArenaFilterChipListener(
                        this,
                        1
                    )
                )
                // Divisions are only fetched after leagues arrive, so the first league request of
                // a session is made before divisionItems holds anything.
                if (sport?.hasDivision == true) {
                    divisionsViewModel.getOurArenaDivisions(sport?.name)
                }
                leagueChips?.isSingleSelection = true
                // Rounds are requested for the saved league id, not for any chip just drawn; with
                // a saved id of -1 the request carries -1.
                roundsViewModel.getOurArenaRoundsFor(prefs.ourArenaLeagueId)
            }
            is DataResource.Loading -> {
            }
            is DataResource.Error -> {
            }
            is DataResource.UnknownError -> {
            }
        }
    }

    /**
     * Only Success does anything; it redraws the age chips and then requests leagues, which
     * continues the chain.
     */
    internal fun handleAgeResponse(dataResource: DataResource<List<OurArenaAgeRangeResponse>, ResourceError>) {
        when (dataResource) {
            is DataResource.Success -> {
                val response = dataResource.body as List<OurArenaAgeRangeResponse>
                ageItems.clear()
                ageItems.add(ageAll)
                ageItems.addAll(response)
                ageChips?.removeAllViews()
                for (ageResponse in ageItems) {
                    val chip: Chip =
                        layoutInflater.inflate(
                            R.layout.our_arena_selection_chip,
                            ageChips,
                            false
                        ) as Chip
                    // Same fallback as for leagues: an empty localized group name is replaced by
                    // the server name.
                    var title = requireContext().getAgeGroupNameFor(ageResponse.id)
                    if (title.isEmpty()) {
                        title = ageResponse.name
                    }
                    chip.setText(title)
                    chip.isCloseIconVisible = false
                    chip.tag = ageResponse
                    chip.id = ageResponse.id
                    chip.isChecked = prefs.ourArenaAgeId == ageResponse.id
                    ageChips?.addView(chip)
                }
                ageChips?.setOnCheckedChangeListener(
                    OurArenaFilterChipListener(
                        this,
                        2
                    )
                )
                ageChips?.isSingleSelection = true
                // The division id comes from divisionItems, which stays empty until divisions
                // load, so the first request sends null. On a later resume, a saved id of 7 found
                // in the list sends 7, and a saved -1 matches divisionAll and sends -1. Gender
                // sends "M", "F" or null.
                leaguesViewModel.getOurArenaLeagues(
                    divisionItems.find { it.id == prefs.ourArenaDivisionId }?.id,
                    prefs.ourArenaAgeId,
                    sport?.name,
                    genderItems.find { it.id == prefs.ourArenaGenderId }?.name
                )
            }
            is DataResource.Loading -> {
            }
            is DataResource.Error -> {
            }
            is DataResource.UnknownError -> {
            }
        }
    }

    /**
     * Only Success does anything, and it starts no further request.
     */
    internal fun handleDivisionsResponse(dataResource: DataResource<List<OurArenaDivisionResponse>, ResourceError>) {
        when (dataResource) {
            is DataResource.Success -> {
                val response = dataResource.body as List<OurArenaDivisionResponse>
                // When the sport has no divisions, the caller is told divisionAll is selected, and
                // the group still gets a single "All" chip.
                if (response.isEmpty()) {
                    callback?.onDivisionSelected(divisionAll)
                }
                divisionItems.clear()
                divisionItems.add(divisionAll)
                divisionItems.addAll(response)
                divisionChips?.removeAllViews()
                for (divisionResponse in divisionItems) {
                    val chip: Chip = layoutInflater.inflate(
                        R.layout.our_arena_selection_chip,
                        divisionChips,
                        false
                    ) as Chip
                    var title = requireContext().getDivisionGroupNameFor(divisionResponse.id)
                    if (title.isEmpty()) {
                        title = divisionResponse.name
                    }
                    chip.setText(title)
                    chip.isCloseIconVisible = false
                    chip.tag = divisionResponse
                    chip.id = divisionResponse.id
                    chip.isChecked = prefs.ourArenaDivisionId == divisionResponse.id
                    divisionChips?.addView(chip)
                }
                divisionChips?.setOnCheckedChangeListener(
                    OurArenaFilterChipListener(
                        this,
                        3
                    )
                )
                divisionChips?.isSingleSelection = true
            }
            is DataResource.Loading -> {
            }
            is DataResource.Error -> {
            }
            is DataResource.UnknownError -> {
            }
        }
    }

    /**
     * Only Success does anything; the rounds section stays hidden until a non-empty list arrives.
     */
    private fun handleRoundResponse(dataResource: DataResource<List<OurArenaRoundResponse>, ResourceError>) {
        when (dataResource) {
            is DataResource.Success -> {
                val response = dataResource.body as List<OurArenaRoundResponse>
                // Returning early keeps the previous round chips and roundItems untouched while
                // the section is hidden.
                if (response.isEmpty()) {
                    roundsContainer?.visibility = View.GONE
                    return
                } else {
                    roundsContainer?.visibility = View.VISIBLE
                }
                roundItems.clear()
                roundItems.add(roundAll)
                roundItems.addAll(response)
                roundChips?.removeAllViews()
                for (roundResponse in roundItems) {
                    val roundName = roundResponse.name
                    val chip: Chip = layoutInflater.inflate(
                        R.layout.our_arena_selection_chip,
                        roundChips,
                        false
                    ) as Chip
                    // Round chips show the server name as is, without the localized lookup used by
                    // the other groups.
                    chip.setText(roundName)
                    chip.isCloseIconVisible = false
                    chip.tag = roundResponse
                    chip.id = roundResponse.id
                    chip.isChecked = prefs.ourArenaRoundId == roundResponse.id
                    roundChips?.addView(chip)
                }
                roundChips?.setOnCheckedChangeListener(
                    OurArenaFilterChipListener(
                        this,
                        0
                    )
                )
                roundChips?.isSingleSelection = true
            }
            is DataResource.Loading -> {
            }
            is DataResource.Error -> {
            }
            is DataResource.UnknownError -> {
            }
        }
    }

    /**
     * Views are compared with the current dialog's buttons, so any other view does nothing. OK
     * reports false and reset reports true; both hide the keyboard and dismiss.
     */
    override fun onClick(view: View) {
        val d = dialog as AlertDialog?
        if (view == d?.getButton(DialogInterface.BUTTON_POSITIVE)) {
            callback?.onFilterFinished(false)
            hideSoftKeyboard()
            dismiss()
        }
        if (view == d?.getButton(DialogInterface.BUTTON_NEUTRAL)) {
            callback?.onFilterFinished(true)
            hideSoftKeyboard()
            dismiss()
        }
    }

    /**
     * This class itself calls only onDivisionSelected, with divisionAll when no divisions exist,
     * and onFilterFinished; the parameter of onDivisionSelected is nullable.
     */
    interface OurArenaFilterDialogCallback {
        fun onGenderSelected(gender: OurArenaGenderItem)
        fun onRoundSelected(round: OurArenaRoundResponse)
        fun onAgeSelected(age: OurArenaAgeRangeResponse)
        fun onLeagueSelected(league: OurArenaLeagueResponse)
        fun onDivisionSelected(division: OurArenaDivisionResponse?)
        fun onFilterFinished(reset: Boolean)
    }

    companion object {
        const val TAG = "OurArenaFilterDialog"
    }
}
