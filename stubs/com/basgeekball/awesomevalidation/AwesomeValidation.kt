/*
 * Stand-in for com.basgeekball:awesome-validation (not served here): the members the app calls,
 * validating for real.
 */
package com.basgeekball.awesomevalidation

import com.basgeekball.awesomevalidation.utility.custom.SimpleCustomValidation
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

/**
 * Holds rules on TextInputLayout fields; [validate] checks them all and shows the first failing
 * rule's text on each field.
 */
class AwesomeValidation(val style: ValidationStyle) {

    private class Rule(val layout: TextInputLayout, val error: String, val check: (String) -> Boolean)

    private val rules = ArrayList<Rule>()

    /** The whole text must match [regex]. */
    fun addValidation(layout: TextInputLayout, regex: String, errMsg: String) {
        val pattern = Pattern.compile(regex)
        rules += Rule(layout, errMsg) { pattern.matcher(it).matches() }
    }

    /** [confirmation] must hold the same text as [layout]; the error shows on [confirmation]. */
    fun addValidation(layout: TextInputLayout, confirmation: TextInputLayout, errMsg: String) {
        rules += Rule(confirmation, errMsg) { it == textOf(layout) }
    }

    fun addValidation(layout: TextInputLayout, validation: SimpleCustomValidation, errMsg: String) {
        rules += Rule(layout, errMsg) { validation.compare(it) }
    }

    /** Returns true when every rule passes; errors of earlier runs are cleared first. */
    fun validate(): Boolean {
        rules.forEach { it.layout.error = null }
        val failed = HashSet<TextInputLayout>()
        for (rule in rules) {
            if (rule.layout !in failed && !rule.check(textOf(rule.layout))) {
                failed += rule.layout
                rule.layout.error = rule.error
            }
        }
        return failed.isEmpty()
    }

    private fun textOf(layout: TextInputLayout): String = layout.editText?.text?.toString() ?: ""
}
