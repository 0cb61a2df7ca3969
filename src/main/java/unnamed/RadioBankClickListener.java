/*
 * Radio-button click in the bank list: it marks the row checked, turns off auto-selection and
 * finishes the list screen. The position goes back in extra i while the result code stays
 * RESULT_CANCELED, so the result code alone does not show that a pick was made.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

final class RadioBankClickListener implements android.view.View.OnClickListener
{
	final IssueBankAdapter adapter;
	private final int position;
	private final RadioButton button;
	
	RadioBankClickListener(IssueBankAdapter adapter, int position, RadioButton button)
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
