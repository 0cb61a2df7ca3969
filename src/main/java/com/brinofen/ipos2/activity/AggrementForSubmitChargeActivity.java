package com.brinofen.ipos2.activity;

/**
 * The quick-pay agreement a card form links to, shown as on KJSeeAgreementActivity.
 */
public class AggrementForSubmitChargeActivity extends KJSeeAgreementActivity {
}
