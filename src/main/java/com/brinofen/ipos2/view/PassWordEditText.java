package com.brinofen.ipos2.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit payment password field with hidden digits.
 */
public class PassWordEditText extends EditText {

	public PassWordEditText(Context context) {
		this(context, null);
	}

	public PassWordEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
	}

	/** The digits typed so far. */
	public String getCount() {
		return getText() == null ? "" : getText().toString();
	}

	/** Clears the field. */
	public void emptyEdit() {
		setText("");
	}
}
