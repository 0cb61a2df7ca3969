package com.cmcc.wallet.mocam.activity.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import unnamed.SectionListener;

/**
 * The A-Z index bar beside the city list: the transfer module's index bar, whose touched letter
 * shows in the letter view and scrolls the list to that letter's section (the list's adapter is a
 * SectionIndexer keyed by the letter's character).
 */
public class SideBar extends com.pelvotix.transfer_accounts.view.SideBar {

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListView(final ListView listView) {
		setOnSectionChangedListener(new SectionListener() {
			@Override
			public void onSectionSelected(String section) {
				ListAdapter adapter = listView.getAdapter();
				// The sections exist only once the adapter holds cities.
				if (adapter instanceof SectionIndexer && adapter.getCount() > 0) {
					listView.setSelection(((SectionIndexer) adapter).getPositionForSection(section.charAt(0)));
				}
			}
		});
	}

	public void setLetterView(TextView letterView) {
		setTextDialog(letterView);
	}
}
