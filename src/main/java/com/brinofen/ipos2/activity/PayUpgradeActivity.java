/*
 * Lets the user pick the card's issuing province and city for a large-amount payment, accept the
 * agreement, and then request a verification method for the card. initData reads the card record
 * and the order from the launching intent. It decides from CRDPROVTYP and CRDCITYTYP whether a
 * province and a city are required, and it loads the province names in code order. The picker
 * dialog writes names and codes into shared fields, judgePay reads those fields to enable the next
 * button, and payEvent copies the codes into the order before the request is sent. onDone turns
 * the reply into a handler message, and call routes it to either the uplink-SMS screen or the SMS
 * payment screen.
 */
package com.brinofen.ipos2.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.req.GetLargeAmtMsgCodeForKJReq;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.resp.GetMsgCodeForKJResp;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.PullCityXml;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.CalneNixUtil;
import com.brinofen.ipos2.view.PickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 大额支付选择省市
 * */
public class PayUpgradeActivity extends BaseActivity
{
    /**
     * Back button in the layout; it opens the same give-up confirmation as the hardware back key.
     */
    private Button upgrade_return;

    /**
     * Row that shows the chosen province and city. Tapping it opens the picker, and initData hides
     * it when neither value is required.
     */
    private RelativeLayout upgrade_province_rl;

    /**
     * Each of these two initializers takes the current FIRST_VALUE and then advances it, so the
     * failure and success codes differ; call compares what against them.
     */
    public static final int MSG_SEND_FAILD = FIRST_VALUE++;

    public static final int MSG_SEND_SUCCESS = FIRST_VALUE++;

    /** 跳转到选择省市 */
    public static final int GOTOCHOOSEPROVANDCITY = 1;

    /**
     * Card record passed in as "recItem". Its type fields decide what the user must choose, and
     * onDone writes the returned bank agreement code into it before it is forwarded to the next
     * screen.
     */
    private KJRecItem item;

    private long moneyNeedtoAdd;

    /** 大额省市 */
    TextView upgrade_province;

    /** 勾选协议了没 */
    boolean isSelectAgreenProtol = true;

    CheckBox inputCardInfo_upgrade_check;

    Button inputCardInfo_payBtn;

    PullCityXml loadXml;

    /**
     * Order carried in from the intent. payEvent sets its province and city, and it is handed on
     * to whichever screen follows.
     */
    private PayOrderReqBean payOrderReqBean;

    /** 查看快捷相关协议 */
    private TextView inputCardInfo_large_agreement;

    /**
     * provName and cityName hold display names for the label, while provinceStr and cityStr hold
     * the matching map keys; payEvent writes the keys into the order.
     */
    String provName;

    String cityName;

    String provinceStr;

    String cityStr;

    /**
     * Province map from code key to display name; initData replaces this empty map with the loaded
     * one.
     */
    Map provMap = new HashMap();

    /**
     * Cities of the province currently shown in the picker, as code key to name; it is reloaded
     * each time a province is chosen.
     */
    Map cityMap = new HashMap();

    /**
     * City names in ascending key order, which is the list the city picker shows.
     */
    List cityList;

    /**
     * 1 when the card record requires a province, 0 otherwise; judgePay reads it together with
     * cityFlag.
     */
    private int provFlag; // 省是否要加上去

    private int cityFlag; // 市是否要加上去

    /**
     * Province names ordered by their sorted codes. The province picker shows this list, and its
     * middle entry is the default.
     */
    private List provList;

    @Override
    protected void findViews()
    {
        // Resource ids are looked up by name at runtime, so each string here must match a resource
        // name used by the layout.
        setContentView(Resource.getResourceByName(mLayoutClass, "activity_payment_upgrade"));

        upgrade_province = (TextView) findViewById(Resource.getResourceByName(mIdClass, "upgrade_province"));
        inputCardInfo_upgrade_check = (CheckBox) findViewById(Resource.getResourceByName(mIdClass,
                "inputCardInfo_upgrade_check"));
        inputCardInfo_payBtn = (Button) findViewById(Resource.getResourceByName(mIdClass, "inputCardInfo_payBtn"));
        upgrade_province_rl = (RelativeLayout) findViewById(Resource.getResourceByName(mIdClass, "upgrade_province_rl"));
        inputCardInfo_large_agreement = (TextView) findViewById(Resource.getResourceByName(mIdClass,
                "inputCardInfo_large_agreement"));
        upgrade_return = (Button) findViewById(Resource.getResourceByName(mIdClass, "upgrade_return"));

    }

