/*
 * Text watcher that keeps the ClearableEditText's clear icon in step with its content while the
 * show-clear flag is set.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.cmcc.wallet.mocam.widget.ClearableEditText;

/**
 * 这个类的实例仅用在ClearableEditText中，用来设置输入字符变动时的事件
 */
public final class ClearableTextWatcher implements TextWatcher {
    final ClearableEditText editText;

    private ClearableTextWatcher(ClearableEditText editText) {
        this.editText = editText;
    }

    public ClearableTextWatcher(ClearableEditText editText, byte ignored) {
        this(editText);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // When the flag is off, for example after focus is lost, edits leave the icon hidden.
        // Empty text hides the icon.
        if (ClearableEditText.isShowClear(this.editText)) {
            String content = this.editText.getText().toString();
            this.editText.setClearIconVisible(content.length() > 0);
        }
    }
}
