package com.cmcc.wallet.mocam.activity.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * The A-Z index bar beside the city list: touching a letter shows it in the letter view and
 * scrolls the list to that letter's section (the list's adapter is a SectionIndexer keyed by the
 * letter's character).
 */
public class SideBar extends View {
	private static final char[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
	private final Paint paint = new Paint();
	private ListView listView;
	private TextView letterView;

	public SideBar(Context context) {
		this(context, null);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setAntiAlias(true);
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public void setLetterView(TextView letterView) {
		this.letterView = letterView;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getHeight() == 0) {
			return;
		}
		float cell = getHeight() / (float) LETTERS.length;
		paint.setTextSize(cell * 0.7f);
		for (int i = 0; i < LETTERS.length; i++) {
			String letter = String.valueOf(LETTERS[i]);
			float x = (getWidth() - paint.measureText(letter)) / 2;
			canvas.drawText(letter, x, cell * (i + 1) - cell * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			if (letterView != null) {
				letterView.setVisibility(View.INVISIBLE);
			}
			return true;
		}
		int index = getHeight() == 0 ? 0 : (int) (event.getY() / getHeight() * LETTERS.length);
		index = Math.max(0, Math.min(LETTERS.length - 1, index));
		if (letterView != null) {
			letterView.setText(String.valueOf(LETTERS[index]));
			letterView.setVisibility(View.VISIBLE);
		}
		if (listView != null) {
			ListAdapter adapter = listView.getAdapter();
			// The sections exist only once the adapter holds cities.
			if (adapter instanceof SectionIndexer && adapter.getCount() > 0) {
				listView.setSelection(((SectionIndexer) adapter).getPositionForSection(LETTERS[index]));
			}
		}
		return true;
	}
}