    @Override
    protected void initData()
    {
        Global.debug("PayUpgradeActivity");
        // Both extras are cast without a null check, and item is dereferenced right below, so the
        // launching screen must supply "recItem" and "payOrderReqBean".
        item = (KJRecItem) getIntent().getSerializableExtra("recItem");
        moneyNeedtoAdd = IPOSApplication.STORE_BEAN.moneyNeedToAdd;
        payOrderReqBean = (PayOrderReqBean) getIntent().getSerializableExtra("payOrderReqBean");
        // A type of "0" means the value is not required. When both types are "0", only provFlag is
        // set; cityFlag keeps its default 0 and the row keeps its layout visibility. Example:
        // province "0" with city "1" first hides the row, then the city branch shows it again,
        // leaving provFlag 0 and cityFlag 1.
        if ("0".equals(item.getCRDCITYTYP()) && "0".equals(item.getCRDPROVTYP()))
        {
            provFlag = 0;
        }
        else
        {
            if ("0".equals(item.getCRDPROVTYP()))
            {
                upgrade_province_rl.setVisibility(View.GONE);
                provFlag = 0;
                cityFlag = 0;
            }
            else
            {
                provFlag = 1;
                upgrade_province_rl.setVisibility(View.VISIBLE);
            }
            if ("0".equals(item.getCRDCITYTYP()))
            {
                cityFlag = 0;
            }
            else
            {
                cityFlag = 1;
                upgrade_province_rl.setVisibility(View.VISIBLE);
            }
        }

        loadXml = new PullCityXml(PayUpgradeActivity.this);
        Global.debug("loadXml");
        provList = new ArrayList();

        // Keys are province codes and values are display names; later code maps a chosen name back
        // to its key.
        provMap = loadXml.getProv();
        Global.debug("provMapsize:" + provMap.size());
        if (provMap.size() > 0)
        {
            Object[] key = provMap.keySet().toArray();
            Global.debug("key:" + key);
            // Sorting the keys by natural order fixes the picker order, so provList lists names by
            // ascending code rather than by hash order.
            Arrays.sort(key);
            ArrayList keyList = new ArrayList();
            Global.debug("keylength:" + key.length);
            for (int i = 0; i < key.length; i++)
            {
                Global.debug("key:" + key[i]);
                keyList.add(key[i]);
            }
            Global.debug("keylist:" + keyList);
            for (int i = 0; i < keyList.size(); i++)
            {
                Global.debug("provMap1:" + (String) provMap.get(keyList.get(i)));
                provList.add((String) provMap.get(keyList.get(i)));
            }

            Global.debug("provList:" + provList);

        }

    }

