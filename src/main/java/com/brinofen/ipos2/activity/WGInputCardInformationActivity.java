package com.brinofen.ipos2.activity;

/**
 * Entering the new card's holder data for a card chosen on WGAddBankCardActivity (bankInfor, bankcardNo, payOrderReqBean extras), as on KJInputCardInformationActivity.
 */
public class WGInputCardInformationActivity extends KJInputCardInformationActivity {
}
