/*
 * A sign-up screen that collects a country, a phone number, an optional promo code and a
 * contact-consent checkbox, and shows a terms sentence with two clickable links. onCreate inflates
 * the binding, builds the terms spans, wires the spinner and phone listeners, observes three view
 * models and starts the country request. Its result reaches onLoadCountrySuccess, which fills the
 * spinner and picks a default country. newUserSMSSent reads the same widgets through
 * getFullPhoneNumber and writes the results to prefs.
 */
package com.zenvelio.iptv.front.newuser

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.remote.responses.Country
import com.zenvelio.iptv.data.viewmodels.user.GetCountriesViewModel
import com.zenvelio.iptv.data.viewmodels.user.SignUpTopChannelViewModel
import com.zenvelio.iptv.data.viewmodels.user.SignUpViewModel
import com.zenvelio.iptv.databinding.ActivityNewUserBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.newuser.adapters.CountryDataAdapter
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.Text
import com.zenvelio.iptv.shared.utils.postFocus
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionRunnable
import unnamed.DismissDialogAction
import unnamed.LiveDataObserver
import unnamed.NewUserClickListener
import unnamed.NewUserCountryResultHandler
import unnamed.NewUserResultHandler
import unnamed.NewUserResultObserver

class NewUserActivity : AppBaseActivity() {

  private val countriesViewModel: GetCountriesViewModel by viewModel()
  internal val signUpViewModel: SignUpViewModel by viewModel()
  internal val signUpTopChannelViewModel: SignUpTopChannelViewModel by viewModel()
  /**
   * Written by the spinner listener and defaulted in onLoadCountrySuccess. It is only defaulted
   * while null, so a reload keeps the user's earlier choice.
   */
  private var selectedCountry :Country?=null
  internal lateinit var binding: ActivityNewUserBinding
  private  var termsSpannable: SpannableString? = null
  private var  termsPlainText: String? = null
  companion object{
    const val DEFAULT_POSITION = 0
  }
  /**
   * Puts the selected Country's imsi in front of the typed number, removes all whitespace and
   * turns a leading "+" into "00", or adds "00" otherwise. For example, imsi "381" and input "64
   * 123 45" give "3816412345", then "003816412345". With no country selected, only "00" and the
   * digits remain.
   */
  fun getFullPhoneNumber():String{
    val f = (binding.newUserCountryChoiceSpinner.selectedItem as? Country)?.imsi ?: Text.EMPTY
    var s: String? = f + (binding.newUserPhoneNumberInputText.text?.toString() ?: Text.EMPTY)
    s = s?.replace(Regex("\\s+"), "") ?: Text.EMPTY
    s = if(s.startsWith("+")){
      s.replaceFirst(Regex("\\+"),"00")
    }else{
      "00" + s
    }
    return s

  }

  /**
   * Every prefs value is written before the runnable is posted, so the stored username always
   * matches what getFullPhoneNumber returns at this moment.
   */
  internal fun newUserSMSSent() {
    val agreeContact = binding.newUserAgreeContact.isChecked
    val promoCode = binding.newUserPromoCodeText.text?.toString() ?: Text.EMPTY
    prefs.username = getFullPhoneNumber()
    prefs.codeRequested = true
    prefs.acceptSupportContact = agreeContact
    // The promo code is stored trimmed, and an empty field is stored as Text.EMPTY.
    prefs.promoCodeOnRegister = promoCode.trim()
    runOnUiThread(ActionRunnable(this, 26))
  }

