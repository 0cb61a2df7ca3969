package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * 通讯录图标：打开系统联系人选择，选中的联系人在onActivityResult(请求码0)中返回
 */
public final class ContactsClickListener implements View.OnClickListener {
    final Activity activity;

    public ContactsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        activity.startActivityForResult(intent, 0);
    }
}
