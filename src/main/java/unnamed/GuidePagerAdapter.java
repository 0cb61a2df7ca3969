/*
 * Serves a fixed list of prebuilt page views to the guide pager. Each page is added to the
 * container when it is created and removed when it is destroyed, and the view itself serves as the
 * page key.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.wallet.mocam.activity.WhatsNewAcitivty;

import java.util.List;

public final class GuidePagerAdapter extends PagerAdapter {

    final WhatsNewAcitivty activity;
    private List pages;

    public GuidePagerAdapter(WhatsNewAcitivty whatsnewacitivty, List list) {
        activity = whatsnewacitivty;
        pages = list;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) pages.get(position));
    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) pages.get(position), 0);
        return pages.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the same view it added.
        return view == object;
    }
}
