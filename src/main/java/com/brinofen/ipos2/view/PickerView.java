package com.brinofen.ipos2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one text out of a list (months, years, provinces, cities): a list whose tapped row is the
 * choice, reported to the listener.
 */
public class PickerView extends ListView {

	/** Told the chosen text. */
	public interface onSelectListener {
		void onSelect(String text);
	}

	private List<String> data = new ArrayList<String>();
	private onSelectListener selectListener;

	public PickerView(Context context) {
		this(context, null);
	}

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setChoiceMode(CHOICE_MODE_SINGLE);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setItemChecked(position, true);
				if (selectListener != null) {
					selectListener.onSelect(data.get(position));
				}
			}
		});
	}

	/** Shows the texts; null shows none. */
	public void setData(List data) {
		this.data = new ArrayList<String>();
		if (data != null) {
			for (Object item : data) {
				this.data.add(String.valueOf(item));
			}
		}
		setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice,
				this.data));
	}

	public void setOnSelectListener(onSelectListener listener) {
		this.selectListener = listener;
	}
}
