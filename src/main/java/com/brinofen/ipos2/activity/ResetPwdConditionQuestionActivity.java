package com.brinofen.ipos2.activity;

/**
 * Resetting the payment password by the security question (INTENT_GOTOCHANGEPWSCONDITION_QUES1 extra), as on ResetPasswordsConditionActivity.
 */
public class ResetPwdConditionQuestionActivity extends ResetPasswordsConditionActivity {
}
