/*
 * Stand-in for com.basgeekball:awesome-validation (not served here): a rule written by the app.
 */
package com.basgeekball.awesomevalidation.utility.custom;

/**
 * A custom rule: compare gets the field's text and returns true when it is valid.
 */
public interface SimpleCustomValidation {
    boolean compare(String input);
}
