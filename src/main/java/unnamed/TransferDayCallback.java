/*
 * Receives the discount chosen in DiscountDialog, stores it on the activity and sends a transfer
 * request at once with the stored day and type. The one-argument constructor is private, so the
 * class is created through the package-private two-argument one, which ignores its byte argument.
 */
package unnamed;

import com.talretix.coupon.main_activity.ElectronicTransferAutoSetActivity;

/**
 * 设置自动转让的折扣后调用该接口
 * 
 */
public final class TransferDayCallback implements DiscountCallback {
    final ElectronicTransferAutoSetActivity activity;

    private TransferDayCallback(ElectronicTransferAutoSetActivity electronicTransferAutoSetActivity)
    {
        this.activity = electronicTransferAutoSetActivity;
    }

    /**
     * 保存自动转让的折扣，并发送设置请求.
     */
    public final void onDiscountSelected(String discount)
    {
        // The rate is stored first because the request below reads it back through
        // getDiscountRate.
        ElectronicTransferAutoSetActivity.setDiscountRate(activity, discount);
        ElectronicTransferAutoSetActivity.sendTransferRequest(activity, ElectronicTransferAutoSetActivity.getTransDay(activity), ElectronicTransferAutoSetActivity.getDiscountRate(activity), ElectronicTransferAutoSetActivity.getTransType(activity));
    }

    TransferDayCallback(ElectronicTransferAutoSetActivity electronicTransferAutoSetActivity, byte byte0)
    {
        this(electronicTransferAutoSetActivity);
    }
}
