package com.brinofen.ipos2.activity;

/**
 * Adding a quick-pay bank card: the list of banks that take quick payments (QueryKJBankListActivity), reached with the payOrderReqBean and moneyNeedtoAdd extras.
 */
public class KJAddBankCardActivity extends QueryKJBankListActivity {
}
