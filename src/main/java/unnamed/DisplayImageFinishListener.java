/*
 * Finishes the image display activity when the gallery calls onFinish, closing the screen from the
 * gallery view itself.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.DisplayImageActivity;
import com.windo.common.widget.AlignGallery;

public final class DisplayImageFinishListener
    implements AlignGallery.IOnItemClickListener
{


    public DisplayImageFinishListener(DisplayImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFinish()
    {
        activity.finish();
    }
	
	final DisplayImageActivity activity;
}
