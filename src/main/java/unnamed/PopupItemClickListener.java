package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row-click listener for ListPopup that passes the clicked position to the popup's listener, if
 * one is set, and then dismisses the popup.
 */
final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final ListPopup popup;

    PopupItemClickListener(ListPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.popup.listener != null) {
            this.popup.listener.onItemSelected(position);
        }
        // The popup is dismissed even when no listener is set.
        this.popup.dismiss();
    }
}
