/*
 * Item click listener for the card details screenshots. A tap opens the image display screen with
 * the whole image list and the tapped position. For example, tapping the third item passes
 * position 2. The id argument is not used.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.CardDetailsActivity;
import com.cmcc.wallet.mocam.activity.DisplayImageActivity;

import java.util.ArrayList;

public final class ImageItemClickListener implements AdapterView.OnItemClickListener {
  public ImageItemClickListener(CardDetailsActivity activity, ArrayList images) {
  	this.activity = activity;
    this.images = images;
  }
  
  
	final CardDetailsActivity activity;
  final ArrayList images;
  @Override
  public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
    activity.startActivity(DisplayImageActivity.createIntent(CardDetailsActivity.getActivityContext(activity), images, position));
  }
  
	
}
