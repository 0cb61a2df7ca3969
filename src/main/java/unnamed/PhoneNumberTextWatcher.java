/*
 * Keeps the phone input in a 3-4-4 digit layout with spaces while the user types.
 * beforeTextChanged records the old text and its space count. afterTextChanged strips spaces, cuts
 * the text to eleven characters, drops non-digits and reinserts spaces. It then works out the
 * caret from the space and removal counts and writes the text back. Once eight formatted
 * characters exist, it asks the activity for a region lookup. The selfChanging flag keeps that
 * write-back from being handled as user input.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

public final class PhoneNumberTextWatcher implements TextWatcher {


    final PayPhonemoneyActivity activity;
    /**
     * 光标前一位置
     */
    int previousCursor;
    /**
     * 前一文本
     */
    String previousText;
    /**
     * 前一空格数
     */
    int spaceCount = 0;
    /**
     * 文本自处理标志
     */
    boolean selfChanging = false;

    private PhoneNumberTextWatcher(PayPhonemoneyActivity activity) {
        super();
        this.activity = activity;
    }

    public PhoneNumberTextWatcher(PayPhonemoneyActivity activity, byte marker) {
        this(activity);
    }

    /**
     * 实现TextWatcher.afterTextChanged方法
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // selfChanging is true only while this method rewrites the field, so the nested callbacks
        // raised by its setText return here.
        if (selfChanging) {
            return;
        }
        String text = editable.toString();
        if (previousText.equals("")) {
            PayPhonemoneyActivity.getPhoneInput(activity).setSelection(text.length());
        }
        // 如果文本没有改变则退出
        if (text.equals(previousText)) {
            return;
        }

        int cursorPosition = PayPhonemoneyActivity.getPhoneInput(activity).getSelectionEnd();
        Logger2.error(PayPhonemoneyActivity.class.getSimpleName(), "光标1：" + cursorPosition);
        // 去除空格
        StringBuffer newTextBuffer = new StringBuffer(editable);
        removeSpaces(newTextBuffer);
        // 非法长度则截断
        if (newTextBuffer.length() > 11) {
            selfChanging = true;
            newTextBuffer.delete(11, newTextBuffer.length());
        }
        // 去除非数字字符
        int xCount = removeNonDigits(newTextBuffer);
        // 格式化
        int newSpaceCount = insertSpaces(newTextBuffer);
        Logger2.error(PayPhonemoneyActivity.class.getSimpleName(), "newSpaceCount：" + newSpaceCount);
        Logger2.error(PayPhonemoneyActivity.class.getSimpleName(), "tOldSpaceNum：" + spaceCount);
        Logger2.error(PayPhonemoneyActivity.class.getSimpleName(), "xCount：" + xCount);

        // Example: old text "138", typing 0 gives "1380" with the caret at 4; one space is
        // inserted, so the caret becomes 4 + (1 - 0 - 0) = 5, after "138 0".
        if (newSpaceCount > spaceCount) {
            // 新添加了空格
            if (cursorPosition >= text.length() || cursorPosition == 4 || cursorPosition == 9) {
                cursorPosition = cursorPosition + (newSpaceCount - spaceCount - xCount);
            }
        } else {
            // 空格没有增加
            if ((cursorPosition == 4 || cursorPosition == 9) && text.length() > previousText.length()) {
                cursorPosition = cursorPosition + 1;
            }
            // 存在非法字符
            cursorPosition = cursorPosition - xCount;
        }
        Logger2.error(PayPhonemoneyActivity.class.getSimpleName(), "光标2：" + cursorPosition);
        // 处理后的结果
        String changedString = newTextBuffer.toString();

        // The caret is clamped to the range 0 to the new length, because setSelection throws for a
        // position outside the text.
        if (cursorPosition > changedString.length()) {
            cursorPosition = changedString.length();
        } else if (cursorPosition < 0) {
            cursorPosition = 0;
        }
        // 设定输入框内容
        PayPhonemoneyActivity.getPhoneInput(activity).setText(changedString);

        PayPhonemoneyActivity.getPhoneInput(activity).setSelection(cursorPosition);
        selfChanging = false;
        // The first eight formatted characters, three digits, a space and four digits such as "138
        // 0013", form the region key. A lookup runs only when the key differs from the last one.
        // Shorter text clears the key and the header and cancels any running region task.
        if (changedString.length() > 7) {
            String searchText = changedString.substring(0, 8);
            if (!searchText.equals(PayPhonemoneyActivity.getLastQueryRegion(activity))) {
                PayPhonemoneyActivity.lookupRegion(activity, searchText);
            }
        } else {
            PayPhonemoneyActivity.clearLastQueryRegion(activity);
            PayPhonemoneyActivity.getHeaderTextView(activity).setText(null);
            if (activity.regionQueryTask != null) {
                activity.regionQueryTask.cancel(true);
            }
        }
    }

    /**
     * 实现TextWatcher.beforeTextChanged方法
     */
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {

        if (selfChanging) {
            return;
        }
        // 文字改变之前获取前一文本，空格数量
        previousText = text.toString();
        spaceCount = 0;
        previousCursor = PayPhonemoneyActivity.getPhoneInput(activity).getSelectionEnd();
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == ' ')
                spaceCount++;
        }
    }

    /**
     * 实现TextWatcher.onTextChanged方法
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.length() > 0) {
            PayPhonemoneyActivity.getClearPhoneImage(activity).setVisibility(View.VISIBLE);
        } else {
            PayPhonemoneyActivity.getClearPhoneImage(activity).setVisibility(View.GONE);
        }
    }

    /**
     * 去除文本中的空格
     */
    private void removeSpaces(StringBuffer text) {
        int index;
        // The index advances only when nothing was deleted, so adjacent spaces are all removed.
        for (index = 0; index < text.length(); ) {
            if (text.charAt(index) == ' ') {
                selfChanging = true;
                text.delete(index, index + 1);
            } else {
                index++;
            }
        }
    }

    /**
     * 删除非数字类型字符
     */
    private int removeNonDigits(StringBuffer text) {
        int count = 0;
        for (int index = 0; index < text.length(); ) {
            // Character.isDigit also accepts non-ASCII digits; the returned count is the xCount
            // used to move the caret.
            if (!Character.isDigit(text.charAt(index))) {
                selfChanging = true;
                text.delete(index, index + 1);
                count++;
            } else {
                index++;
            }
        }

        return count;
    }

    /**
     * 在第 3 位和第 8 位插入空格
     */
    private int insertSpaces(StringBuffer text) {
        int newSpaceCount = 0;
        for (int index = 0; index < text.length(); ) {
            // Positions are checked after earlier insertions and only while index is below the
            // length, so "12345678" becomes "123 4567 8" and "138" gets no trailing space.
            if (index == 3 || index == 8) {
                selfChanging = true;
                text.insert(index, " ");
                newSpaceCount++;
            }
            index++;
        }
        return newSpaceCount;
    }
}
