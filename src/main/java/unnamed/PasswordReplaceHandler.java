/*
 * Handler that replaces the PasswordEditText's displayed text with the mask string carried in a
 * what=99 message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wallet.mocam.widget.PasswordEditText;

public final class PasswordReplaceHandler extends Handler {
    final PasswordEditText editText;
    
    public PasswordReplaceHandler(PasswordEditText instance ) {
    	this.editText = instance ;
    }
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // The 99 code must match the one PasswordTextWatcher sends and removes.
            case 99: {
                String oldStr = editText.getText().toString();
                //重新设置要隐藏的密码
                String newStr = msg.obj.toString();
                // The cursor is read before setText, because setText moves it. It is then restored
                // afterwards. Calling setText runs PasswordTextWatcher again.
                int selection = editText.getSelectionStart();
                Logger2.debug("替换掉密码字符串", "oldLength===" + oldStr.length() + ",newLength==" + newStr.length());
                editText.setText(newStr);
                editText.setSelection(selection);
                break;
            }

            default:
                break;
        }
    }

}