    @Override
    protected void addAction()
    {
        upgrade_return.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showGiveupDialog();
            }
        });

        // 选择省市和城市
        upgrade_province_rl.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                CalneNixUtil.dcTrack("ipos_p3_selectLoc_selectLoc", "300002", "选择省市");
                showExpDtDialog();
                // showExpDtDialog returns as soon as the dialog is shown. This check therefore
                // sees the defaults that method just wrote, the middle province and city, and not
                // the user's final pick; the OK and cancel handlers set the button again.
                if (judgePay())
                {
                    inputCardInfo_payBtn.setEnabled(true);
                }
                else
                {
                    inputCardInfo_payBtn.setEnabled(false);
                }

            }
        });

        // 下一步
        inputCardInfo_payBtn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                CalneNixUtil.dcTrack("ipos_p3_selectLoc_next", "300003", "下一步");
                // 付款处理
                payEvent();

            }
        });

        // 查看快付通协议
        inputCardInfo_large_agreement.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(PayUpgradeActivity.this, KJSeeAgreementActivity.class);
                intent.putExtra("KJType", 1);
                startActivity(intent);
            }
        });

        // 选择协议
        inputCardInfo_upgrade_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // The flag and the checkbox icon switch together, and the next button is
                // re-evaluated so that unchecking disables it at once.
                if (isChecked)
                {
                    isSelectAgreenProtol = true;
                    inputCardInfo_upgrade_check.setButtonDrawable(Resource.getResourceByName(mDrawableClass,
                            "select_but_30px_1"));
                }
                else
                {
                    isSelectAgreenProtol = false;
                    inputCardInfo_upgrade_check.setButtonDrawable(Resource.getResourceByName(mDrawableClass,
                            "select_but_30px_2"));
                }

                if (judgePay())
                {
                    inputCardInfo_payBtn.setEnabled(true);
                }
                else
                {
                    inputCardInfo_payBtn.setEnabled(false);
                }
            }
        });

    }

    @Override
    public void call(int what, Object[] param)
    {

        // Reached through runCallFunctionInHandler from onDone. param[0] is the error text on
        // failure or the response object on success, and the base call still runs afterwards for
        // every code.
        if (what == MSG_SEND_FAILD)
        {
            showErrorDialog((String) param[0]);
        }
        else if (what == MSG_SEND_SUCCESS)
        {
            // isUpLink picks the route: true opens KJUploadSMSActivity with the SMS port and
            // serial number, and false opens WGPaymentGetSmsActivity.
            GetMsgCodeForKJResp resp = (GetMsgCodeForKJResp) param[0];
            // 如果大额支付下发,获取上行短信
            if (resp.isUpLink())
            {
                gotoLargeSms(resp);
            }
            else
            {
                gotoCreditPay();
            }
        }
        super.call(what, param);
    }


    @Override
    public boolean onDone(ResponseBean bean)
    {
        // Stays false unless the 801582 reply carries an SMS serial number. The progress dialog is
        // dismissed before any branch runs.
        boolean flag = false;
        cancelProgressDialog();
        if (super.onDone(bean))
        {
            cancelProgressDialog();
        }
        else
        {
            // When the base class does not handle the reply, only key 801582 is read here. A
            // non-null smsJrnNo marks success, and any other outcome sends the response message
            // down the failure path.
            String key = bean.getRequestKey();
            // 获取短信
            if (key.equals("801582"))
            {
                GetMsgCodeForKJResp resp = (GetMsgCodeForKJResp) bean;
                if (resp.getSmsJrnNo() != null)
                {
                    flag = true;
                    // The agreement code from the reply is stored on item, which gotoCreditPay and
                    // gotoLargeSms pass on, so later screens receive it.
                    item.BNKAGRCD = resp.getBankAgrCd();
                    runCallFunctionInHandler(MSG_SEND_SUCCESS, new Object[] { resp });
                }
                else
                {
                    runCallFunctionInHandler(MSG_SEND_FAILD, new Object[] { resp.getResponseMsg() });
                }
            }
            else
            {
                // Any other request key gets the base class result.
                return super.onDone(bean);
            }
        }
        return flag;
    }

    /**
     * 付款事件
     */
    final void payEvent()
    {
        // Without the agreement, only a message is shown and no request is sent.
        if (!isSelectAgreenProtol)
        {
            showMessageDialog(getString(Resource.getResourceByName(mStringClass, "common_largeAgreement_content")));
        }
        else
        {
            // 重置省市
            if ("0".equals(item.getCRDPROVTYP()))
            {
                // A card that needs no province sends an empty province. Otherwise an empty or
                // null provinceStr stops here with a prompt.
                payOrderReqBean.setCrdProv("");
            }
            else
            {
                if ("".equals(provinceStr) || provinceStr == null)
                {
                    showMessageDialog("请选择银行卡的开户省市");
                    return;
                }

                payOrderReqBean.setCrdProv(provinceStr);

            }

            // The city is optional at this point: when required but not chosen it is still sent as
            // an empty string, whereas a missing province blocks the request.
            if ("0".equals(item.getCRDCITYTYP()))
            {
                payOrderReqBean.setCrdCity("");
            }
            else
            {
                if (!"".equals(cityStr) && cityStr != null)
                {
                    payOrderReqBean.setCrdCity(cityStr);
                }
                else
                {
                    payOrderReqBean.setCrdCity("");
                }
            }

            if (isSelectAgreenProtol == false)
            {
                showErrorDialog("请勾选协议");
            }

            // Reached only with the agreement checked and, where required, a province chosen.
            getLargeMsgCodeRequest();
        }

    }

    /**
     * 获取大额快捷验证码
     */
    private void getLargeMsgCodeRequest()
    {
        // The progress dialog shown here is dismissed at the start of onDone.
        showProgressDialog("正在获取验证方式...");

        String strCrdProv = "";

        String strCrdCity = "";
        // Province and city are read back from the order only when the card requires them, so
        // payEvent must run first to fill them.
        if (!"0".equals(item.CRDPROVTYP))
        {
            strCrdProv = payOrderReqBean.getCrdProv();
        }
        if (!"0".equals(item.CRDCITYTYP))
        {
            strCrdCity = payOrderReqBean.getCrdCity();
        }

        // 卡预留手机号
        String phoneNeedJoin = item.BNKMBLNO;
        // 卡号
        String realNo = item.getCRDNO();
        // 证件号
        String idNo = IPOSApplication.STORE_BEAN.loginRespBean.getIdNo();
        // 持卡人姓名
        String usrName = IPOSApplication.STORE_BEAN.loginRespBean.getUsrCnm();

        String cvv = "";
        String expiryDate = "";

        // The stored CVV and expiry are sent only when CRDTYPE is "1"; any other card type sends
        // both as empty strings.
        if ("1".equals(item.CRDTYPE))
        {
            cvv = item.SIGNCVV;
            expiryDate = item.SIGNEXPDT;
        }

        // 交易币种
        String strFee = "0";
        // Both branches send the amount as a decimal string (for example, 15000 becomes "15000"),
        // the same card number from getCRDNO, and the fixed "0" and "1" arguments. They differ
        // only in the agreement argument: with BINDFLAG "0" the stored BNKAGRCD is sent, otherwise
        // null.
        addProcess("0".equals(item.BINDFLAG) ? new GetLargeAmtMsgCodeForKJReq(
                IPOSApplication.STORE_BEAN.moneyNeedToAdd + "", item.BNKNO, item.BINDTYPE, strFee, item.getCRDNO(),
                cvv, expiryDate, item.CRDTYPE, usrName, idNo, item.SMSTYP, item.BNKAGRCD, phoneNeedJoin, strCrdProv,
                strCrdCity, "1")
                : new GetLargeAmtMsgCodeForKJReq(IPOSApplication.STORE_BEAN.moneyNeedToAdd + "", item.BNKNO,
                        item.BINDTYPE, strFee, realNo, cvv, expiryDate, item.CRDTYPE, usrName, idNo, item.SMSTYP, null,
                        phoneNeedJoin, strCrdProv, strCrdCity, "1"));

    }

    private void gotoCreditPay()
    {
        // Passes the card record, which now holds any returned agreement code, the filled order,
        // payType "2", and an extra whose key and value are both INTENT_GOTOSMS_FROMPAYUPGRADE.
        Intent intent = new Intent(this, WGPaymentGetSmsActivity.class);
        intent.putExtra("bankInfor", item);
        intent.putExtra("payOrderReqBean", payOrderReqBean);
        intent.putExtra("payType", "2");
        intent.putExtra(Global.INTENT_GOTOSMS_FROMPAYUPGRADE, Global.INTENT_GOTOSMS_FROMPAYUPGRADE);
        startActivity(intent);
    }

    // 进入上行短信界面
    private void gotoLargeSms(GetMsgCodeForKJResp resp)
    {

        // Forwards the image URL, SMS port and SMS serial number from the reply, along with the
        // card record and the order.
        Intent intent = new Intent(this, KJUploadSMSActivity.class);
        intent.putExtra("recItem", item);
        intent.putExtra("imageUrl", resp.getImgeUrl());
        intent.putExtra("smsPort", resp.getSmsPort());
        intent.putExtra("smsSerlno", resp.getSmsJrnNo());

        intent.putExtra("payOrderReqBean", payOrderReqBean);
        Global.debug("短信上行");
        startActivity(intent);
    }

    /**
     * 判断快付是否可以点击
     */
    final boolean judgePay()
    {
        // Starts true and is cleared when the agreement is unchecked or a required value is blank.
        // Example: provFlag 1, cityFlag 0 and provinceStr "" give false, while with both flags 0
        // any selection passes.
        boolean flag = true;

        if (isSelectAgreenProtol)
        {
            if (provFlag == 1 && cityFlag == 1)
            {
                if (cityStr == null || cityStr.equals("") || provinceStr == null || provinceStr.equals(""))
                {
                    flag = false;
                }
            }
            else if (provFlag == 0 && cityFlag == 1)
            {
                if (cityStr == null || cityStr.equals(""))
                {
                    flag = false;
                }
            }
            else if (provFlag == 1 && cityFlag == 0)
            {
                if (provinceStr == null || provinceStr.equals(""))
                {
                    flag = false;
                }
            }
            else if (provFlag == 0 && cityFlag == 0)
            {

            }
        }
        else
        {
            flag = false;
        }

        return flag;
    }

    /**
     * 选择省市
     */
    final void showExpDtDialog()
    {
        // Snapshots are taken before the defaults below overwrite the fields, and they are
        // captured as finals for the cancel handler.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        final String oldProvName = provName;
        final String oldCityName = cityName;
        final String oldProvinceStr = provinceStr;
        final String oldCityStr = cityStr;
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window gets the content view, and the pickers and buttons
        // are looked up from that window, not from the activity.
        dialog.show();
        Window window = dialog.getWindow();
        // 设置弹窗内容
        window.setContentView(Resource.getResourceByName(mLayoutClass, "dialog_date_picker"));
        // The date-picker layout is reused: month_pv holds the provinces and year_pv holds the
        // cities.
        final PickerView provpv = (PickerView) window.findViewById(Resource.getResourceByName(mIdClass, "month_pv"));
        final PickerView cityPv = (PickerView) window.findViewById(Resource.getResourceByName(mIdClass, "year_pv"));

        // 确定相应的TextView
        final TextView explain_titleText = (TextView) window.findViewById(Resource.getResourceByName(mIdClass,
                "dialog_explain_titleText"));
        final Button okBtn = (Button) window.findViewById(Resource.getResourceByName(mIdClass, "dialogExpdt_ok_button"));
        final Button cancleBtn = (Button) window.findViewById(Resource.getResourceByName(mIdClass,
                "dialogExpdt_cancel_button"));

        explain_titleText.setText("选择省市");

        provpv.setData(provList);
        // The default is the middle entry; for example, 34 names give index 17. It is applied to
        // the fields immediately, so pressing OK without scrolling selects it.
        provName = (String) provList.get(provList.size() / 2);
        Global.debug("provName=" + provName);
        Set<String> provset = provMap.keySet();

        // Reverse lookup from name to code: the inner scan sets provinceStr to a key whose value
        // equals the name, and the outer loop repeats that scan provMap.size() times with the same
        // outcome.
        for (int i = 0; i < provMap.size(); i++)
        {
            for (String str : provset)
            {
                if (((String) provMap.get(str)).equals(provName))
                {
                    provinceStr = str;
                }
            }
        }

        cityList = new ArrayList();
        // cityMap may be null or empty for a province; in that case the city picker is cleared and
        // hidden.
        cityMap = loadXml.getCity(provName);
        Global.debug("cityMap=" + cityMap);

        if (cityMap != null && cityMap.size() > 0)
        {
            cityPv.setEnabled(true);
            Object[] cityKey = cityMap.keySet().toArray();
            // Same ordering rule as for provinces: city names follow ascending city keys.
            Arrays.sort(cityKey);
            ArrayList cityKeyList = new ArrayList();
            for (int i = 0; i < cityKey.length; i++)
            {
                cityKeyList.add(cityKey[i]);
            }
            for (int i = 0; i < cityKeyList.size(); i++)
            {
                cityList.add((String) cityMap.get(cityKeyList.get(i)));
            }
            cityPv.setData(cityList);
        }
        else
        {
            cityPv.setEnabled(false);
            cityPv.setData(null);
            // INVISIBLE keeps the picker's space in the layout, and the province listener makes it
            // VISIBLE again when the next province has cities.
            cityPv.setVisibility(View.INVISIBLE);
        }

        // The default city is the middle entry of the default province's cities. A province
        // without cities leaves the city blank.
        if (cityList.size() > 0)
        {
            cityName = (String) cityList.get(cityList.size() / 2);
            System.out.println("cityName=" + cityName);
            Set<String> set = cityMap.keySet();

            for (int i = 0; i < cityMap.size(); i++)
            {
                for (String str : set)
                {
                    if (((String) cityMap.get(str)).equals(cityName))
                    {
                        cityStr = str;
                    }
                }
            }
        }
        else
        {
            cityName = "";
            cityStr = "";
        }
        // Choosing a province resets the city to that province's middle entry (for example, 11
        // cities give index 5), so provinceStr and cityStr stay a matching pair while the dialog
        // is open.
        provpv.setOnSelectListener(new PickerView.onSelectListener()
        {
            @Override
            public void onSelect(String text)
            {

                Set<String> provset = provMap.keySet();
                provName = text;
                Global.debug("选择的省=" + provName);
                for (int i = 0; i < provMap.size(); i++)
                {
                    for (String str : provset)
                    {
                        if (((String) provMap.get(str)).equals(text))
                        {
                            provinceStr = str;
                        }
                    }
                }
                cityList = new ArrayList();
                cityMap = loadXml.getCity(provName);
                if (cityMap != null && cityMap.size() > 0)
                {
                    cityPv.setEnabled(true);
                    cityPv.setVisibility(View.VISIBLE);
                    Object[] cityKey = cityMap.keySet().toArray();
                    Arrays.sort(cityKey);
                    ArrayList cityKeyList = new ArrayList();
                    for (int i = 0; i < cityKey.length; i++)
                    {
                        cityKeyList.add(cityKey[i]);
                    }
                    for (int i = 0; i < cityKeyList.size(); i++)
                    {
                        cityList.add((String) cityMap.get(cityKeyList.get(i)));
                    }
                    cityName = (String) cityList.get(cityList.size() / 2);
                    Set<String> set = cityMap.keySet();
                    for (int i = 0; i < cityMap.size(); i++)
                    {
                        for (String code : set)
                        {
                            if (((String) cityMap.get(code)).equals(cityName))
                            {
                                cityStr = code;
                            }
                        }
                    }
                    Global.debug("选择的市=" + cityName);
                    cityPv.setData(cityList);
                }
                else
                {
                    cityName = "";
                    cityStr = "";
                    cityPv.setEnabled(false);
                    cityPv.setData(null);
                    cityPv.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Only the city changes here, and it is looked up in the cityMap of the province chosen
        // last.
        cityPv.setOnSelectListener(new PickerView.onSelectListener()
        {
            @Override
            public void onSelect(String text)
            {
                cityName = text;

                for (int i = 0; i < cityMap.size(); i++)
                {
                    for (String str : (Set<String>) cityMap.keySet())
                    {
                        if (((String) cityMap.get(str)).equals(text))
                        {
                            cityStr = str;
                        }
                    }
                }
            }
        });
        // Sets the label from the names: province and city joined by "-", the province alone when
        // the city is blank, or the placeholder when no province is set. The codes were already
        // written by the listeners or the defaults.
        okBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (StreamsUtils.isStrNotBlank(provName))// 只选择了省
                {
                    if (StreamsUtils.isStrNotBlank(cityName))// 选择了省市
                    {
                        upgrade_province.setText(provName + "-" + cityName);
                    }
                    else
                    {
                        upgrade_province.setText(provName);
                    }
                }
                else
                {
                    upgrade_province.setText("选择银行卡的开户省市");
                }
                if (judgePay())
                {
                    inputCardInfo_payBtn.setEnabled(true);
                }
                else
                {
                    inputCardInfo_payBtn.setEnabled(false);
                }
                dialog.dismiss();
            }
        });

        // The select listeners have already written provinceStr and cityStr, so cancel restores
        // the values held before the dialog opened. It then resets the button from the label text.
        cancleBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                provName = oldProvName;
                cityName = oldCityName;
                provinceStr = oldProvinceStr;
                cityStr = oldCityStr;
                // 如果省市一个都没有选则支付按钮不可用
                if (upgrade_province.getText().toString().trim().equals("选择银行卡的开户省市"))
                {
                    // The button state follows the label alone: the placeholder text disables it
                    // and any other label enables it.
                    inputCardInfo_payBtn.setEnabled(false);
                }
                else
                {
                    inputCardInfo_payBtn.setEnabled(true);
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * 显示关闭此页面窗口
     */
    final void showGiveupDialog()
    {
        // The confirm action reports result "2001" and then calls Global.exit; null is passed as
        // the dialog's last argument.
        new ConfirmDialog(this, "提示", "确认放弃支付?", new View.OnClickListener()
        {
            public void onClick(View v)
            {

                // With a registered payResultCall, the result goes to it through a new
                // ResultManager. Without one, the result is set on the shared ResultManager
                // instance instead.
                if (IPOSApplication.STORE_BEAN.payResultCall != null)
                {
                    ResultManager resultManager = new ResultManager();
                    ResultBean bean = new ResultBean("2001");

                    resultManager.setResult(bean);
                    IPOSApplication.STORE_BEAN.payResultCall.payResult(resultManager.getResult());

                }
                else
                {
                    ResultManager resultManager = ResultManager.getInstance();
                    ResultBean bean = new ResultBean("2001");
                    resultManager.setResult(bean);
                }

                Global.exit();

            }
        }, null).show();
    }

    /**
     * 按键点击 backBtn
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is consumed, so the activity stays open until the user confirms; other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            showGiveupDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }
}
