/*
 * Keeps the page indicator in step with the gallery: selecting item i checks the radio button at
 * index i in the indicator group. With one image or none nothing changes, and an empty selection
 * is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.cmcc.wallet.mocam.activity.DisplayImageActivity;

public final class DisplayImageSelectedListener
    implements android.widget.AdapterView.OnItemSelectedListener
{


    public DisplayImageSelectedListener(DisplayImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int i, long id)
    {
        if(DisplayImageActivity.getImageCount(activity) > 1)
            ((RadioButton)DisplayImageActivity.getIndicatorGroup(activity).getChildAt(i)).setChecked(true);
    }

    @Override
    public final void onNothingSelected(AdapterView parent)
    {
    }
	
	final DisplayImageActivity activity;
}
