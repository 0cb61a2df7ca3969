/*
 * Cursor-backed list adapter for the all-public-services screen. Each row is inflated from the
 * public_service_item layout and then bound by reading a PublicService from the cursor's current
 * row to fill its icon, title and follow button. The button gets a fresh
 * PubServiceItemClickListener on each bind, so a recycled row's button acts on the service it
 * currently shows.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.AllPubServiceActivity;

public final class PubServiceCursorAdapter extends CursorAdapter {
    final AllPubServiceActivity activity;
    LayoutInflater inflater;

    public PubServiceCursorAdapter(AllPubServiceActivity allPubServiceActivity, Context context, Cursor cursor) {
        super(context, cursor);
        this.activity = allPubServiceActivity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // Passing false for attachToRoot lets the list attach the row itself while the parent's
        // layout params still apply.
        return this.inflater.inflate(R.layout.public_service_item, viewGroup, false);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        PublicService info = MocamDao.readService(cursor);
        NetworkImageView iconView = (NetworkImageView) view.findViewById(R.id.imageView_service_icon);
        TextView titleView = (TextView) view.findViewById(R.id.textView_service_title);
        Button button = (Button) view.findViewById(R.id.button_service_follow);
        // The position passed to the click listener is the row view's id, not the cursor position.
        int position = view.getId();
        button.setOnClickListener(new PubServiceItemClickListener(this, info, position));
        titleView.setText(info.getName());
        iconView.setImageUrl(info.getLogoUrl(), AppConfig2.getInstance().imageLoader);
        // A concerned value of 2 shows the concerned label; any other value, such as 1, shows the
        // follow label.
        if (info.getConcerned() == 2) {
            button.setText(R.string.wallet_button_concerned);
        } else {
            button.setText(R.string.wallet_button_follow);
        }
    }
}
