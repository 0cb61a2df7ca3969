package com.brinofen.ipos2.activity;

/**
 * Resetting the payment password: the SMS code and the new password (reset type, from-flag and the condition data come as extras), as on ResetPasswordsInputSmsActivity.
 */
public class ResetPasswordsActivity extends ResetPasswordsInputSmsActivity {
}
