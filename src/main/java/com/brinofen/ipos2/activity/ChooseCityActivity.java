/*
 * Lets the user pick a province and then a city from the data that LoadCityXml provides. It
 * returns their codes and names to the caller with setResult(CHOOSECITYSUCCESS). Both sets are
 * maps from code to name. Their names, ordered by sorted code, fill the spinners, and a chosen
 * name is mapped back to its code by scanning the map values. Picking a province rebuilds cityMap
 * and cityList, which the city listener then indexes, so the city spinner always reflects the
 * latest province. The "provFlag" and "cityFlag" extras hide each row when they are 0.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.LoadCityXml;
import com.brinofen.ipos2.util.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCityActivity extends BaseActivity {
	/**
	 * Keys are codes and values are display names; the same layout holds for cityMap.
	 */
	Map provMap = new HashMap(); 	//省份列表
	Map cityMap = new HashMap(); 	//城市列表
	List cityList;					//城市name列表
	List provList;					//省份name列表
	LoadCityXml loadXml;				//解析类对象
	private Spinner spinner_provinces; 	//省级列表
    Spinner spinner_city;		//市级列表
    String provName ;			//省份name
    String cityName ;			//城市name
	String provStr ;			//省份编号
	String cityStr ;			//城市编号

	private Button chooseCity_ok;
	
	private LinearLayout upgrade_choose_provll;
	private LinearLayout upgrade_choose_cityll;
	private int provFlag;
	private int cityFlag;

	

    @Override
	protected void findViews() {
    	setContentView(Resource.getResourceByName(mLayoutClass, "activity_upgrade_choosecity"));
    	 	spinner_provinces = (Spinner)findViewById(Resource.getResourceByName(mIdClass, "spinner_provinces"));
    	 	spinner_city = (Spinner)findViewById(Resource.getResourceByName(mIdClass, "spinner_city"));
    	 	chooseCity_ok = (Button) findViewById(Resource.getResourceByName(mIdClass, "chooseCity_ok"));
    	 	upgrade_choose_provll = (LinearLayout)findViewById(Resource.getResourceByName(mIdClass, "upgrade_choose_provll"));
    	 	upgrade_choose_cityll = (LinearLayout)findViewById(Resource.getResourceByName(mIdClass, "upgrade_choose_cityll"));
		
	}
	@Override
	protected void addAction() {
		// Sends whatever codes and names the listeners last set. Any of them may be null if no
		// item was ever selected or the province has no cities.
		chooseCity_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("provStr", provStr);
				intent.putExtra("cityStr", cityStr);
				intent.putExtra("provName", provName);
				intent.putExtra("cityName", cityName);
				setResult(CHOOSECITYSUCCESS,intent);
				finish();
			}
		});

    	 	spinner_provinces
    	 	.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
    	 		public void onItemSelected(AdapterView<?> parent, View view,
                        int position, long id) {
   	 		provName = (String)provList.get(position);
    	 	 // A reverse lookup by name. If two codes share a name, the one met last in HashMap
    	 	 // iteration order wins.
    	 	 for (Object stationName : provMap.keySet()) {
	 			if(provName.equals(provMap.get(stationName))){
	 				provStr = (String) stationName;
	 			}
   	 		}
    	 	 
   	 		// A new list is needed before getAdapter, because the adapter binds to whatever
   	 		// cityList refers to when it is created.
   	 		cityList=new ArrayList();
	    	cityMap = loadXml.getCity(provName);
	    	// With no cities, the spinner is emptied and disabled, and cityName and cityStr are
	    	// cleared.
	    	if(cityMap!=null&&cityMap.size() > 0){
	    		spinner_city.setEnabled(true);
	    		
    	 		// The names are ordered by their sorted codes. For example, keys "02" and "01"
    	 		// give the name of "01" first. Arrays.sort needs the keys to be mutually
    	 		// Comparable.
    	 		Object[] keys = cityMap.keySet().toArray();
    		     Arrays.sort(keys);
    		     List temp = new ArrayList();
    		     for (int i = 0; i < keys.length; i++) {
    		      temp.add(keys[i]);
    		     }
    		    
    		     for (int i = 0; i < temp.size(); i++) {
    		    	 cityList.add(cityMap.get(temp.get(i)));
    		     }
		    	spinner_city.setAdapter(getAdapter());
	    	}else{
	    		spinner_city.setAdapter(getAdapter());
	    		spinner_city.setEnabled(false);
	    		cityName = null;
	    		cityStr = null;
	    	}
    	 	}

			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
    	 	
    	 	/**
    	 	 * spinner_city的事件监听器，选择城市
    	 	 */
    	 	spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					
					// The position is valid only because cityList was filled in the same order the
					// current adapter shows.
					cityName = (String)cityList.get(position);
		    	 	 for (Object stationName : cityMap.keySet()) {
				 			if(cityName.equals(cityMap.get(stationName))){
				 				cityStr = (String) stationName;
				 			}
					 		
					 	}
					 	
				}

				public void onNothingSelected(AdapterView<?> parent) {
					
					
				}
    	 		
    	 	});
	}
	@Override
	protected void initData() {
		provList=new ArrayList();
		// getInt returns 0 for an absent extra, so a missing flag hides that row.
		provFlag = getIntent().getExtras().getInt("provFlag");
		cityFlag = getIntent().getExtras().getInt("cityFlag");
		if(provFlag == 0){
			upgrade_choose_provll.setVisibility(View.GONE);
		}else{
			upgrade_choose_provll.setVisibility(View.VISIBLE);
		}
		if(cityFlag == 0){
			upgrade_choose_cityll.setVisibility(View.GONE);
		}else{
			upgrade_choose_cityll.setVisibility(View.VISIBLE);
		}
		loadXml = new LoadCityXml(this);
		provMap = loadXml.getProv(); //获取省列表
		 
		    // With no provinces, no adapter is set and no selection event fires, so every returned
		    // value stays null.
		    if(provMap.size() > 0){
		     Object[] keys = provMap.keySet().toArray();
		     Arrays.sort(keys);
		     List temp = new ArrayList();
		     for (int i = 0; i < keys.length; i++) {
		      temp.add(keys[i]);
		     }
		     for (int i = 0; i < temp.size(); i++) {
		    	 provList.add(provMap.get(temp.get(i)));
		     }
		      
		     ArrayAdapter provAdapter = new ArrayAdapter(ChooseCityActivity.this, android.R.layout.simple_spinner_item, provList);
		     spinner_provinces.setAdapter(provAdapter);
		    }
	}
	
	/**
	 * Each call wraps the current cityList in a new adapter; nothing is reused between provinces.
	 */
	public ArrayAdapter getAdapter(){
		return new ArrayAdapter(ChooseCityActivity.this, android.R.layout.simple_spinner_item, cityList);
	}
}
