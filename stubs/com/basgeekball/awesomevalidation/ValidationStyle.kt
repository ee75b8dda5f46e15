/*
 * Stand-in for com.basgeekball:awesome-validation (not served here): the validation styles the
 * app names.
 */
package com.basgeekball.awesomevalidation

/**
 * How a failed rule is shown. With [TEXT_INPUT_LAYOUT] the error text goes on the field's
 * TextInputLayout.
 */
enum class ValidationStyle {
    TEXT_INPUT_LAYOUT
}
