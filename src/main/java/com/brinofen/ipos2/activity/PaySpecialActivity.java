package com.brinofen.ipos2.activity;

/**
 * The other payment methods offered when a card cannot pay, as on MinimumChangePaymentActivity.
 */
public class PaySpecialActivity extends MinimumChangePaymentActivity {
}
