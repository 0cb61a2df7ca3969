/*
 * Applies the account query response to the exchange screen. It shows the brand from the response.
 * A brand outside three accepted values gets a modal notice dialog, and its OK, cancel and key
 * callbacks each dismiss it and finish the screen. An accepted brand fills in the point balance,
 * the exchange rule and the labels, and one of the three brands uses a different unit word.
 */
package unnamed;

import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;

/**
 * A listener for the query response
 */
public final class QueryResponseCallback implements SearchResultCallback {
    /** The activity */
    final IntegrationExchangeElectronicActivity activity;

    /**
     * A listener for the query response
     *
     * @param act   the activity
     */
    public QueryResponseCallback(final IntegrationExchangeElectronicActivity act) {
        this.activity = act;
    }
    
    @Override
    public void onComplete() {
        String mobileBrand = (String) activity.responseData.get("BODY/MOBRAND");
                                
        IntegrationExchangeElectronicActivity.getTrademarkText(activity).setText(mobileBrand);
        // Any brand string other than the three listed takes this path, including a value the
        // server adds later.
        if(!mobileBrand.equals("动感地带") && !mobileBrand.equals("全球通") && !mobileBrand.equals("神州行")) {
            // The dialog is stored on the activity because its callbacks reach it through
            // owner.activity.mobilePayHelper to dismiss it.
            activity.mobilePayHelper = new ConfirmDialog3(IntegrationExchangeElectronicActivity.currentActivity, ResourceUtil2.getResourceId(IntegrationExchangeElectronicActivity.currentActivity, "style", "CyberDialog"), new OkDialogCallback(this), new CancelDialogCallback(this));
            activity.mobilePayHelper.setIconResource(ResourceUtil2.getResourceId(IntegrationExchangeElectronicActivity.currentActivity, "drawable", "cyber_electronic_tooltip_beep_on_error"));
            activity.mobilePayHelper.hideCancelButton();
            activity.mobilePayHelper.setTitleText("温馨提示");
            activity.mobilePayHelper.setMessageText("您好，积分兑换电子券业务仅支持中国移动品牌用户使用。");
            activity.mobilePayHelper.setButtonText("确定");
            activity.mobilePayHelper.setOnKeyListener(new DialogKeyListener3(this));
            activity.mobilePayHelper.show();
            
        } else {
            String integrationOrMru;
                            
            if (mobileBrand.equals("动感地带")) {
                integrationOrMru = "M值";
                IntegrationExchangeElectronicActivity.getMValueText1(activity).setText("M值");
                IntegrationExchangeElectronicActivity.getMValueText2(activity).setText("M值");
            } else {
                integrationOrMru = "积分";
            }
                        
            String integration = (String) activity.responseData.get("BODY/MPOINT");
            // The balance arrives as text and may have a fraction; parsing as float and casting to
            // int drops it toward zero, so "1234.9" becomes 1234.
            int integrationNumber = (int) Float.parseFloat(integration);
            
            IntegrationExchangeElectronicActivity.setIntegrationBalance(activity, integrationNumber);
            IntegrationExchangeElectronicActivity.getIntegrationBalanceText(activity).setText(IntegrationExchangeElectronicActivity.getIntegrationBalance(activity) + "个");
            IntegrationExchangeElectronicActivity.getEnableIntegrationText(activity).setText(IntegrationExchangeElectronicActivity.getIntegrationBalance(activity) + "");
            // The rule is a colon-separated pair with the coupon amount first and the cost second:
            // "10:500" gives rules[0] "10" and rules[1] "500".
            IntegrationExchangeElectronicActivity.setIntegrationRules(activity, ((String) activity.responseData.get("BODY/MEXCHANG")).split(":"));
            // This text is replaced two lines below, so only the bracketed form stays visible; the
            // trademark text set before the brand check is replaced the same way.
            IntegrationExchangeElectronicActivity.getIntegrationInfoText(activity).setText(IntegrationExchangeElectronicActivity.getIntegrationRules(activity)[0] + "元电子券将消耗" + IntegrationExchangeElectronicActivity.getIntegrationRules(activity)[1] + mobileBrand + integrationOrMru);
            IntegrationExchangeElectronicActivity.getTrademarkText(activity).setText("您是" + mobileBrand + "用户");
            // With "10:500" and the points unit this shows "(500个积分兑换10元电子券)".
            IntegrationExchangeElectronicActivity.getIntegrationInfoText(activity).setText("(" + IntegrationExchangeElectronicActivity.getIntegrationRules(activity)[1] + "个" + integrationOrMru + "兑换" + IntegrationExchangeElectronicActivity.getIntegrationRules(activity)[0] + "元电子券)");
        }
    }
}
