// Stands in for com.windo.common.widget.ExternalAppListView (outside widget library): the pull-to-refresh list of the app and banner screens.
package com.windo.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ExternalAppListView extends PullToRefreshListView {

    private String pageTag;

    public ExternalAppListView(Context context) {
        super(context);
    }

    public ExternalAppListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExternalAppListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Names the screen the list is on. */
    public void setPageTag(String tag) {
        this.pageTag = tag;
    }

    public void setup() {
        prepare();
    }

    public void setLastUpdateKey(String key) {
        setUpdateTimeKey(key);
    }
}
