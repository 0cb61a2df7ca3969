/*
 * Focus listener that stores the focus state in the ClearableEditText's show-clear flag and shows
 * the clear icon only while focused and non-empty.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.widget.ClearableEditText;

/**
 * 这个类仅用在ClearableEditText中，用来设置焦点事件
 */
public final class ClearableFocusListener implements View.OnFocusChangeListener {
    final ClearableEditText editText;

    private ClearableFocusListener(ClearableEditText editText) {
        this.editText = editText;
    }

    /**
     * The byte argument is never read; it only selects this public constructor over the private
     * one.
     */
    public ClearableFocusListener(ClearableEditText editText, byte ignored) {
        this(editText);
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The flag is written first, because ClearableTextWatcher reads it on each edit to decide
        // whether to update the icon.
        ClearableEditText.setShowClear(this.editText, hasFocus);
        if (ClearableEditText.isShowClear(this.editText)) {
            String content = this.editText.getText().toString();
            this.editText.setClearIconVisible(content.length() > 0);
        } else {
            this.editText.setClearIconVisible(false);
        }
    }
}
