package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardConfirmActivity;

/**
 * 选中联系人列表中的一个号码作为到账通知号码
 */
public final class ContactItemClickListener2 implements AdapterView.OnItemClickListener {
    final TransferToCardConfirmActivity activity;

    public ContactItemClickListener2(TransferToCardConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Object item = TransferToCardConfirmActivity.getContactItems(activity).get(position);
        String number = item instanceof AccountRecord ? ((AccountRecord) item).bankName : String.valueOf(item);
        TransferToCardConfirmActivity.getPhoneEdit(activity).setText(number.replaceAll(" ", ""));
        parent.setVisibility(View.GONE);
    }
}
