/*
 * Whole-row click in the bank list, doing the same as the radio listener: it selects the row,
 * turns off auto-selection, returns the position as extra i with RESULT_CANCELED and finishes the
 * list screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

final class RowBankClickListener implements android.view.View.OnClickListener{
	final IssueBankAdapter adapter;
	private final int position;
	private final RadioButton button;

	RowBankClickListener(IssueBankAdapter adapter, int position, RadioButton button)
	{
		this.adapter = adapter;
		this.position = position;
		this.button = button;
	}

	public void onClick(View v)
	{
  		adapter.selectPosition(position, button);
		adapter.autoSelect = false;
		Intent intent = new Intent();
		intent.putExtra("i", position);
		adapter.activity.setResult(Activity.RESULT_CANCELED, intent);
		adapter.activity.finish();
	}
}
