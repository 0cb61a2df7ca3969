package unnamed;

import br.com.dina.ui.widget.UITableView;

/** The header row of the "my" tab (index 0): the avatar can be changed. */
final class CardTableClickListener implements UITableView.ClickListener {
    final MyFragment fragment;

    private CardTableClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    CardTableClickListener(MyFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    public final void a(int index) {
        if (index == 0) {
            MyFragment.showPhotoPopup(fragment);
        }
    }
}
