/*
 * Shows the language radio buttons and a time-offset spinner, restoring both from prefs and
 * writing changes back. onViewCreated sets which language buttons are visible and checks the
 * stored language through selectCurrentLanguage before it attaches the radio listener. The spinner
 * is built from a fixed list of hour offsets, and its position indexes that list both when storing
 * prefs.timeDelay and when restoring it. The spinner and its message are hidden, yet they are
 * still filled and wired.
 */
package com.zenvelio.iptv.front.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.zenvelio.iptv.R
import com.zenvelio.iptv.databinding.FragmentSettingsLanguageBinding
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.shared.utils.Time
import com.zenvelio.iptv.shared.utils.cetNowTime
import unnamed.RadioCheckListener

class LanguageSettingsFragment : BaseFragment() {
    lateinit var binding: FragmentSettingsLanguageBinding
    /**
     * Id of the radio button matching the stored locale; it stays 0 when the locale is empty or is
     * not one of the listed codes.
     */
    internal var checkedButtonId: Int = 0

    /**
     * Maps the stored locale code to its button and checks it, and an unknown or empty code checks
     * nothing. Codes for hidden buttons, such as "de_DE", still get checked.
     */
    internal fun selectCurrentLanguage() {
        val locale = prefs.locale
        if (locale.isNotEmpty()) when (locale) {
            "en" -> {
                checkedButtonId = R.id.englishButton
                binding.englishButton.isChecked = true
            }
            "sr_RS" -> {
                checkedButtonId = R.id.serbianButton
                binding.serbianButton.isChecked = true
            }
            "bs_BA" -> {
                checkedButtonId = R.id.bosnianButton
                binding.bosnianButton.isChecked = true
            }
            "hr_HR" -> {
                checkedButtonId = R.id.croatianButton
                binding.croatianButton.isChecked = true
            }
            "mk_MK" -> {
                checkedButtonId = R.id.macedonianButton
                binding.macedonianButton.isChecked = true
            }
            "sr_ME" -> {
                checkedButtonId = R.id.montenegroButton
                binding.montenegroButton.isChecked = true
            }
            "de_DE" -> {
                checkedButtonId = R.id.germanButton
                binding.germanButton.isChecked = true
            }
            "sq_AL" -> {
                checkedButtonId = R.id.albanianButton
                binding.albanianButton.isChecked = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            // These lines alone decide which languages are offered; German and Albanian are
            // hidden.
            serbianButton.visibility = View.VISIBLE
            bosnianButton.visibility = View.VISIBLE
            croatianButton.visibility = View.VISIBLE
            macedonianButton.visibility = View.VISIBLE
            montenegroButton.visibility = View.VISIBLE
            albanianButton.visibility = View.GONE
            germanButton.visibility = View.GONE
            englishButton.visibility = View.VISIBLE

            // Must run before the listener below is set, otherwise checking the stored button
            // would be handled as a new user choice.
            selectCurrentLanguage()
            // A new choice asks for confirmation; a confirmed one is stored and logs the user out.
            languageSelection.setOnCheckedChangeListener(RadioCheckListener(this@LanguageSettingsFragment, 1))
            settingsTimeList.visibility = View.GONE
            settingsTimeMessage.visibility = View.GONE
            // Offsets from -12 through 11 hours, 24 entries, so position 12 is offset 0.
            val offsetList = (-12..11).toList()
            settingsTimeList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes offsetList, so position 0 stores -12 and position 13
                    // stores 1.
                    prefs.timeDelay = offsetList[position]
                    binding.settingsTimeList.setSelection(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }
            // Each label is the current CET time shifted by its offset and formatted with
            // Time.getDtf(). Labels are computed once here and do not advance while the view stays
            // open.
            val spinnerContent = offsetList.map { offset ->
                Time.getDtf().print(cetNowTime().plusHours(offset))
            }

            val arrayAdapter = ArrayAdapter(requireContext(), R.layout.settings_group_name_item, spinnerContent)
            settingsTimeList.adapter = arrayAdapter
            // Restores the stored delay, so a delay of 0 selects position 12.
            settingsTimeList.setSelection(offsetList.indexOf(prefs.timeDelay))
        }
    }
}
