/*
 * Keeps the guide page indicator in step with the pager: only page selection is handled, and
 * scroll events are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.cmcc.wallet.mocam.activity.WhatsNewAcitivty;

public final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * The activity owns the indicator group; its children must be RadioButtons in page order, one
     * per page, or the cast or the child lookup fails.
     */
    final WhatsNewAcitivty activity;

    public GuidePageChangeListener(WhatsNewAcitivty whatsnewacitivty) {
        activity = whatsnewacitivty;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    // Checks the indicator button that belongs to the given page
    @Override
    public final void onPageSelected(int position) {
        ((RadioButton) activity.pageIndicator.getChildAt(position)).setChecked(true);
    }
}
