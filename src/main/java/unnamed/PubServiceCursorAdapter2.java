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

/**
 * Binds message rows for one service. Type 1 and type 2 use different sub-layouts inside the same
 * row.
 */
public final class PubServiceCursorAdapter2 extends CursorAdapter {
  final PubServiceMainActivity activity;
  LayoutInflater inflater;

  public PubServiceCursorAdapter2(PubServiceMainActivity arg1, Context arg2, Cursor arg3) {
    // autoRequery is true, so the adapter requeries when the cursor's content changes.
    super(arg2, arg3, true);
    this.activity = arg1;
    this.inflater = LayoutInflater.from(arg2);
  }

  @Override
  public void bindView(View arg7, Context arg8, Cursor arg9) {
    ServiceMessage v1 = ServiceMessageDao.fromCursor(arg9);
    View v2 = null;
    // Other types leave both sub-layouts as the recycled row had them, and skip binding.
    switch (v1.getType()) {
        case 1: {
          v2 = arg7.findViewById(2131429137);
          v2.setVisibility(0);
          arg7.findViewById(2131429138).setVisibility(8);
          break;
        }
        case 2: {
          v2 = arg7.findViewById(2131429138);
          v2.setVisibility(0);
          arg7.findViewById(2131429137).setVisibility(8);
          break;
        }
    }

    if(v2 != null) {
      TextView v3 = (TextView)v2.findViewById(2131429139);
      TextView v4 = (TextView)v2.findViewById(2131429140);
      if(v1.getType() == 1) {
        v3.setText(v1.getSummary());
      }
      else {
        v3.setText(v1.getTitle());
      }

      // Parsing only validates the text. A valid value shows the formatted time, and anything
      // else, including null, shows the raw string.
      SimpleDateFormat v5 = new SimpleDateFormat("yyyyMMddHHmm");
      try {
        StringBuilder v6 = new StringBuilder();

        Logger2.debug(PubServiceMainActivity.getTag(), v6.append("time:").append(v1.getPublishedTime()).toString());
        v5.parse(v1.getPublishedTime());
        v4.setText(v1.formatPublishedTime());
      }
      catch (Exception v0) {
        v0.printStackTrace();
        v4.setText(v1.getPublishedTime());
      }

      // Type 1 shows the service logo when one is set. Type 2 shows the message picture.
      if(v1.getType() == 1) {
        NetworkImageView v6_1 = (NetworkImageView)v2.findViewById(2131427404);
        if(!TextUtils.isEmpty(PubServiceMainActivity.getServiceInfo(this.activity).getLogoUrl())) {
          v6_1.setImageUrl(PubServiceMainActivity.getServiceInfo(this.activity).getLogoUrl(), AppConfig2.getInstance().imageLoader);
        }
      }
      else if (v1.getType() == 2){

        NetworkImageView v6 = (NetworkImageView)v2.findViewById(2131429141);
        if(v6 != null) {
          v6.setImageUrl(v1.getPictureUrl(), AppConfig2.getInstance().imageLoader);
        }
       }
    }
  }

  @Override
  public View newView(Context arg3, Cursor arg4, ViewGroup arg5) {
    return this.inflater.inflate(2130903372, null);
  }
}
