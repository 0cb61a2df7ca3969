/*
 * Shows a province or city picker with a grouped list, a letter side bar, and a search box that
 * filters by name or pinyin prefix. The groups come from a cached file, from XML assets, or from a
 * list requested from the service. Each source replaces or fills cityGroups and posts message 2,
 * which hands the groups to the adapter and shows the list. Static methods take the activity as a
 * parameter so handler, task and listener classes can reach its private state and helpers.
 * onCreate must run first, because it builds the views and handler these methods use, then starts
 * the CityLoadTask thread.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.component.SideBar;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.CityClickListener;
import unnamed.CityCodeLoader;
import unnamed.CityFocusListener;
import unnamed.CityInfo;
import unnamed.CityItemClickListener2;
import unnamed.CityListAdapter;
import unnamed.CityListRefreshTask;
import unnamed.CityListResult;
import unnamed.CityLoadTask;
import unnamed.CityRefreshCallback;
import unnamed.FileStorage;
import unnamed.Logger2;
import unnamed.MocamSettings;
import unnamed.ProvinceInfo;
import unnamed.SelectCityHandler;
import unnamed.ThemeBackgroundHelper;
import unnamed.XmlParser;
import unnamed.XmlUtils;

public class SelectCityActivity extends BaseActivity implements TextWatcher {
    private static final String TAG = SelectCityActivity.class.getSimpleName();

    /**
     * Created in onCreate, and passed to the service and used for messages 0, 2, 3 and 22275.
     */
    private SelectCityHandler handler;
    /**
     * Flat list of every city read from the cache file; replaced as a whole in
     * readCityListFromFile.
     */
    private ArrayList allCities;
    public static String getTag() {
		return TAG;
	}

	private CityListAdapter cityAdapter;
    private TextView reloadText;
    private EditText searchEdit;
    private View loadingView;
    private ListView cityListView;
    private CityCodeLoader cityManager;
    private SideBar sideBar;
    private TextView letterOverlay;
    private WindowManager windowManager;
    /**
     * Groups the adapter shows when the search is empty, and the source that onTextChanged filters
     * from.
     */
    private List cityGroups;
    /**
     * Intent extra "type": 101 (the default) selects provinces and hides the city info layout, and
     * 102 selects cities.
     */
    private int cityType;
    private View contentView;
    private View emptyView;
    /**
     * Time of the last successful list request, read from preferences. 0 means none has been
     * stored yet.
     */
    private long updateTime;

    public static SelectCityHandler getHandler(SelectCityActivity activity) {
		return activity.handler;
	}

    /**
     * Runs handler messages for the activity. 0 hides the keyboard when a view holds the focus.
     * 2 shows the built groups. 3 refreshes from the service after the file load. 22275
     * stores the update time and starts a refresh thread.
     */
    public static void handleMessage(SelectCityActivity activity, int what, int arg1, Object obj) {
        // Logged for every message, including codes that fall to the default and do nothing.
        Logger2.debug(TAG, "handleMessage:" + what + ":" + arg1 + ":" + obj);
        switch (what) {
            case 0:
                // Without a focused view there is no window token to close the keyboard with.
                if (activity.getCurrentFocus() == null) {
                    break;
                }
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case 2:
                Logger2.debug(TAG, "MSG_GET_CITY_LIST_FINISH");
                // A failure to set the groups is logged, and the list is still made visible below.
                try {
                    Logger2.debug(TAG, "group.size=" + activity.cityGroups.size());
                    activity.cityAdapter.setGroups(activity.cityGroups);
                } catch (Exception e) {
                    Logger2.debug(TAG, e.getMessage());
                }
                activity.loadingView.setVisibility(View.GONE);
                activity.contentView.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
                break;
            case 3:
                Logger2.debug(TAG, "MSG_LOADING_LIST_FROM_FILE_FINISH");
                activity.refreshCityList();
                break;
            // Stores the current time under the key onCreate reads for the loading hint, then
            // rebuilds the list on a new thread.
            case 22275:
                Logger2.debug(TAG, "MSGCODE_GET_TENANT_CITY_LIST_SUCCEED");
                long now = System.currentTimeMillis();
                SharedPreferences.Editor editor = activity.getSharedPreferences("cmcc_wallet.pref",
                        Context.MODE_PRIVATE).edit();
                editor.putLong("citylist_update_time", now);
                editor.commit();
                new Thread(new CityListRefreshTask(activity)).start();
                break;
            default:
                break;
        }
    }

    public static void startRefresh(SelectCityActivity activity) {
        activity.refreshCityList();
    }

    public static View getLoadingView(SelectCityActivity activity) {
        return activity.loadingView;
    }

    public static View getContentView(SelectCityActivity activity) {
        return activity.contentView;
    }

    public static View getEmptyView(SelectCityActivity activity) {
        return activity.emptyView;
    }

    public static CityCodeLoader getCityManager(SelectCityActivity activity) {
        return activity.cityManager;
    }

    public static int getCityType(SelectCityActivity activity) {
        return activity.cityType;
    }

    // 从本地缓存文件读取城市列表并分组
    public static void readCityListFromFile(SelectCityActivity activity) {
        Logger2.debug(TAG, "readCityListFromFile");
        String content = FileStorage.readFile(activity, "cityList.dat");
        if (!TextUtils.isEmpty(content)) {
            List provinces = XmlUtils.getList(XmlParser.parse(content), "provinceinf", ProvinceInfo.class);
            ArrayList newCities = new ArrayList();
            List newGroups = new ArrayList();
            for (ProvinceInfo province : (List<ProvinceInfo>) provinces) {
                // Copies province fields onto each city: provinceCode becomes sortOrder,
                // pinyinInitials becomes remark, pinyin becomes region and provinceName becomes
                // province.
                for (CityInfo cityInfo : province.cityList) {
                    cityInfo.sortOrder = province.provinceCode;
                    cityInfo.remark = province.pinyinInitials;
                    cityInfo.region = province.pinyin;
                    cityInfo.province = province.provinceName;
                    newCities.add(cityInfo);
                }
            }
            // The first group holds one placeholder entry with cityCode and sortOrder -1 and a
            // name from select_city_string_1. The second group holds every city from the file.
            CityListResult firstGroup = new CityListResult();
            CityInfo firstCity = new CityInfo();
            firstGroup.message = activity.getString(R.string.select_city_string_2);
            firstGroup.cities = new ArrayList();
            firstCity.cityCode = -1;
            firstCity.sortOrder = -1;
            firstCity.cityName = activity.mAppContext.getString(R.string.select_city_string_1);
            firstCity.province = activity.mAppContext.getString(R.string.select_city_string_1);
            firstGroup.cities.add(firstCity);
            newGroups.add(firstGroup);
            CityListResult cityGroup = new CityListResult();
            cityGroup.message = activity.getString(R.string.select_city_string_6);
            // The lists are built apart and swapped in whole, so the adapter and the search never
            // read a list while it is being filled.
            cityGroup.cities = newCities;
            newGroups.add(cityGroup);
            activity.allCities = newCities;
            activity.cityGroups = newGroups;
            Logger2.debug(TAG, "mGroupList.size=" + activity.cityGroups.size());
            activity.handler.sendEmptyMessage(2);
        }
    }

    public static long getUpdateTime(SelectCityActivity activity) {
        return activity.updateTime;
    }

    // 从assets中的省份列表生成分组
    public static void loadCityGroupsFromAssets(SelectCityActivity activity) {
        getCityManager(activity).loadCityCodes();
        CityListResult currentGroup = new CityListResult();
        CityListResult hotGroup = new CityListResult();
        CityListResult provinceGroup = new CityListResult();
        activity.cityGroups.clear();
        int cityCode = MocamSettings.getInstance(activity).getCity();
        // The current-city group is added only when settings hold a nonzero city code. Its names
        // come from CityCodeLoader lookups by that code.
        if (cityCode != 0) {
            currentGroup.message = activity.getString(R.string.select_city_string_3);
            currentGroup.cities = new ArrayList();
            CityInfo cityInfo = new CityInfo();
            cityInfo.cityCode = cityCode;
            cityInfo.sortOrder = cityCode;
            cityInfo.cityName = CityCodeLoader.getDistrictName(cityCode);
            cityInfo.province = CityCodeLoader.getProvinceName(cityCode);
            currentGroup.cities.add(cityInfo);
            activity.cityGroups.add(currentGroup);
        }
        hotGroup.message = activity.getString(R.string.select_city_string_4);
        // Each asset file gives one group. A read failure there yields an empty or partial group
        // rather than an exception.
        hotGroup.cities = activity.loadCitiesFromAssets("hotprovincelist.xml");
        provinceGroup.message = activity.getString(R.string.select_city_string_5);
        provinceGroup.cities = activity.loadCitiesFromAssets("provincelist.xml");
        activity.cityGroups.add(hotGroup);
        activity.cityGroups.add(provinceGroup);
        activity.handler.sendEmptyMessage(2);
    }

    public static CityListAdapter getAdapter(SelectCityActivity activity) {
        return activity.cityAdapter;
    }

    // 有本地缓存时显示列表，否则显示重新加载
    public static void showCachedOrEmptyView(SelectCityActivity activity) {
        activity.loadingView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(FileStorage.readFile(activity, "cityList.dat"))) {
            activity.loadingView.setVisibility(View.GONE);
            activity.contentView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.loadingView.setVisibility(View.GONE);
            activity.contentView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        }
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // Any type other than 101 or 102 keeps the layout's default title.
        cityType = getIntent().getIntExtra("type", 101);
        TextView tvTitle = (TextView) findViewById(R.id.title_text);
        if (cityType == 101) {
            findViewById(R.id.city_info_layout).setVisibility(View.GONE);
            tvTitle.setText(R.string.scan_select_province_title);
        } else if (cityType == 102) {
            tvTitle.setText(R.string.scan_select_city_title);
        }

        // The hint shows the stored update time, or the current time when none has been stored
        // (0).
        updateTime = getSharedPreferences("cmcc_wallet.pref",
                Context.MODE_PRIVATE).getLong("citylist_update_time", 0L);
        cityManager = new CityCodeLoader(this);
        allCities = new ArrayList();
        cityGroups = new ArrayList();
        cityListView = (ListView) findViewById(R.id.city_list);
        sideBar = (SideBar) findViewById(R.id.sidebar);
        sideBar.setVisibility(View.VISIBLE);
        cityAdapter = new CityListAdapter(this);

        searchEdit = (EditText) findViewById(R.id.search_edit_text);
        searchEdit.addTextChangedListener(this);

        loadingView = findViewById(R.id.loading);
        TextView loadingHintView = (TextView) loadingView.findViewById(R.id.loading_text);
        String strFmt = getString(R.string.select_city_loading_hint);
        Date updateDate = null;
        if (updateTime > 0.0001) {
            updateDate = new Date(updateTime);
        } else {
            updateDate = new Date();
        }
        // Formats in the Chinese locale as year-month-day hour:minute, for example "2024-01-02
        // 09:05"; the result fills the format string's placeholder.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String updateTimeRet = formatter.format(updateDate);
        loadingHintView.setText(String.format(strFmt, updateTimeRet));

        handler = new SelectCityHandler(this);
        searchEdit.setOnFocusChangeListener(new CityFocusListener(this));
        letterOverlay = new TextView(this);
        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // The floating letter view is neither focusable nor touchable, so touches pass through to
        // the list. It is added to the window manager directly, and onDestroy must remove it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        windowManager.addView(letterOverlay, lp);

        cityListView.setAdapter(cityAdapter);
        // 设置右方触摸监听
        sideBar.setListView(cityListView);
        sideBar.setLetterView(letterOverlay);
        cityListView.setOnItemClickListener(new CityItemClickListener2(this));
        // Starts background loading while the remaining views are looked up on this thread.
        new Thread(new CityLoadTask(this)).start();
        emptyView = findViewById(R.id.empty_layout);
        reloadText = (TextView) emptyView.findViewById(R.id.refresh_text);
        contentView = findViewById(R.id.select_city_view_1);
        reloadText.setOnClickListener(new CityClickListener(this));
        // 设置下划线
        SpannableString spannableString = new SpannableString(getText(R.string.scan_refresh));
        // Colours and underlines scan_refresh from character 8 to its end, so the string must be
        // at least 8 characters long.
        spannableString.setSpan(new ForegroundColorSpan(
                getResources().getColor(R.color.blue_font)), 8,
                getText(R.string.scan_refresh).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 8,
                getText(R.string.scan_refresh).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        reloadText.setText(spannableString);
        // 设置标题的字为粗体
        tvTitle.getPaint().setFakeBoldText(true);
        setSkin();
        // The list stays hidden until message 2 or showCachedOrEmptyView makes it visible.
        contentView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The overlay was added to the window manager in onCreate; leaving it would keep the view
        // attached after the activity is gone.
        windowManager.removeView(letterOverlay);
        letterOverlay = null;
    }

    /**
     * When the service is ready, it asks for the list with the handler as the reply target. A
     * return of -1 hides the spinner, and any other value shows it. Otherwise it connects first,
     * with CityRefreshCallback.
     */
    private void refreshCityList() {
        Logger2.debug(TAG, "getCityList");
        if (getMocamService().isServiceReady()) {
            final int ret = getMocamService().requestCityList(handler);
            if (ret == -1) {
                loadingView.setVisibility(View.GONE);
            } else {
                loadingView.setVisibility(View.VISIBLE);
            }
        } else {
            getMocamService().connect(new CityRefreshCallback(this));
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 转为小写，输入数字后马上清除
        String sText = s.toString().toLowerCase();
        Pattern p = null;
        Matcher m;
        p = Pattern.compile("[0-9]");
        m = p.matcher(sText);
        // Every digit is removed. For example, "a1b" becomes "ab". setText here fires this
        // watcher again with the shortened text.
        if (m.find()) {
            sText = m.replaceAll("");
            searchEdit.setText(sText);
            searchEdit.setSelection(sText.length());
        }
        // An empty search shows the side bar. Because every string starts with "", every city in
        // every group then matches.
        String text = sText.trim();

        // 有输入时隐藏右侧字母列
        if (text == null || text.equals("")) {
            sideBar.setVisibility(View.VISIBLE);
        } else {
            sideBar.setVisibility(View.GONE);
        }

        // Builds new groups from cityGroups, keeping each group's title. A group is kept only if
        // at least one city's name, pinyin or initials starts with the text. For example, "bj"
        // keeps cities whose initials begin with "bj".
        try {
            List groupList = new ArrayList();
            for (Iterator it = cityGroups.iterator(); it.hasNext();) {
                CityListResult group = (CityListResult) it.next();
                List srcCities = group.cities;
                ArrayList cities = new ArrayList();
                for (int i = 0, cnt = srcCities.size(); i < cnt; i++) {
                    CityInfo cityInfo = (CityInfo) srcCities.get(i);
                    boolean matches = cityInfo.cityName.startsWith(text)
                            || cityInfo.pinyin.startsWith(text)
                            || cityInfo.pinyinInitials.startsWith(text);
                    if (matches) {
                        cities.add(cityInfo);
                    }
                }
                if (cities.size() > 0) {
                    CityListResult g = new CityListResult();
                    g.message = group.message;
                    g.cities = cities;
                    groupList.add(g);
                }
            }
            cityAdapter.setGroups(groupList);
        } catch (Exception e) {
            Logger2.debug(TAG, e.getMessage());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    // 从assets文件夹中读取xml并分析
    private List loadCitiesFromAssets(String fileName) {
        List result = new ArrayList();
        InputStream inputStream = null;
        try {
            Resources res = getResources();
            AssetManager am = res.getAssets();
            inputStream = am.open(fileName);
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = builder.parse(inputStream);
            Element rootElement = doc.getDocumentElement();
            NodeList childNodes = rootElement.getChildNodes();
            for (int j = 0; j < childNodes.getLength(); j++) {
                Node childNode = childNodes.item(j);
                // 筛选节点
                if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element childElement = (Element) childNode;

                    // 省份名
                    String pName = childElement.getAttribute("name");
                    // A non-numeric id throws, ending the loop; the elements read so far are still
                    // returned.
                    int pId = Integer.parseInt(childElement.getAttribute("id"));
                    String pSN = childElement.getAttribute("pinyin");
                    String pJC = childElement.getAttribute("pinyinszm");
                    CityInfo city = new CityInfo();
                    city.cityName = pName;
                    city.province = pName;
                    city.cityCode = pId;
                    city.sortOrder = pId;
                    city.pinyin = pSN;
                    city.pinyinInitials = pJC;
                    city.region = city.pinyin;
                    city.remark = city.pinyinInitials;
                    result.add(city);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed here whether parsing succeeded or failed, so the asset stream is not left
            // open.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    @Override
    public void setSkin() {
        // Applies the theme background to the city_selected view before the base class applies its
        // own skin.
        ThemeBackgroundHelper.setThemeBackground(mContext, findViewById(R.id.city_selected));
        super.setSkin();
    }
}