  /**
   * The spinner only lists names found in shownCountries, in that list's order. Names not in the
   * list are dropped, and a name that appears twice in the input appears twice in the spinner.
   */
  internal fun onLoadCountrySuccess(list: List<Country>) {
    if (!isFinishing) {
      val adapter: ArrayAdapter<Country> = CountryDataAdapter(this)
      binding.newUserCountryChoiceSpinner.adapter = adapter
      val countries = list.toMutableList()
      val shownCountries = listOf("Slovenia", "Croatia", "Bosnia & Herzegovina", "Montenegro",
              "North Macedonia", "Serbia")
      // Slovenia is appended with code 386 when the response lacks it, so it is always offered.
      if (countries.firstOrNull { it.name == "Slovenia" } == null) {
        countries.add(Country("Slovenia", "386", "386", false, "sl"))
      }
      // mostro solo i paesi della lista, nell'ordine della lista
      val orderedCountries = shownCountries.flatMap { countryName -> countries.filter { countryName == it.name } }
      adapter.addAll(orderedCountries.toMutableList())
      if (selectedCountry == null) {
        // The search covers the whole list, not only the shown countries, and the last match for
        // "rs" wins. If nothing matches, the spinner keeps its first item and no prefix is set
        // here.
        for (country in countries) {
          if (country.iso2Code?.lowercase(Locale.getDefault()) == "rs") {
            selectedCountry = country
          }
        }
      }
      if (selectedCountry != null) {
        binding.newUserCountryChoiceSpinner.setSelection(adapter.getPosition(selectedCountry))
        binding.phoneNumberInputLayout.prefixText = String.format("+%s", selectedCountry!!.code)
      }
    }
    // This runs even when the activity is finishing.
    binding.newUserPhoneNumberInputText.postFocus()
  }

  /**
   * The dialog is kept in the dialog field and is only shown while the activity is not finishing.
   */
  internal fun onNewUserFailed(message: String) {
    if (!isFinishing) {
      dialog = DialogManager.showInfo(this, message, false, DismissDialogAction(this, 3))
    }
  }

  /**
   * super is not called, so Back opens the loader screen instead of simply closing this one.
   */
  override fun onBackPressed() {
    Navigation.startLoaderActivity(this)
  }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityNewUserBinding.inflate(layoutInflater)
    val view = binding.root
    setContentView(view)
    title = getString(R.string.title_new_user)

    /****************************************/
    /* Terms Text*/
    /**************************************/
    /* Voglio rendere cliccabili solo i campi tra parentesi quadre*/
    //salvo i caratteri testo nel campo termsPlainText
    termsPlainText = getString(R.string.new_user_terms_text)


    // The string must hold two bracketed parts in order. Otherwise indexOf returns -1 and setSpan
    // fails. Each end index is reduced by one because the "[" before it is removed. For example,
    // in "Accept [terms] and [privacy]", "[" is at 7 and "]" is at 13, so the span is 7 to 12,
    // which covers "terms" once the brackets are gone.
    val MIN1 = termsPlainText?.indexOf('[')?:0// find the first "["
    val MAX1 = (termsPlainText?.indexOf(']')?:0) - 1 // find the first "]", less the "[" removed before it

    //tolgo le parentesi
    termsPlainText = termsPlainText?.replaceFirst(Regex("\\["), Text.EMPTY)
    termsPlainText = termsPlainText?.replaceFirst(Regex("]"), Text.EMPTY)

    //se vengono trovati 2 "[" e 2 "]"
    val MIN2 = termsPlainText?.indexOf('[')?:0// find the 2nd "[" , now without  previous parentheses
    // The indexes are taken after the first pair is removed. In the example, "[" is at 17 and "]"
    // is at 25, so the span is 17 to 24, which covers "privacy".
    val MAX2 = (termsPlainText?.indexOf(']')?:0) - 1

    //e tolgo le parentesi
    termsPlainText = termsPlainText?.replaceFirst(Regex("\\["), Text.EMPTY)
    termsPlainText = termsPlainText?.replaceFirst(Regex("]"), Text.EMPTY)

    //salvo il testo rimastro nel campo termsSpannable
    termsSpannable= SpannableString(termsPlainText)

