/*
 * Keeps the banner's radio-button indicator in step with a ViewPager. onPageScrolled compares the
 * pixel offset between calls to tell the drag direction, and checks the target button once per
 * drag, with scrolling as the once-only guard. onPageSelected and a settled offset of zero re-arm
 * that guard. Page positions are reduced modulo the banner count to pick a button.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public PageChangeListener(AppFragment fragment) {
        this.outer = fragment;
        this.scrolling = false;
        // -1 means no offset has been seen yet and no page is known.
        this.lastOffset = -1;
        this.currentPage = -1;
    }

    final AppFragment outer;
    private boolean scrolling;
    private int lastOffset;
    private int currentPage;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onPageSelected(int position) {
        // Only the first selection sets currentPage; later selections just re-arm the guard.
        if (this.currentPage == -1) {
            this.currentPage = position;
        }
        this.scrolling = false;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffsetPixels == 0) {
            // Settled on a page: resync with the real page and re-arm for the next drag.
            this.scrolling = false;
            // A single banner has no indicator buttons.
            if (this.currentPage != position && this.outer.bannerIndicator.getChildCount() > 0) {
                this.currentPage = position;
                ((RadioButton)this.outer.bannerIndicator.getChildAt(this.currentPage % this.outer.bannerList.size())).setChecked(true);
            }
        }
        // A shrinking offset means the view is moving back toward position, which becomes the
        // highlighted page once the offset fraction lies between 0.1 and 0.4.
        if (this.lastOffset > positionOffsetPixels) {
            if (positionOffset < 0.4 && positionOffset > 0.1 && !this.scrolling) {
                this.scrolling = true;
                this.currentPage = position;
                Logger2.debug(AppFragment.TAG, "向后翻页:" + String.valueOf(this.currentPage));
                ((RadioButton)this.outer.bannerIndicator.getChildAt(this.currentPage % this.outer.bannerList.size())).setChecked(true);
            }
        } else if (this.lastOffset < positionOffsetPixels && positionOffset > 0.6 && positionOffset < 0.9 && !this.scrolling) {
            // A growing offset between 0.6 and 0.9 highlights the next page. For example, with 3
            // banners, position 4 at 0.7 gives currentPage 5 and button 5 % 3 = 2.
            this.currentPage = position + 1;
            Logger2.debug(AppFragment.TAG, "向前翻页:" + String.valueOf(this.currentPage));
            ((RadioButton)this.outer.bannerIndicator.getChildAt(this.currentPage % this.outer.bannerList.size())).setChecked(true);
            this.scrolling = true;
        }
        // Stored after both checks so that the next call compares against this one.
        this.lastOffset = positionOffsetPixels;
    }
}
