package com.brinofen.ipos2.activity;

/**
 * Resetting the payment password by the security phone (INTENT_GOTOCHANGEPWSCONDITION_SECMBL extra), as on ResetPasswordsConditionActivity.
 */
public class ResetPwdConditionPhoneActivity extends ResetPasswordsConditionActivity {
}
