/*
 * Lets the user pick an expiry month and year on two PickerView wheels and writes the choice into
 * a caller's TextView. The wheels show the display lists. Each selection is mapped back through
 * the matching map, from stored key to shown label, and the key is kept in monthStr or yearStr. Ok
 * writes year and month into the target text view and dismisses; cancel only dismisses.
 */
package com.brinofen.ipos2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.view.PickerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择有效期dialog
 */
public class ExpDateDialog extends Dialog {

	private PickerView month_pv;
	private PickerView year_pv;
	TextView expDtText;
	HashMap monthMap = new HashMap();
	HashMap yearMap = new HashMap();
	private ArrayList monthList = new ArrayList();
	private ArrayList yearList = new ArrayList();// 初始化数据
	private Button okBtn;
	private Button cancleBtn;
	/**
	 * Before any selection these hold only what setMonthStr or setYearStr stored, or else null.
	 */
	String monthStr;
	String yearStr;

	public String getMonthStr() {
		return monthStr;
	}

	public String getYearStr() {
		return yearStr;
	}

	//确认
	private android.view.View.OnClickListener okOnClickListener = new android.view.View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// With yearStr 24 and monthStr 06 the text becomes 24年06月; a null field is printed as
			// the word null. It needs expDtText, which only the six-argument constructor sets.
			expDtText.setText(yearStr + "年" + monthStr + "月");

			dismiss();
		}
	};
	
	//取消
	private android.view.View.OnClickListener cancleOnClickListener = new android.view.View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dismiss();
		}
	};

	/**
	 * Leaves expDtText unset and the maps and lists empty.
	 */
	public ExpDateDialog(Context context) {
		super(context);
	}

	public ExpDateDialog(Context context, TextView expDtText, HashMap monthMap,
			HashMap yearMap, ArrayList monthList, ArrayList yearList) {
		super(context);
		this.expDtText = expDtText;
		this.monthList = monthList;
		this.yearList = yearList;
		this.monthMap = monthMap;
		this.yearMap = yearMap;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Resource.getLayoutByName(this.getContext(),
				"dialog_date_picker"));

		month_pv = (PickerView) findViewById(Resource.getIdByName(this.getContext(),
						"month_pv"));
		year_pv = (PickerView) findViewById(Resource.getIdByName(this.getContext(),
						"year_pv"));
		
		okBtn = (Button) findViewById(Resource.getIdByName(this.getContext(),
				"dialogExpdt_ok_button"));
		
		cancleBtn = (Button) findViewById(Resource.getIdByName(this.getContext(),
				"dialogExpdt_cancel_button"));
		
		okBtn.setOnClickListener(okOnClickListener);
		cancleBtn.setOnClickListener(cancleOnClickListener);
		
		// The lists supply the labels shown. Picking a label that is not a value in the matching
		// map leaves the stored key unchanged.
		month_pv.setData(monthList);
		year_pv.setData(yearList);

		month_pv.setOnSelectListener(new PickerView.onSelectListener() {

			@Override
			public void onSelect(String text) {
				// Scans the map for the key whose value equals the selected label. If several keys
				// share that label, the last one visited in HashMap order is kept. A null value in
				// the map throws here.
				for (int i = 0; i < monthMap.size(); i++) {
					for (Object key : monthMap.keySet()) {

						if (monthMap.get(key).equals(text)) {
							monthStr = (String) key;
						}
					}
				}
			}
		});

		year_pv.setOnSelectListener(new PickerView.onSelectListener() {

			@Override
			public void onSelect(String text) {
				// Same lookup for the year wheel, against yearMap.
				for (int i = 0; i < yearMap.size(); i++) {
					for (Object key : yearMap.keySet()) {

						if (yearMap.get(key).equals(text)) {
							yearStr = (String) key;
						}
					}
				}
			}
		});
	}

	public void setMonthStr(String monthStr) {
		this.monthStr = monthStr;
	}

	public void setYearStr(String yearStr) {
		this.yearStr = yearStr;
	}

}
