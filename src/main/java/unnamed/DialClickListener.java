/*
 * Opens the phone dialer for the merchant at the row position this listener was created with. The
 * merchant's description is used as the phone number. When it is null or blank, a short toast is
 * shown instead.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;

/**
 * 拨打商家电话的回调
 */
final class DialClickListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // This also makes the merchant the activity's selected merchant, replacing whatever row
        // getView bound last.
        MyElectronicMerchantMainActivity.setSelectedMerchant(adapter.activity, (ProductInfo) adapter.merchants.get(position));
        final String phoneNumber = MyElectronicMerchantMainActivity.getSelectedMerchant(adapter.activity).getDescription();
        if(phoneNumber != null && !"".equals(phoneNumber.trim()))
        {
            // For example, a description of 123 gives the URI tel:123.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse((new StringBuilder("tel:")).append(phoneNumber).toString()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.activity.startActivity(intent);
            return;
        } else
        {
            Toast.makeText(adapter.activity.getApplicationContext(), "商家没有电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    DialClickListener(MerchantAdapter merchantadapter, int i)
    {
        super();
        adapter = merchantadapter;
        position = i;
    }

    final MerchantAdapter adapter;
    private final int position;
}
