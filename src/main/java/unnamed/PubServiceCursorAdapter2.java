/*
 * Binds rows of a public-service message list from a database cursor into one row layout that
 * holds two sections, one per message type. For each row it converts the cursor into a message,
 * shows the section for its type and hides the other, then fills in the title, time and image. A
 * type 1 row shows the service's logo, taken from the activity; a type 2 row shows the message's
 * own picture. Both load through the shared image loader.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.cmcc.wallet.mocam.activity.PubServiceMainActivity;

import java.text.SimpleDateFormat;

public final class PubServiceCursorAdapter2 extends CursorAdapter {
  final PubServiceMainActivity activity;
  LayoutInflater inflater;

  public PubServiceCursorAdapter2(PubServiceMainActivity activity, Context context, Cursor cursor) {
    // true makes CursorAdapter requery automatically when the cursor's content changes.
    super(context, cursor, true);
    this.activity = activity;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public void bindView(View view, Context context, Cursor cursor) {
    ServiceMessage message = ServiceMessageDao.fromCursor(cursor);
    View section = null;
    // For types other than 1 and 2, section stays null and the row's views are left as they were,
    // including state from a recycled row.
    switch (message.getType()) {
        case 1: {
          section = view.findViewById(R.id.pub_service_cursor_adapter2_view_1);
          section.setVisibility(View.VISIBLE);
          view.findViewById(R.id.pub_service_cursor_adapter2_view_2).setVisibility(View.GONE);
          break;
        }
        case 2: {
          section = view.findViewById(R.id.pub_service_cursor_adapter2_view_2);
          section.setVisibility(View.VISIBLE);
          view.findViewById(R.id.pub_service_cursor_adapter2_view_1).setVisibility(View.GONE);
          break;
        }
    }

    if(section != null) {
      TextView titleView = (TextView)section.findViewById(R.id.pub_service_cursor_adapter2_text_1);
      TextView timeView = (TextView)section.findViewById(R.id.pub_service_cursor_adapter2_text_2);
      // Type 1 rows show the summary, and type 2 rows show the title.
      if(message.getType() == 1) {
        titleView.setText(message.getSummary());
      }
      else {
        titleView.setText(message.getTitle());
      }

      // The parse only tests the text against the pattern. Matching text shows the formatted time.
      // Text that fails (ParseException, or an exception on null) shows the raw string.
      SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmm");
      try {
        StringBuilder builder = new StringBuilder();

        Logger2.debug(PubServiceMainActivity.getTag(), builder.append("time:").append(message.getPublishedTime()).toString());
        timeFormat.parse(message.getPublishedTime());
        timeView.setText(message.formatPublishedTime());
      }
      catch (Exception e) {
        e.printStackTrace();
        timeView.setText(message.getPublishedTime());
      }

      if(message.getType() == 1) {
        NetworkImageView logoView = (NetworkImageView)section.findViewById(R.id.pub_service_cursor_adapter2_network_image_view_1);
        // An empty or null logo URL leaves the image view as it was.
        if(!TextUtils.isEmpty(PubServiceMainActivity.getServiceInfo(this.activity).getLogoUrl())) {
          logoView.setImageUrl(PubServiceMainActivity.getServiceInfo(this.activity).getLogoUrl(), AppConfig2.getInstance().imageLoader);
        }
      }
      else if (message.getType() == 2){

        NetworkImageView pictureView = (NetworkImageView)section.findViewById(R.id.pub_service_cursor_adapter2_network_image_view_2);
        // If a row has no picture view, the picture step is skipped.
        if(pictureView != null) {
          pictureView.setImageUrl(message.getPictureUrl(), AppConfig2.getInstance().imageLoader);
        }
       }
    }
  }

  @Override
  public View newView(Context context, Cursor cursor, ViewGroup parent) {
    // Inflated with no parent. Every row uses this one layout, and bindView picks which section is
    // shown.
    return this.inflater.inflate(R.layout.pub_service_cursor_adapter2_layout_1, null);
  }
}
