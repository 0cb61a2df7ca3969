// Stands in for com.windo.common.widget.MoneyInputEditText (outside widget library): an amount field that takes digits with at most two decimals up to a maximum.
package com.windo.common.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

public class MoneyInputEditText extends EditText {

    private float maxAmount = Float.MAX_VALUE;

    private final InputFilter amountFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            return isAmount(result) ? null : "";
        }
    };

    public MoneyInputEditText(Context context) {
        super(context);
    }

    public MoneyInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** An empty text, or digits with at most one point and two decimals, not above the maximum. */
    boolean isAmount(String text) {
        if (text.length() == 0) {
            return true;
        }
        if (!text.matches("\\d*(\\.\\d{0,2})?") || text.startsWith(".")) {
            return false;
        }
        return Double.parseDouble(text.endsWith(".") ? text + "0" : text) <= maxAmount;
    }

    public void setMaxAmount(float max) {
        this.maxAmount = max;
    }

    public void setMaxValue(float max) {
        setMaxAmount(max);
    }

    /** Puts the amount filter on the field. */
    public void setupInputFilter() {
        setFilters(new InputFilter[] { amountFilter });
    }

    public void setupFilters() {
        setupInputFilter();
    }

    /** Puts the filter on again, after a change of the maximum. */
    public void applyFilters() {
        setupInputFilter();
    }

    /** Opens the numeric keyboard with the decimal point. */
    public void setupInputType() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /** Takes amounts with two decimals from the numeric keyboard. */
    public void enableDecimal() {
        setupInputType();
        setupInputFilter();
    }

    /** Keeps the cursor after the last character. */
    public void moveCursorToEnd() {
        setSelection(length());
    }
}
