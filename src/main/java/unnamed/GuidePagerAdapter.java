package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.wallet.mocam.activity.WhatsNewAcitivty;

import java.util.List;

/**
 * Serves a fixed list of prebuilt page views. Each view is its own page key.
 */
public final class GuidePagerAdapter extends PagerAdapter {

    final WhatsNewAcitivty activity;
    private List pages;

    public GuidePagerAdapter(WhatsNewAcitivty whatsnewacitivty, List list) {
        activity = whatsnewacitivty;
        pages = list;
    }

    @Override
    public final void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        // Removes by position, so the list must not change while its pages are attached.
        viewgroup.removeView((View) pages.get(i));
    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewgroup, int i) {
        // Adds the view at index 0 and returns the view itself as the key, which the identity
        // check below relies on.
        viewgroup.addView((View) pages.get(i), 0);
        return pages.get(i);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