    /* trovati i tag imposto le parti del testo clickable
         */
    val link:ClickableSpan=object:ClickableSpan(){
      // The first bracketed part opens the terms screen with both flags false.
      override fun onClick(v: View) {
        Navigation.navigateToTermsActivity(this@NewUserActivity, false, false)
      }

      //do change color or underline
      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // After super sets the default link style, only the color is replaced, so the link uses
        // the text color and not the theme's link color.
        ds.color = ContextCompat.getColor(applicationContext, R.color.text_foreground)
      }
    }

    termsSpannable?.setSpan(link, MIN1, MAX1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

    //Make link underlined
    termsSpannable?.setSpan(UnderlineSpan(), MIN1, MAX1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

    val link2: ClickableSpan = object : ClickableSpan() {
      override fun onClick(v: View) {
       // The second bracketed part opens the combined terms and privacy screen.
       Navigation.navigateToTermsAndPrivacyActivity(this@NewUserActivity)
      }

      //do change color or underline
      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(applicationContext, R.color.text_foreground)
      }
    }
    termsSpannable?.setSpan(link2, MIN2, MAX2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

    //Make link underlined
    termsSpannable?.setSpan(UnderlineSpan(), MIN2, MAX2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    binding.newUserTermsText.text = termsSpannable

    //Make text clickable
    binding.newUserTermsText.movementMethod = LinkMovementMethod.getInstance()

    //If you don't need highlight text then zero
    binding.newUserTermsText.highlightColor = Color.TRANSPARENT


    /****************************************/
    /* Spinner Choice Country*/
    /**************************************/

    binding.newUserCountryChoiceSpinner.onItemSelectedListener= object: AdapterView.OnItemSelectedListener {
      // Child 0 is the spinner's collapsed view, and the cast assumes CountryDataAdapter renders
      // it as a TextView. Every selection, including setSelection from onLoadCountrySuccess,
      // updates selectedCountry and the prefix.
      override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // By default color the first item black instead the hind
        val text = parent.getChildAt(DEFAULT_POSITION) as TextView
        text.setTextColor(ContextCompat.getColor(parent.context, R.color.black))
        val val_ = parent.selectedItem as Country
        selectedCountry = val_
        binding.phoneNumberInputLayout.prefixText = String.format("00%s", val_?.code)

      }

      override fun onNothingSelected(adapterView: AdapterView<*>) {}
    }
    binding.newUserCountryChoiceSpinner.postFocus()

    /****************************************/
    /* Edittext Phone Number*/
    /**************************************/

    binding.newUserPhoneNumberInputText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
      override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

      // When the field holds only "0" or "+", it is cleared, because the country prefix already
      // supplies the international part. The Pair differs from (false, false) when either check is
      // true. Pasting "06" at once is not caught, since its length is 2.
      override fun afterTextChanged(editable: Editable?) {
        if (editable?.toString()?.length?:0 == 1
                && Pair(editable?.toString()
                        ?.startsWith("0") ?: false?: false, editable?.toString()?.startsWith("+") ?: false, ) != Pair(false, false)) {
          editable?.clear()
        }
      }
    })
    binding.newUserButtonSignUp.setOnClickListener(NewUserClickListener(this, 0))
    countriesViewModel.data.observe(this, LiveDataObserver(26, NewUserCountryResultHandler(this)))
    countriesViewModel.getCountries(appFlavor())

    signUpViewModel.data.observe(this, LiveDataObserver(26, NewUserResultObserver(this)))

    signUpTopChannelViewModel.data.observe(this, LiveDataObserver(26, NewUserResultHandler(this)))



    binding.phoneNumberInputLayout.prefixTextView.setOnClickListener(NewUserClickListener(this, 1))
    binding.newUserPromoCodeInputLayout.setVisibility(View.VISIBLE)
  }
  /**
   * The spans capture this activity, so the text, the movement method and both fields are cleared
   * to drop those references.
   */
  override fun onDestroy() {
    super.onDestroy()
    binding.newUserTermsText.text = null
    binding.newUserTermsText.movementMethod = null
    termsPlainText = null
    termsSpannable = null

  }
}
