/*
 * Keeps a PasswordEditText's real password in step with its display text and masks the display
 * after a pause.
 */
package unnamed;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.cmcc.wallet.mocam.widget.PasswordEditText;

/**
 * 处理输入变动时的事件
 * <p>
 * 这里面要区别两种数据，一种是显示值，一种是真实值  
 * 1.onTextChanged监听着输入框字符的变化，
 * 并同时将变化的值同步到真实密码中，不管是插入还是删除字符  
 * 2.afterTextChanged在显示值与全部为*的值不一致时，1秒后把显示值替换成*  
 */
public final class PasswordTextWatcher implements TextWatcher {
    final PasswordEditText editText;

    public PasswordTextWatcher(PasswordEditText instance) {
        this.editText = instance;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Logger2.debug("beforeTextChanged", "页面中的值的长度为===" + editText.getText().toString().length());
        Logger2.debug("beforeTextChanged", "实际密码的长度为===" + editText.getPassword().toString().length());
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    	
        Logger2.debug("onTextChanged", "页面中的值的长度为===" + editText.getText().toString().length());
        Logger2.debug("onTextChanged", "实际密码的长度为===" + editText.getPassword().toString().length());
        String tep;
        // Only inserted text is compared. If count is 0, the change was a pure deletion.
        tep = s.toString().substring(start, start + count);
        if (tep.equals("")) {
            // The end offset and length of the removed range are passed. Backspace at index 1 of
            // "*x**" gives start 1 and before 1, so the call is (2, 1).
            PasswordEditText.deleteChars(editText, start + before, before);
            Logger2.debug("删除密码位置", "start===" + (start + before) + ",before==" + before);
            
            //删除密码时，取消待执行的替换显示值的消息
            PasswordEditText.getHideHandler(editText).removeMessages(99);
        } else {
            //只处理当前用户输入的
            if (!tep.startsWith("*")) {
                StringBuilder sb = new StringBuilder(this.editText.getPassword());
                // Replaces the changed range at the same offset in the real password. Real "abc"
                // with "x" typed at 1 becomes "axbc".
                sb = sb.delete(start, start + before).insert(start, tep);
                Logger2.debug("插入密码值", "start===" + start + ",tempLength==" + tep.length());
                PasswordEditText.setDigitsText(this.editText, sb.toString());
            }

        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int textLength = 0;
        String str = s.toString();
        textLength = editText.getPassword().toString().length();
        
        StringBuilder replace = new StringBuilder();
        // The mask has one "*" for each character of the real password, so a real value of "axbc"
        // gives "****".
        for (int i = 0; i < textLength; i++) {
            replace.append("*");
        }
        if (!str.equals(replace.toString())) {
            Message msg = PasswordEditText.getHideHandler(editText).obtainMessage();
            msg.obj = replace.toString();
            msg.what = 99;
            // Earlier pending replacements are removed, so the mask appears only 1000 ms after the
            // last edit.
            PasswordEditText.getHideHandler(editText).removeMessages(99);
            PasswordEditText.getHideHandler(editText).sendMessageDelayed(msg, 1000L);
        }else{
        	// This branch is reached after the masked setText re-enters the watcher, when the
        	// display already equals the mask.
        	if(PasswordEditText.getListener(editText)!=null){
        		PasswordEditText.getListener(editText).enable();
        	}
        }

        Logger2.debug("afterTextChanged", "实际密码的长度为===" + editText.getPassword().toString().length());

    }
}
