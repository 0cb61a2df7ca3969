/*
 * Declares 861 int constants in one final class and nothing else: no methods, no instance state,
 * and nothing here reads the values. Every value has 0x7f0b as its upper 16 bits, so the values
 * differ only in their low 16 bits, which run from 0x0156 to 0x088a. Each field is static, final
 * and set from a constant expression, so Java treats it as a compile-time constant and copies the
 * number into every class that reads it. A changed value therefore reaches a reader only after
 * that reader is recompiled. Names fall under the prefixes cyber_electronic_ (366 entries) and
 * ipos_ (478 entries), plus 17 unprefixed ones.
 */
package com.mobile.carrier.lottery;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so the compiler adds
 * a public no-argument one; an instance would hold no state, and every use goes through the class
 * name. Because each field is a constant variable, it may serve as a case label in a switch. Two
 * labels in one switch that share a value fail to compile, so reusing a number between names that
 * are switched on together breaks the caller's build.
 */
public final class R$id {
    /**
     * This is the highest value in the class: 0x7f0b0000 is 2131427328, and adding 0x088a (2186)
     * gives 2131429514. The top byte is 0x7f, below 0x80, so this value and every other one here
     * is a positive int. cyber_electronic_action_settings sits one below it, at 0x0889.
     */
    public static final int action_settings=0x7f0b088a;
    /**
     * These two names lack the ipos_ prefix, yet their values fall inside the run 0x0419 to 0x0422
     * shared with ipos_bank_list_title, ipos_GWKJbank_orders_content and
     * ipos_bank_list_orders_info. payAmout is 0x041d and orderNo is 0x041e, so value order here is
     * the reverse of declaration order.
     */
    public static final int bank_list_orderNo=0x7f0b041e;
    public static final int bank_list_payAmout=0x7f0b041d;
    /**
     * Container1 (0x0282), Container2 (0x0283) and the unprefixed container (0x0284) are
     * consecutive. The run carries on through electronicCardLayout 0x0285, item_more_image 0x0286,
     * item_more_text 0x0287, integrationExchangeElectronicLayout 0x0288, helpCenterLayout 0x0289
     * and allMerchantMap 0x028a.
     */
    public static final int container=0x7f0b0284;
    public static final int cyber_electronic_Container1=0x7f0b0282;
    public static final int cyber_electronic_Container2=0x7f0b0283;
    /**
     * FreshText (0x016e) lies between the unprefixed freshButton (0x016d) and
     * cyber_electronic_titlename (0x016f). This shows that neighbours by value can sit far apart
     * in declaration order.
     */
    public static final int cyber_electronic_FreshText=0x7f0b016e;
    public static final int cyber_electronic_Radiogroup=0x7f0b027e;
    public static final int cyber_electronic_RelativeLayout_Item=0x7f0b0255;
    /**
     * acceptSplitMoney (0x019d) belongs to the consecutive run 0x019a to 0x01a5. That run runs
     * splitList, splitMoneyEditText, continueSplitButton, acceptSplitMoney, splitOfTimes,
     * submitSplit, splitPromptText, buySuccessTextView, submitReturnButton, electronicCardPhone,
     * electronicCardPassword and submitActivateButton, in that value order.
     */
    public static final int cyber_electronic_acceptSplitMoney=0x7f0b019d;
    public static final int cyber_electronic_accountText=0x7f0b0274;
    /**
     * This value (0x0889) is one of only four cyber_electronic_ values above 0x02c8. The other
     * three are myelectronic 0x06f5, guide 0x06f6 and help 0x06f7. Every other entry with this
     * prefix lies between 0x0156 and 0x02c8.
     */
    public static final int cyber_electronic_action_settings=0x7f0b0889;
    public static final int cyber_electronic_activeLayout=0x7f0b01c8;
    public static final int cyber_electronic_adcontent=0x7f0b0158;
    /**
     * addresslist (0x015d) sits in the low run that opens the cyber_electronic_ range: appname
     * 0x0156, title_layout 0x0157, adcontent 0x0158, surebacklayout 0x0159, sureback 0x015a,
     * relativeLayout1 0x015b, tv_title 0x015c, then tv_name 0x015e, iv_default 0x015f,
     * tv_mobileNumber 0x0160, tv_addressDetail 0x0161, cityListText 0x0162, contactlist 0x0163,
     * cityslist 0x0164 and sideBar 0x0165.
     */
    public static final int cyber_electronic_addresslist=0x7f0b015d;
    public static final int cyber_electronic_allLocalMerchantButton=0x7f0b0270;
    public static final int cyber_electronic_allMerchantList=0x7f0b0271;
    public static final int cyber_electronic_allMerchantMap=0x7f0b028a;
    public static final int cyber_electronic_allNetworkMerchantButton=0x7f0b026f;
    public static final int cyber_electronic_allOtherStoreList=0x7f0b02bf;
    public static final int cyber_electronic_allWebShopList=0x7f0b02c8;
    /**
     * The ans entries step by 3 (0x022c, 0x022f, 0x0232, 0x0235) because each one comes after its
     * qus and qusImage partner in value order. For any n from 1 to 4, ans n equals qus n plus 2.
     */
    public static final int cyber_electronic_ans1=0x7f0b022c;
    public static final int cyber_electronic_ans2=0x7f0b022f;
    public static final int cyber_electronic_ans3=0x7f0b0232;
    public static final int cyber_electronic_ans4=0x7f0b0235;
    /**
     * appname holds 0x0156 (342 in the low half). No smaller value appears in the class, so the
     * lowest constant is 0x7f0b0156, which is 2131427670.
     */
    public static final int cyber_electronic_appname=0x7f0b0156;
    public static final int cyber_electronic_autoTransEleButton=0x7f0b0210;
    public static final int cyber_electronic_backApp=0x7f0b02c4;
    public static final int cyber_electronic_balanceofmyelectronicticket=0x7f0b01cb;
    public static final int cyber_electronic_bmapsView=0x7f0b02be;
    public static final int cyber_electronic_bottomlayout=0x7f0b02c2;
    /**
     * btnSltCntAll (0x018d) closes the consecutive run that begins at electronicExchangeNextButton
     * 0x0186. In between come mobileMark 0x0187, intergrationNumber 0x0188, ratio_of_exchange
     * 0x0189, popinfo 0x018a, textcache 0x018b and popdown 0x018c, making eight values in all.
     */
    public static final int cyber_electronic_btnSltCntAll=0x7f0b018d;
    public static final int cyber_electronic_buyEelctronicLoadAgainButton=0x7f0b020c;
    public static final int cyber_electronic_buyEelctronicLoadAgainLayout=0x7f0b020b;
    public static final int cyber_electronic_buyElectronicLayout=0x7f0b01d2;
    public static final int cyber_electronic_buySuccessTextView=0x7f0b01a1;
    public static final int cyber_electronic_canExchangeMoney=0x7f0b023e;
    public static final int cyber_electronic_catalog=0x7f0b0240;
    /**
     * cb_select (0x0194) is part of the run 0x0193 to 0x0199: selectallbutton, cb_select, dd,
     * seekbar_discount, discount_submit, electricityName and electricityMoney. That run comes
     * straight after the dialog entries that end at 0x0192.
     */
    public static final int cyber_electronic_cb_select=0x7f0b0194;
    public static final int cyber_electronic_child_title1=0x7f0b0228;
    public static final int cyber_electronic_cityListText=0x7f0b0162;
    public static final int cyber_electronic_cityslist=0x7f0b0164;
    public static final int cyber_electronic_classifyLayout=0x7f0b0261;
    public static final int cyber_electronic_classifySiftButton=0x7f0b01b9;
    public static final int cyber_electronic_close=0x7f0b01c5;
    public static final int cyber_electronic_confirmExchangeButton=0x7f0b0239;
    public static final int cyber_electronic_consumeIntegration=0x7f0b0237;
    public static final int cyber_electronic_contact=0x7f0b01ee;
    public static final int cyber_electronic_contactlist=0x7f0b0163;
    public static final int cyber_electronic_continueSplitButton=0x7f0b019c;
    public static final int cyber_electronic_dd=0x7f0b0195;
    public static final int cyber_electronic_defaultMerchant=0x7f0b0203;
    public static final int cyber_electronic_defaultMerchantLayout=0x7f0b0202;
    public static final int cyber_electronic_delSplitOption=0x7f0b025d;
    /**
     * The dialog entries occupy 0x018e to 0x0192 in the order titlevalue, titleicon, dialogmsg,
     * dialog_button_cancel, dialog_button_ok. The ok value is therefore cancel plus one.
     */
    public static final int cyber_electronic_dialog_button_cancel=0x7f0b0191;
    public static final int cyber_electronic_dialog_button_ok=0x7f0b0192;
    public static final int cyber_electronic_dialogmsg=0x7f0b0190;
    public static final int cyber_electronic_diquFrameLayout=0x7f0b02c0;
    public static final int cyber_electronic_discountLayout=0x7f0b01c7;
    public static final int cyber_electronic_discount_submit=0x7f0b0197;
    public static final int cyber_electronic_distance=0x7f0b01d5;
    public static final int cyber_electronic_distanceLayout=0x7f0b0264;
    public static final int cyber_electronic_distanceTextView=0x7f0b0265;
    /**
     * effctivedate (0x01fc) starts a short run: own2 0x01fd, inputcode 0x01fe, getSMS 0x01ff and
     * merchantCheckButton 0x0200. The name is spelled as declared, and a reader must use that
     * exact spelling.
     */
    public static final int cyber_electronic_effctivedate=0x7f0b01fc;
    public static final int cyber_electronic_effectivelayout=0x7f0b021b;
    /**
     * elePersentPasswordEdit (0x01f0), forgot_pswLayout (0x01f1) and submit (0x01f2) follow next
     * (0x01ef), which ends the merchant-info run that starts at relative1 0x01d3.
     */
    public static final int cyber_electronic_elePersentPasswordEdit=0x7f0b01f0;
    public static final int cyber_electronic_elecharges=0x7f0b01ec;
    /**
     * The names spelled Electionic (myElectionicDetails 0x01c0, electionicDetails 0x01c2,
     * myElectionicMoney 0x01c3) are separate identifiers from the Electronic spellings. Code that
     * writes the other spelling refers to a different constant, or to none, and fails to compile.
     * relativeLayout 0x01c1, electronicStrategy 0x01c4 and close 0x01c5 fill the gaps.
     */
    public static final int cyber_electronic_electionicDetails=0x7f0b01c2;
    public static final int cyber_electronic_electricityMoney=0x7f0b0199;
    public static final int cyber_electronic_electricityName=0x7f0b0198;
    public static final int cyber_electronic_electronicCardLayout=0x7f0b0285;
    public static final int cyber_electronic_electronicCardPassword=0x7f0b01a4;
    public static final int cyber_electronic_electronicCardPhone=0x7f0b01a3;
    public static final int cyber_electronic_electronicExchangeNextButton=0x7f0b0186;
    /**
     * The validation pair (Edit 0x017a, Button 0x017b) sits inside the consecutive run 0x0172 to
     * 0x017c, which holds 11 values from integrationBalance to
     * proportElectronicExchangeValidation. looketExchangeInfo 0x0170 and mobileTrademark 0x0171
     * come just before that run.
     */
    public static final int cyber_electronic_electronicExchangeValidationButton=0x7f0b017b;
    public static final int cyber_electronic_electronicExchangeValidationEdit=0x7f0b017a;
    /**
     * electronicMainListView (0x01cc) belongs to the run 0x01c6 to 0x01d2. That run holds
     * exchangeLayout, discountLayout, activeLayout, electronicMainWebView,
     * electronicMainProgressBar, balanceofmyelectronicticket, electronicMainListView,
     * lotteryLayout, qqLayout, lianmengLayout, tuijianLayout, xdkpLayout and buyElectronicLayout:
     * thirteen values.
     */
    public static final int cyber_electronic_electronicMainListView=0x7f0b01cc;
    public static final int cyber_electronic_electronicMainProgressBar=0x7f0b01ca;
    public static final int cyber_electronic_electronicMainWebView=0x7f0b01c9;
    public static final int cyber_electronic_electronicMerchantName=0x7f0b01e3;
    public static final int cyber_electronic_electronicOfMerchantList=0x7f0b01e6;
    public static final int cyber_electronic_electronicOfMerchantMoney=0x7f0b01e5;
    public static final int cyber_electronic_electronicOfMerchantPiece=0x7f0b01e4;
    public static final int cyber_electronic_electronicPurchaseList=0x7f0b0209;
    public static final int cyber_electronic_electronicStrategy=0x7f0b01c4;
    public static final int cyber_electronic_elename=0x7f0b01ea;
    public static final int cyber_electronic_enableIntegration=0x7f0b0178;
    public static final int cyber_electronic_exchangeIntegrationEditText=0x7f0b0174;
    public static final int cyber_electronic_exchangeLayout=0x7f0b01c6;
    public static final int cyber_electronic_exchangePrice=0x7f0b0236;
    public static final int cyber_electronic_forgot_pswLayout=0x7f0b01f1;
    /**
     * getEelctronicButton (0x02b4) lies in the run 0x02ac to 0x02c8, the top of the main
     * cyber_electronic_ block. allWebShopList at 0x02c8 is the largest value in that block.
     */
    public static final int cyber_electronic_getEelctronicButton=0x7f0b02b4;
    public static final int cyber_electronic_getRouteButton=0x7f0b02bd;
    public static final int cyber_electronic_getSMS=0x7f0b01ff;
    public static final int cyber_electronic_gm=0x7f0b01f7;
    public static final int cyber_electronic_gridview=0x7f0b0229;
    /**
     * guide (0x06f6), help (0x06f7) and myelectronic (0x06f5) sit far above the rest of the
     * cyber_electronic_ block. 0x06f5 minus 0x02c8 is 0x042d, or 1069, and no constant anywhere in
     * the class falls strictly between 0x05de and 0x06f5.
     */
    public static final int cyber_electronic_guide=0x7f0b06f6;
    public static final int cyber_electronic_help=0x7f0b06f7;
    public static final int cyber_electronic_helpCenterLayout=0x7f0b0289;
    /**
     * hotMerchantLayout (0x0220) opens a run that ends at gridview 0x0229: otherMerchantButton
     * 0x0221, hotMerchantList 0x0222, merchantLoadAgainLayout 0x0223, merchantLoadAgainButton
     * 0x0224, merchantTitleLayout 0x0225, merchantClassifyLayout 0x0226, otherMerchantList 0x0227
     * and child_title1 0x0228.
     */
    public static final int cyber_electronic_hotMerchantLayout=0x7f0b0220;
    public static final int cyber_electronic_hotMerchantList=0x7f0b0222;
    public static final int cyber_electronic_industryLayout=0x7f0b0266;
    public static final int cyber_electronic_industryTextView=0x7f0b0267;
    public static final int cyber_electronic_infoImage=0x7f0b01f9;
    public static final int cyber_electronic_inputcode=0x7f0b01fe;
    public static final int cyber_electronic_integrationBalance=0x7f0b0172;
    public static final int cyber_electronic_integrationExchangeElectronicButton=0x7f0b02b0;
    public static final int cyber_electronic_integrationExchangeElectronicImageView=0x7f0b01be;
    public static final int cyber_electronic_integrationExchangeElectronicLayout=0x7f0b0288;
    public static final int cyber_electronic_integrationForgetPasswordLayout=0x7f0b0185;
    public static final int cyber_electronic_integrationInfo=0x7f0b0173;
    public static final int cyber_electronic_integrationPasswordEditText=0x7f0b0184;
    public static final int cyber_electronic_intergrationNumber=0x7f0b0188;
    /**
     * The plain itemMerchunt and itemIndustry entries take 0x0242 to 0x0249, and the five
     * _local_businesses variants take 0x024a to 0x024e. itemMerchuntImage, itemMerchantPhone and
     * itemMerchantMap have no _local_businesses partner. Note that Merchunt and Merchant are both
     * used as spelled.
     */
    public static final int cyber_electronic_itemIndustryName=0x7f0b0246;
    public static final int cyber_electronic_itemIndustryName_local_businesses=0x7f0b024c;
    public static final int cyber_electronic_itemMerchantMap=0x7f0b0248;
    public static final int cyber_electronic_itemMerchantPhone=0x7f0b0247;
    public static final int cyber_electronic_itemMerchuntDistance=0x7f0b0249;
    public static final int cyber_electronic_itemMerchuntDistanceLayout=0x7f0b0244;
    public static final int cyber_electronic_itemMerchuntDistanceLayout_local_businesses=0x7f0b024d;
    public static final int cyber_electronic_itemMerchuntDistance_local_businesses=0x7f0b024e;
    public static final int cyber_electronic_itemMerchuntImage=0x7f0b0242;
    public static final int cyber_electronic_itemMerchuntLayout=0x7f0b0243;
    public static final int cyber_electronic_itemMerchuntLayout_local_businesses=0x7f0b024a;
    public static final int cyber_electronic_itemMerchuntName=0x7f0b0245;
    public static final int cyber_electronic_itemMerchuntName_local_businesses=0x7f0b024b;
    /**
     * The itemMyElectronic entries are spread over three places. Name, Balance, Validity and State
     * take 0x01ba to 0x01bd. Title and StateText take 0x02ac and 0x02ad. SplitCount, SplitMoney
     * and SplitDate take 0x02b7, 0x02b8 and 0x02b9, so Money comes before Date by value even
     * though Date is declared first.
     */
    public static final int cyber_electronic_itemMyElectronicBalance=0x7f0b01bb;
    public static final int cyber_electronic_itemMyElectronicName=0x7f0b01ba;
    public static final int cyber_electronic_itemMyElectronicSplitCount=0x7f0b02b7;
    public static final int cyber_electronic_itemMyElectronicSplitDate=0x7f0b02b9;
    public static final int cyber_electronic_itemMyElectronicSplitMoney=0x7f0b02b8;
    public static final int cyber_electronic_itemMyElectronicState=0x7f0b01bd;
    public static final int cyber_electronic_itemMyElectronicStateText=0x7f0b02ad;
    public static final int cyber_electronic_itemMyElectronicTitle=0x7f0b02ac;
    public static final int cyber_electronic_itemMyElectronicValidity=0x7f0b01bc;
    /**
     * The itemPurchaseElectronic entries fill 0x0250 to 0x0254 in the order Name, UseMerchant,
     * Price, DiscountPrice, Validity. item_backgroud 0x024f, RelativeLayout_Item 0x0255 and
     * item_text 0x0256 complete the run.
     */
    public static final int cyber_electronic_itemPurchaseElectronicDiscountPrice=0x7f0b0253;
    public static final int cyber_electronic_itemPurchaseElectronicName=0x7f0b0250;
    public static final int cyber_electronic_itemPurchaseElectronicPrice=0x7f0b0252;
    public static final int cyber_electronic_itemPurchaseElectronicUseMerchant=0x7f0b0251;
    public static final int cyber_electronic_itemPurchaseElectronicValidity=0x7f0b0254;
    public static final int cyber_electronic_item_backgroud=0x7f0b024f;
    public static final int cyber_electronic_item_more_image=0x7f0b0286;
    public static final int cyber_electronic_item_more_text=0x7f0b0287;
    public static final int cyber_electronic_item_text=0x7f0b0256;
    public static final int cyber_electronic_iv_default=0x7f0b015f;
    public static final int cyber_electronic_kindlyReminderLayout=0x7f0b020a;
    public static final int cyber_electronic_lianmengLayout=0x7f0b01cf;
    public static final int cyber_electronic_limitDiscount=0x7f0b01fb;
    public static final int cyber_electronic_limitPurchaseMoney=0x7f0b01fa;
    public static final int cyber_electronic_limittime=0x7f0b01eb;
    public static final int cyber_electronic_linearLayout=0x7f0b01bf;
    public static final int cyber_electronic_loadProgressBar=0x7f0b02c3;
    /**
     * loadProgressTitle (0x025e) and loadProgressBar (0x02c3) share a stem but sit 101 apart
     * (0x02c3 minus 0x025e is 0x65). Their closeness in name says nothing about their values.
     */
    public static final int cyber_electronic_loadProgressTitle=0x7f0b025e;
    public static final int cyber_electronic_localMerchant=0x7f0b0260;
    public static final int cyber_electronic_localMerchantbutton=0x7f0b0280;
    public static final int cyber_electronic_localStore=0x7f0b02a4;
    public static final int cyber_electronic_localStoreSel=0x7f0b02a5;
    public static final int cyber_electronic_login_btn=0x7f0b0277;
    public static final int cyber_electronic_lookMyElectronic=0x7f0b020e;
    public static final int cyber_electronic_lookMyElectronicButton=0x7f0b023f;
    public static final int cyber_electronic_looketExchangeInfo=0x7f0b0170;
    /**
     * The three mVlaueOrIntegrationText entries are distinct. The unnumbered one is 0x023d, while
     * 1 is 0x0177 and 2 is 0x0179, with enableIntegration 0x0178 between them. The misspelling
     * Vlaue is part of each name.
     */
    public static final int cyber_electronic_lotteryLayout=0x7f0b01cd;
    public static final int cyber_electronic_mVlaueOrIntegrationText=0x7f0b023d;
    public static final int cyber_electronic_mVlaueOrIntegrationText1=0x7f0b0177;
    public static final int cyber_electronic_mVlaueOrIntegrationText2=0x7f0b0179;
    /**
     * The tab entries follow main_tab_group (0x0278) in the value order buyElectrionic 0x0279,
     * myElectrionic 0x027a, eleMerchant 0x027b, eleMore 0x027c. Declaration order differs from
     * this. menu_close_btn 0x027d, Radiogroup 0x027e, remontMerchantbutton 0x027f and
     * localMerchantbutton 0x0280 come next.
     */
    public static final int cyber_electronic_main_tab_buyElectrionic=0x7f0b0279;
    public static final int cyber_electronic_main_tab_eleMerchant=0x7f0b027b;
    public static final int cyber_electronic_main_tab_eleMore=0x7f0b027c;
    public static final int cyber_electronic_main_tab_group=0x7f0b0278;
    public static final int cyber_electronic_main_tab_myElectrionic=0x7f0b027a;
    public static final int cyber_electronic_mapElectronicMerchant=0x7f0b02bc;
    public static final int cyber_electronic_memberInfoLayout=0x7f0b01f8;
    public static final int cyber_electronic_menu_close_btn=0x7f0b027d;
    public static final int cyber_electronic_merchantCheckButton=0x7f0b0200;
    public static final int cyber_electronic_merchantClassifyLayout=0x7f0b0226;
    /**
     * merchantInfoAddress (0x01d7) is part of the run from relative1 0x01d3 onward:
     * merchantInfoName 0x01d4, distance 0x01d5, relative3 0x01d6, phonenumber 0x01d8,
     * merchantMapsView 0x01d9, then the merchantInfoElectronic Layout, Number and Money at 0x01da
     * to 0x01dc.
     */
    public static final int cyber_electronic_merchantInfoAddress=0x7f0b01d7;
    public static final int cyber_electronic_merchantInfoElectronicLayout=0x7f0b01da;
    public static final int cyber_electronic_merchantInfoElectronicMoney=0x7f0b01dc;
    public static final int cyber_electronic_merchantInfoElectronicNumber=0x7f0b01db;
    public static final int cyber_electronic_merchantInfoName=0x7f0b01d4;
    /**
     * merchantItem n equals 0x01df plus n, so merchantItem3 is 0x01e2. The separate merchantText n
     * equals 0x0256 plus n, giving 0x0257 to 0x0259. The two numbered families do not overlap.
     */
    public static final int cyber_electronic_merchantItem1=0x7f0b01e0;
    public static final int cyber_electronic_merchantItem2=0x7f0b01e1;
    public static final int cyber_electronic_merchantItem3=0x7f0b01e2;
    public static final int cyber_electronic_merchantLoadAgainButton=0x7f0b0224;
    public static final int cyber_electronic_merchantLoadAgainLayout=0x7f0b0223;
    public static final int cyber_electronic_merchantMapsView=0x7f0b01d9;
    /**
     * The merchant search entries (Layout 0x026c, Button 0x026d, EditText 0x026e) lead into a run
     * ending at login_btn 0x0277. That run passes through allNetworkMerchantButton,
     * allLocalMerchantButton, allMerchantList, pro_bar2, webView, accountText, phoneNumber and
     * password.
     */
    public static final int cyber_electronic_merchantSearchButton=0x7f0b026d;
    public static final int cyber_electronic_merchantSearchEditText=0x7f0b026e;
    public static final int cyber_electronic_merchantSearchLayout=0x7f0b026c;
    public static final int cyber_electronic_merchantText1=0x7f0b0257;
    public static final int cyber_electronic_merchantText2=0x7f0b0258;
    public static final int cyber_electronic_merchantText3=0x7f0b0259;
    public static final int cyber_electronic_merchantTitleLayout=0x7f0b0225;
    /**
     * miane (0x01f4) is part of the run own1 0x01f3, miane 0x01f4, zk 0x01f5, zkcharges 0x01f6, gm
     * 0x01f7, memberInfoLayout 0x01f8, infoImage 0x01f9, limitPurchaseMoney 0x01fa, limitDiscount
     * 0x01fb.
     */
    public static final int cyber_electronic_miane=0x7f0b01f4;
    public static final int cyber_electronic_misswork=0x7f0b021c;
    public static final int cyber_electronic_mobileMark=0x7f0b0187;
    public static final int cyber_electronic_mobileTrademark=0x7f0b0171;
    public static final int cyber_electronic_myEelctronicIsNullLayout=0x7f0b02b3;
    public static final int cyber_electronic_myEelctronicLoadAgainButton=0x7f0b02b6;
    public static final int cyber_electronic_myEelctronicLoadAgainLayout=0x7f0b02b5;
    public static final int cyber_electronic_myEleTitle=0x7f0b02af;
    public static final int cyber_electronic_myElectionicDetails=0x7f0b01c0;
    public static final int cyber_electronic_myElectionicMoney=0x7f0b01c3;
    public static final int cyber_electronic_myElectronicChangeDetailsButton=0x7f0b02b1;
    public static final int cyber_electronic_myElectronicCity=0x7f0b0263;
    /**
     * The 28 myElectronicDetail entries, together with myElectronicUseMerchantMore 0x02a8 and the
     * webShop and localStore pairs at 0x02a2 to 0x02a5, fill every value from 0x028b to 0x02ab.
     * That is 33 consecutive values.
     */
    public static final int cyber_electronic_myElectronicDetailBalance=0x7f0b0292;
    public static final int cyber_electronic_myElectronicDetailBalanceLayout=0x7f0b0291;
    public static final int cyber_electronic_myElectronicDetailButtonLayout1=0x7f0b029e;
    public static final int cyber_electronic_myElectronicDetailButtonLayout2=0x7f0b02a9;
    public static final int cyber_electronic_myElectronicDetailConsumedMoney=0x7f0b0298;
    public static final int cyber_electronic_myElectronicDetailConsumedMoneyLayout=0x7f0b0297;
    public static final int cyber_electronic_myElectronicDetailDiscount=0x7f0b0294;
    public static final int cyber_electronic_myElectronicDetailDiscountLayout=0x7f0b0293;
    public static final int cyber_electronic_myElectronicDetailModifyDiscountButton=0x7f0b02aa;
    public static final int cyber_electronic_myElectronicDetailName=0x7f0b028b;
    public static final int cyber_electronic_myElectronicDetailPhone=0x7f0b029b;
    public static final int cyber_electronic_myElectronicDetailPhoneLayout=0x7f0b029a;
    public static final int cyber_electronic_myElectronicDetailPresentButton=0x7f0b029f;
    public static final int cyber_electronic_myElectronicDetailPrice=0x7f0b028c;
    public static final int cyber_electronic_myElectronicDetailSplitButton=0x7f0b02a1;
    public static final int cyber_electronic_myElectronicDetailSplitInfo=0x7f0b028e;
    public static final int cyber_electronic_myElectronicDetailSplitInfoImage=0x7f0b028f;
    public static final int cyber_electronic_myElectronicDetailSplitInfoLayout=0x7f0b028d;
    public static final int cyber_electronic_myElectronicDetailSplitListView=0x7f0b0290;
    public static final int cyber_electronic_myElectronicDetailState=0x7f0b0299;
    public static final int cyber_electronic_myElectronicDetailTradeMoney=0x7f0b0296;
    public static final int cyber_electronic_myElectronicDetailTradeMoneyLayout=0x7f0b0295;
    public static final int cyber_electronic_myElectronicDetailTransferButton=0x7f0b02a0;
    public static final int cyber_electronic_myElectronicDetailUntransferButton=0x7f0b02ab;
    public static final int cyber_electronic_myElectronicDetailUseMerchant=0x7f0b02a7;
    public static final int cyber_electronic_myElectronicDetailUseMerchantLayout=0x7f0b02a6;
    public static final int cyber_electronic_myElectronicDetailValidity=0x7f0b029d;
    public static final int cyber_electronic_myElectronicDetailValidityTitle=0x7f0b029c;
    public static final int cyber_electronic_myElectronicListView=0x7f0b02ae;
    public static final int cyber_electronic_myElectronicMainListView=0x7f0b02b2;
    public static final int cyber_electronic_myElectronicMap=0x7f0b0281;
    public static final int cyber_electronic_myElectronicMapLayout=0x7f0b0262;
    public static final int cyber_electronic_myElectronicMerchantList=0x7f0b0268;
    public static final int cyber_electronic_myElectronicMerchuntPositionButton=0x7f0b026b;
    public static final int cyber_electronic_myElectronicUseMerchantMore=0x7f0b02a8;
    public static final int cyber_electronic_myTransEleTitle=0x7f0b020f;
    public static final int cyber_electronic_myUseElectrionOptionLayout=0x7f0b02ba;
    public static final int cyber_electronic_myUseElectronicListView=0x7f0b02bb;
    /**
     * myelectronic (0x06f5) is the lowest of the three cyber_electronic_ values that sit apart
     * near 0x06f5. Its neighbours are the entries named guide and help rather than other
     * my-electronic entries.
     */
    public static final int cyber_electronic_myelectronic=0x7f0b06f5;
    public static final int cyber_electronic_next=0x7f0b01ef;
    public static final int cyber_electronic_nowChangeIntegration=0x7f0b0176;
    public static final int cyber_electronic_nowIntegrationBalance=0x7f0b023c;
    public static final int cyber_electronic_otherMerchantButton=0x7f0b0221;
    public static final int cyber_electronic_otherMerchantList=0x7f0b0227;
    public static final int cyber_electronic_otherStore=0x7f0b01dd;
    public static final int cyber_electronic_otherStoreNumber=0x7f0b01df;
    public static final int cyber_electronic_own1=0x7f0b01f3;
    public static final int cyber_electronic_own2=0x7f0b01fd;
    public static final int cyber_electronic_password=0x7f0b0276;
    /**
     * passwordLayout is 0x017d, and passwordText n equals 0x017e plus n for n from 0 to 5. That
     * ends at passwordText5 = 0x0183, with integrationPasswordEditText following at 0x0184. The
     * numbered run has no gaps as the values stand.
     */
    public static final int cyber_electronic_passwordLayout=0x7f0b017d;
    public static final int cyber_electronic_passwordText0=0x7f0b017e;
    public static final int cyber_electronic_passwordText1=0x7f0b017f;
    public static final int cyber_electronic_passwordText2=0x7f0b0180;
    public static final int cyber_electronic_passwordText3=0x7f0b0181;
    public static final int cyber_electronic_passwordText4=0x7f0b0182;
    public static final int cyber_electronic_passwordText5=0x7f0b0183;
    public static final int cyber_electronic_payPasswordDiscribe=0x7f0b0238;
    /**
     * phoneNumber (0x0275), phonenum (0x01ed) and phonenumber (0x01d8) are three separate
     * constants. phoneNumber and phonenumber differ only in letter case, which Java treats as
     * different identifiers.
     */
    public static final int cyber_electronic_phoneNumber=0x7f0b0275;
    public static final int cyber_electronic_phonenum=0x7f0b01ed;
    public static final int cyber_electronic_phonenumber=0x7f0b01d8;
    public static final int cyber_electronic_popdown=0x7f0b018c;
    public static final int cyber_electronic_popinfo=0x7f0b018a;
    public static final int cyber_electronic_pro_bar2=0x7f0b0272;
    public static final int cyber_electronic_proportElectronicExchange=0x7f0b0175;
    public static final int cyber_electronic_proportElectronicExchangeValidation=0x7f0b017c;
    public static final int cyber_electronic_proportNoneMerchant=0x7f0b0269;
    public static final int cyber_electronic_purchaseClassifyLayout=0x7f0b0201;
    public static final int cyber_electronic_purchaseDiscountText=0x7f0b0208;
    public static final int cyber_electronic_purchaseSiftingDetailsLayout=0x7f0b0205;
    public static final int cyber_electronic_purchaseValidityText=0x7f0b0207;
    public static final int cyber_electronic_purchaseValueText=0x7f0b0206;
    public static final int cyber_electronic_qqLayout=0x7f0b01ce;
    /**
     * qus n equals 0x022a plus 3 times (n minus 1), and qus n Image is one more. For example, qus4
     * = 0x022a + 9 = 0x0233 and qus4Image = 0x0234. The ans entries fill the third slot of each
     * step.
     */
    public static final int cyber_electronic_qus1=0x7f0b022a;
    public static final int cyber_electronic_qus1Image=0x7f0b022b;
    public static final int cyber_electronic_qus2=0x7f0b022d;
    public static final int cyber_electronic_qus2Image=0x7f0b022e;
    public static final int cyber_electronic_qus3=0x7f0b0230;
    public static final int cyber_electronic_qus3Image=0x7f0b0231;
    public static final int cyber_electronic_qus4=0x7f0b0233;
    public static final int cyber_electronic_qus4Image=0x7f0b0234;
    public static final int cyber_electronic_ratio_of_exchange=0x7f0b0189;
    public static final int cyber_electronic_relative1=0x7f0b01d3;
    public static final int cyber_electronic_relative3=0x7f0b01d6;
    public static final int cyber_electronic_relativeLayout=0x7f0b01c1;
    public static final int cyber_electronic_relativeLayout1=0x7f0b015b;
    /**
     * remontMerchant (0x025f) and localMerchant (0x0260) are distinct from the similarly named
     * remontMerchantbutton (0x027f) and localMerchantbutton (0x0280). Each pair differs by 0x20.
     */
    public static final int cyber_electronic_remontMerchant=0x7f0b025f;
    public static final int cyber_electronic_remontMerchantbutton=0x7f0b027f;
    public static final int cyber_electronic_resetPositionLayout=0x7f0b026a;
    public static final int cyber_electronic_resultElectronicMoney=0x7f0b023b;
    public static final int cyber_electronic_resultIntegration=0x7f0b023a;
    public static final int cyber_electronic_savecheckbox=0x7f0b02c1;
    public static final int cyber_electronic_seekbar_discount=0x7f0b0196;
    public static final int cyber_electronic_selectallbutton=0x7f0b0193;
    public static final int cyber_electronic_sideBar=0x7f0b0165;
    /**
     * The three sift families chain without gaps from 0x01a6 to 0x01b8. money n = 0x01a6 + n (n
     * from 1 to 5), time n = 0x01ac + n (n from 1 to 5), and discount n = 0x01b2 + n (n from 1 to
     * 6). Each group entry sits one below its first member, and classifySiftButton follows at
     * 0x01b9.
     */
    public static final int cyber_electronic_sift_discount1=0x7f0b01b3;
    public static final int cyber_electronic_sift_discount2=0x7f0b01b4;
    public static final int cyber_electronic_sift_discount3=0x7f0b01b5;
    public static final int cyber_electronic_sift_discount4=0x7f0b01b6;
    public static final int cyber_electronic_sift_discount5=0x7f0b01b7;
    public static final int cyber_electronic_sift_discount6=0x7f0b01b8;
    public static final int cyber_electronic_sift_discount_group=0x7f0b01b2;
    public static final int cyber_electronic_sift_money1=0x7f0b01a7;
    public static final int cyber_electronic_sift_money2=0x7f0b01a8;
    public static final int cyber_electronic_sift_money3=0x7f0b01a9;
    public static final int cyber_electronic_sift_money4=0x7f0b01aa;
    public static final int cyber_electronic_sift_money5=0x7f0b01ab;
    public static final int cyber_electronic_sift_money_group=0x7f0b01a6;
    public static final int cyber_electronic_sift_time1=0x7f0b01ad;
    public static final int cyber_electronic_sift_time2=0x7f0b01ae;
    public static final int cyber_electronic_sift_time3=0x7f0b01af;
    public static final int cyber_electronic_sift_time4=0x7f0b01b0;
    public static final int cyber_electronic_sift_time5=0x7f0b01b1;
    public static final int cyber_electronic_sift_time_group=0x7f0b01ac;
    public static final int cyber_electronic_siftingSortLayout=0x7f0b0204;
    /**
     * splitList (0x019a) opens the split run. splitMoney (0x025c) and splitRecord (0x020d) belong
     * elsewhere by value, beside delSplitOption 0x025d and lookMyElectronic 0x020e respectively.
     */
    public static final int cyber_electronic_splitList=0x7f0b019a;
    public static final int cyber_electronic_splitMoney=0x7f0b025c;
    public static final int cyber_electronic_splitMoneyEditText=0x7f0b019b;
    public static final int cyber_electronic_splitOfTimes=0x7f0b019e;
    public static final int cyber_electronic_splitPromptText=0x7f0b01a0;
    public static final int cyber_electronic_splitRecord=0x7f0b020d;
    public static final int cyber_electronic_submit=0x7f0b01f2;
    public static final int cyber_electronic_submitActivateButton=0x7f0b01a5;
    public static final int cyber_electronic_submitReturnButton=0x7f0b01a2;
    public static final int cyber_electronic_submitSplit=0x7f0b019f;
    public static final int cyber_electronic_sureback=0x7f0b015a;
    public static final int cyber_electronic_surebacklayout=0x7f0b0159;
    /**
     * switchbt (0x021a) comes straight after the trans entries. The run then continues with
     * effectivelayout 0x021b, misswork 0x021c, zklayout 0x021d, zkwork 0x021e and useExplainLayout
     * 0x021f.
     */
    public static final int cyber_electronic_switchbt=0x7f0b021a;
    public static final int cyber_electronic_textcache=0x7f0b018b;
    public static final int cyber_electronic_title=0x7f0b0241;
    public static final int cyber_electronic_title_layout=0x7f0b0157;
    public static final int cyber_electronic_titleicon=0x7f0b018f;
    public static final int cyber_electronic_titlename=0x7f0b016f;
    public static final int cyber_electronic_titlevalue=0x7f0b018e;
    public static final int cyber_electronic_toelectronic=0x7f0b01e9;
    /**
     * trans_discount n equals 0x0211 plus n for n from 1 to 5, giving 0x0212 to 0x0216 after the
     * group at 0x0211. transPriceText 0x0217, transCancelButton 0x0218 and transSubmitButton
     * 0x0219 follow, so cancel sits one below submit.
     */
    public static final int cyber_electronic_transCancelButton=0x7f0b0218;
    public static final int cyber_electronic_transPriceText=0x7f0b0217;
    public static final int cyber_electronic_transSubmitButton=0x7f0b0219;
    public static final int cyber_electronic_trans_discount1=0x7f0b0212;
    public static final int cyber_electronic_trans_discount2=0x7f0b0213;
    public static final int cyber_electronic_trans_discount3=0x7f0b0214;
    public static final int cyber_electronic_trans_discount4=0x7f0b0215;
    public static final int cyber_electronic_trans_discount5=0x7f0b0216;
    public static final int cyber_electronic_trans_discount_group=0x7f0b0211;
    public static final int cyber_electronic_tuijianLayout=0x7f0b01d0;
    public static final int cyber_electronic_tv1=0x7f0b01de;
    public static final int cyber_electronic_tv_addressDetail=0x7f0b0161;
    public static final int cyber_electronic_tv_mobileNumber=0x7f0b0160;
    public static final int cyber_electronic_tv_name=0x7f0b015e;
    public static final int cyber_electronic_tv_title=0x7f0b015c;
    public static final int cyber_electronic_useExplainLayout=0x7f0b021f;
    /**
     * webShop (0x02a2) and webShopSel (0x02a3) differ from webShopName (0x025a), webShopImage
     * (0x025b) and the webShopSearch trio (0x02c5 to 0x02c7). Shared stems do not mean shared
     * ranges.
     */
    public static final int cyber_electronic_webShop=0x7f0b02a2;
    public static final int cyber_electronic_webShopImage=0x7f0b025b;
    public static final int cyber_electronic_webShopName=0x7f0b025a;
    public static final int cyber_electronic_webShopSearchButton=0x7f0b02c6;
    public static final int cyber_electronic_webShopSearchEditText=0x7f0b02c7;
    public static final int cyber_electronic_webShopSearchLayout=0x7f0b02c5;
    public static final int cyber_electronic_webShopSel=0x7f0b02a3;
    public static final int cyber_electronic_webView=0x7f0b0273;
    public static final int cyber_electronic_xdkpLayout=0x7f0b01d1;
    public static final int cyber_electronic_zk=0x7f0b01f5;
    public static final int cyber_electronic_zkcharges=0x7f0b01f6;
    public static final int cyber_electronic_zklayout=0x7f0b021d;
    public static final int cyber_electronic_zkwork=0x7f0b021e;
    public static final int cyber_electronic_zsmoney=0x7f0b01e8;
    public static final int cyber_electronic_zsphone=0x7f0b01e7;
    /**
     * freshButton, the number_ entries and titlename carry no prefix, yet their values (0x0166 to
     * 0x016d) sit inside the cyber_electronic_ range.
     */
    public static final int freshButton=0x7f0b016d;
    /**
     * These two entries carry a _cyber_electronic suffix rather than the prefix. Their values,
     * 0x0393 and 0x0392, are the only ones in the class between 0x02c8 and the first ipos_ value
     * at 0x03fc.
     */
    public static final int id_tv_loadingmsg_cyber_electronic=0x7f0b0393;
    public static final int infoOperating_cyber_electronic=0x7f0b0392;
    /**
     * Every ipos_ value lies between 0x03fc (ipos_addbankcard_title) and 0x05de
     * (ipos_uploadsms_send_code_to_num). Five unprefixed names also fall in that range:
     * bank_list_orderNo, bank_list_payAmout, layout_btn_ll, vsigning_credit_spinner_month and
     * vsigning_debit_bankName.
     */
    public static final int ipos_GWKJbank_orders_content=0x7f0b041a;
    public static final int ipos_LL_toSmsPort=0x7f0b0598;
    public static final int ipos_LinearLayoutLoginOtherAcc=0x7f0b054f;
    /**
     * The TextViewMax and TextViewSel labels and values take 0x04bc to 0x04c3. They sit inside the
     * tickets run from ipos_tickets_title 0x04ba to ipos_listViewTickets 0x04c6, between
     * tickets_info 0x04bb and tickets_pay_btn 0x04c4.
     */
    public static final int ipos_TextViewMaxCount=0x7f0b04bf;
    public static final int ipos_TextViewMaxUse=0x7f0b04bd;
    public static final int ipos_TextViewMaxUseCountLabel=0x7f0b04be;
    public static final int ipos_TextViewMaxUseLabel=0x7f0b04bc;
    public static final int ipos_TextViewSel=0x7f0b04c1;
    public static final int ipos_TextViewSelCount=0x7f0b04c3;
    public static final int ipos_TextViewSelCountLabel=0x7f0b04c2;
    public static final int ipos_TextViewSelLabel=0x7f0b04c0;
    /**
     * The account_signed_pay entries fill 0x04af to 0x04b9, eleven values from title to
     * confrim_pay. The confrim spelling is part of the names and must be matched exactly.
     */
    public static final int ipos_account_signed_pay_bankName=0x7f0b04b3;
    public static final int ipos_account_signed_pay_confrim_getmessage=0x7f0b04b8;
    public static final int ipos_account_signed_pay_confrim_pay=0x7f0b04b9;
    public static final int ipos_account_signed_pay_orderInfo=0x7f0b04b4;
    public static final int ipos_account_signed_pay_orders_content=0x7f0b04b0;
    public static final int ipos_account_signed_pay_orders_info=0x7f0b04b1;
    public static final int ipos_account_signed_pay_payAmout=0x7f0b04b2;
    public static final int ipos_account_signed_pay_smsMobileTips=0x7f0b04b6;
    public static final int ipos_account_signed_pay_smsMobileTips2=0x7f0b04b7;
    public static final int ipos_account_signed_pay_sms_edit=0x7f0b04b5;
    public static final int ipos_account_signed_pay_title=0x7f0b04af;
    /**
     * The account_signing_credit entries run from title 0x0445 to confrim_pay 0x0458. One value
     * inside that run, 0x0455, belongs to ipos_paymethod_mianmi_protocol, between
     * confrim_getmessage 0x0454 and checkProtal 0x0456.
     */
    public static final int ipos_account_signing_credit_CVV2=0x7f0b0450;
    public static final int ipos_account_signing_credit_bankName=0x7f0b0449;
    public static final int ipos_account_signing_credit_btn_cvv2=0x7f0b0452;
    public static final int ipos_account_signing_credit_btn_validity=0x7f0b0451;
    public static final int ipos_account_signing_credit_cardNo=0x7f0b044d;
    public static final int ipos_account_signing_credit_checkProtal=0x7f0b0456;
    public static final int ipos_account_signing_credit_confrim_getmessage=0x7f0b0454;
    public static final int ipos_account_signing_credit_confrim_pay=0x7f0b0458;
    public static final int ipos_account_signing_credit_id=0x7f0b044c;
    public static final int ipos_account_signing_credit_orderInfo=0x7f0b044a;
    public static final int ipos_account_signing_credit_orders_content=0x7f0b0446;
    public static final int ipos_account_signing_credit_orders_info=0x7f0b0447;
    public static final int ipos_account_signing_credit_payamount=0x7f0b0448;
    public static final int ipos_account_signing_credit_realname=0x7f0b044b;
    public static final int ipos_account_signing_credit_sms_edit=0x7f0b0453;
    public static final int ipos_account_signing_credit_spinner_month=0x7f0b044e;
    public static final int ipos_account_signing_credit_spinner_year=0x7f0b044f;
    public static final int ipos_account_signing_credit_title=0x7f0b0445;
    public static final int ipos_account_signing_credit_viewProtal=0x7f0b0457;
    /**
     * The account_signing_debit entries fill 0x0459 to 0x0466 with no gaps: fourteen values in the
     * order title, orders_content, orders_info, payAmout, bankName, orderInfo, realname, id,
     * cardNo, sms_edit, confrim_getmessage, checkProtal, viewProtal, confrim_pay.
     */
    public static final int ipos_account_signing_debit_bankName=0x7f0b045d;
    public static final int ipos_account_signing_debit_cardNo=0x7f0b0461;
    public static final int ipos_account_signing_debit_checkProtal=0x7f0b0464;
    public static final int ipos_account_signing_debit_confrim_getmessage=0x7f0b0463;
    public static final int ipos_account_signing_debit_confrim_pay=0x7f0b0466;
    public static final int ipos_account_signing_debit_id=0x7f0b0460;
    public static final int ipos_account_signing_debit_orderInfo=0x7f0b045e;
    public static final int ipos_account_signing_debit_orders_content=0x7f0b045a;
    public static final int ipos_account_signing_debit_orders_info=0x7f0b045b;
    public static final int ipos_account_signing_debit_payAmout=0x7f0b045c;
    public static final int ipos_account_signing_debit_realname=0x7f0b045f;
    public static final int ipos_account_signing_debit_sms_edit=0x7f0b0462;
    public static final int ipos_account_signing_debit_title=0x7f0b0459;
    public static final int ipos_account_signing_debit_viewProtal=0x7f0b0465;
    /**
     * ipos_addKjbankcard_return (0x0409) falls inside the addbankcard run from 0x03fc to 0x0410,
     * between creditCard 0x0408 and bankTips 0x040a. ipos_addkjbankcard_next (0x0410) ends that
     * run, and the two differ in the case of the K.
     */
    public static final int ipos_addKjbankcard_return=0x7f0b0409;
    public static final int ipos_addKjcard_inputpwd_addTips=0x7f0b04cd;
    public static final int ipos_addKjcard_inputpwd_monetary=0x7f0b04c8;
    public static final int ipos_addKjcard_inputpwd_next=0x7f0b04ce;
    public static final int ipos_addKjcard_inputpwd_pwd=0x7f0b04cc;
    public static final int ipos_addKjcard_inputpwd_return=0x7f0b04c7;
    public static final int ipos_addKjcard_inputpwd_ticket=0x7f0b04cb;
    public static final int ipos_addbankcard_bankTips=0x7f0b040a;
    /**
     * cardnoEdit (0x040d), cardno_edit (0x0400), cardno_text (0x03ff) and cardno_text1 (0x0549)
     * are four separate constants. cardno_text1 sits in the register run, far from cardno_text.
     */
    public static final int ipos_addbankcard_cardnoEdit=0x7f0b040d;
    public static final int ipos_addbankcard_cardno_edit=0x7f0b0400;
    public static final int ipos_addbankcard_cardno_text=0x7f0b03ff;
    public static final int ipos_addbankcard_cardno_text1=0x7f0b0549;
    public static final int ipos_addbankcard_check_ticket=0x7f0b04ca;
    public static final int ipos_addbankcard_creditCard=0x7f0b0408;
    public static final int ipos_addbankcard_depositCard=0x7f0b0407;
    public static final int ipos_addbankcard_dropdown=0x7f0b0404;
    public static final int ipos_addbankcard_dropdown_img=0x7f0b0406;
    public static final int ipos_addbankcard_dropdown_text=0x7f0b0405;
    public static final int ipos_addbankcard_linearlayout=0x7f0b0402;
    public static final int ipos_addbankcard_mobile_edit=0x7f0b03fe;
    public static final int ipos_addbankcard_mobile_ll=0x7f0b03fd;
    public static final int ipos_addbankcard_name_img=0x7f0b040c;
    public static final int ipos_addbankcard_next=0x7f0b0401;
    public static final int ipos_addbankcard_realflgTips=0x7f0b040f;
    public static final int ipos_addbankcard_showBank_ll=0x7f0b040e;
    public static final int ipos_addbankcard_title=0x7f0b03fc;
    public static final int ipos_addbankcard_userName_edit=0x7f0b040b;
    public static final int ipos_addbankcard_view_ticket=0x7f0b04c9;
    public static final int ipos_addkjbankcard_next=0x7f0b0410;
    /**
     * ipos_agreement_title (0x0487) and ipos_agreement_Title (0x0488) differ only in the case of
     * one letter. They are distinct constants with adjacent values. buttonConfirm 0x0489,
     * orders_content 0x048a and Content 0x048b complete the run.
     */
    public static final int ipos_agreement_Content=0x7f0b048b;
    public static final int ipos_agreement_Title=0x7f0b0488;
    public static final int ipos_agreement_buttonConfirm=0x7f0b0489;
    public static final int ipos_agreement_orders_content=0x7f0b048a;
    public static final int ipos_agreement_title=0x7f0b0487;
    /**
     * The authentication entries sit in 0x0411 to 0x0418 alongside others: paymethod_orders_info
     * 0x0411, return 0x0412, ipos_layout_btn_ll 0x0413, btn 0x0414, canel_btn 0x0415,
     * paymethod_mianmi_tips 0x0416, register_btn 0x0417 and use_other_btn 0x0418.
     */
    public static final int ipos_authentication_btn=0x7f0b0414;
    public static final int ipos_authentication_canel_btn=0x7f0b0415;
    public static final int ipos_authentication_register_btn=0x7f0b0417;
    public static final int ipos_authentication_return=0x7f0b0412;
    public static final int ipos_authentication_use_other_btn=0x7f0b0418;
    public static final int ipos_bankCardInfor_indate=0x7f0b05bc;
    public static final int ipos_bankCardInfor_monthText=0x7f0b05be;
    public static final int ipos_bank_list_banktype=0x7f0b041f;
    public static final int ipos_bank_list_credit_confrim=0x7f0b0420;
    public static final int ipos_bank_list_debit_confrim=0x7f0b0421;
    public static final int ipos_bank_list_orders_info=0x7f0b041b;
    public static final int ipos_bank_list_shopName=0x7f0b041c;
    public static final int ipos_bank_list_title=0x7f0b0419;
    public static final int ipos_btn_confrim_reg=0x7f0b051e;
    public static final int ipos_buttonCommit=0x7f0b04e3;
    public static final int ipos_buttonGetMsg=0x7f0b04e1;
    public static final int ipos_buttonGetSms=0x7f0b055a;
    public static final int ipos_buttonGetSmsCode=0x7f0b04d5;
    public static final int ipos_buttonNextStep=0x7f0b055e;
    public static final int ipos_buttonProtocol=0x7f0b0540;
    public static final int ipos_buttonSubmit=0x7f0b04d6;
    public static final int ipos_canuseStr=0x7f0b05ce;
    public static final int ipos_cardMsgLi=0x7f0b0538;
    /**
     * The cardno_fill entries fill 0x0423 to 0x042b in the order title, orders_content,
     * orders_info, cardtype, bankName, bankselect, cardno, mobileNo, confrim_btn. The run starts
     * right after ipos_kjbank_list_listview at 0x0422.
     */
    public static final int ipos_cardno_fill_bankName=0x7f0b0427;
    public static final int ipos_cardno_fill_bankselect=0x7f0b0428;
    public static final int ipos_cardno_fill_cardno=0x7f0b0429;
    public static final int ipos_cardno_fill_cardtype=0x7f0b0426;
    public static final int ipos_cardno_fill_confrim_btn=0x7f0b042b;
    public static final int ipos_cardno_fill_mobileNo=0x7f0b042a;
    public static final int ipos_cardno_fill_orders_content=0x7f0b0424;
    public static final int ipos_cardno_fill_orders_info=0x7f0b0425;
    public static final int ipos_cardno_fill_title=0x7f0b0423;
    /**
     * change_payment (0x042c), title (0x042d), return (0x042e) and tips (0x042f) are followed by
     * string_view 0x0430 and listViewPayType 0x0431. The inputCardInfo run then takes 0x0432 to
     * 0x0444.
     */
    public static final int ipos_change_payment=0x7f0b042c;
    public static final int ipos_change_payment_return=0x7f0b042e;
    public static final int ipos_change_payment_tips=0x7f0b042f;
    public static final int ipos_change_payment_title=0x7f0b042d;
    /**
     * Each Hejubao entry is its Account counterpart plus 4. relativeLayoutAccount 0x052a pairs
     * with relativeLayoutHejubao 0x052e, balancePay 0x052b with 0x052f, balance 0x052c with
     * 0x0530, and checkBoxAccountPay 0x052d with checkBoxHejubaoPay 0x0531.
     */
    public static final int ipos_checkBoxAccountPay=0x7f0b052d;
    public static final int ipos_checkBoxHejubaoPay=0x7f0b0531;
    /**
     * ipos_checkBoxNoPasswordsTrigger (0x053e) is one of five similarly named checkbox constants.
     * The others are the condition_kjBankcard, condition_phone, condition_question and reset_psw
     * variants at 0x057a, 0x0584, 0x058c and 0x056f.
     */
    public static final int ipos_checkBoxNoPasswordsTrigger=0x7f0b053e;
    public static final int ipos_checkBoxTicketsPay=0x7f0b04fb;
    public static final int ipos_checkBoxTicketsPayIntro=0x7f0b04fa;
    public static final int ipos_chooseCity_ok=0x7f0b0592;
    public static final int ipos_clear_input_btn=0x7f0b04d4;
    public static final int ipos_clear_mobile_btn=0x7f0b0434;
    public static final int ipos_clear_mobile_btn_hb=0x7f0b054b;
    /**
     * The condition views take every second value: view n equals 0x0561 plus 2n, so view3 is
     * 0x0567. kjBankCard 0x0562, question 0x0564 and phone 0x0566 fill the odd slots between them.
     */
    public static final int ipos_condition_kjBankCard=0x7f0b0562;
    public static final int ipos_condition_kjBankcard_bankNum=0x7f0b0575;
    public static final int ipos_condition_kjBankcard_bankinfor=0x7f0b0545;
    /**
     * Four screens share a five-value tail: newPSW, confrimPSW, relativeLayout,
     * checkBoxNoPasswordsTrigger, then a final button. For reset_psw that is 0x056c to 0x0570, for
     * kjBankcard 0x0577 to 0x057b, for phone 0x0581 to 0x0585, and for question 0x0589 to 0x058d.
     * In each case the final value minus 4 gives newPSW.
     */
    public static final int ipos_condition_kjBankcard_checkBoxNoPasswordsTrigger=0x7f0b057a;
    public static final int ipos_condition_kjBankcard_confrimPSW=0x7f0b0578;
    public static final int ipos_condition_kjBankcard_idNoEdit=0x7f0b0576;
    /**
     * The morepattern entries are 0x0574 (kjBankcard), 0x057d (phone) and 0x0586 (question), with
     * customService_btn_morepattern at 0x0571. The question group has no title entry and starts
     * directly at morepattern.
     */
    public static final int ipos_condition_kjBankcard_morepattern=0x7f0b0574;
    public static final int ipos_condition_kjBankcard_newPSW=0x7f0b0577;
    public static final int ipos_condition_kjBankcard_next=0x7f0b057b;
    public static final int ipos_condition_kjBankcard_relativeLayout=0x7f0b0579;
    public static final int ipos_condition_kjBankcard_title=0x7f0b0573;
    public static final int ipos_condition_phone=0x7f0b0566;
    public static final int ipos_condition_phone_checkBoxNoPasswordsTrigger=0x7f0b0584;
    public static final int ipos_condition_phone_confrimPSW=0x7f0b0582;
    public static final int ipos_condition_phone_edit=0x7f0b057f;
    public static final int ipos_condition_phone_getsms=0x7f0b0580;
    public static final int ipos_condition_phone_morepattern=0x7f0b057d;
    public static final int ipos_condition_phone_newPSW=0x7f0b0581;
    public static final int ipos_condition_phone_next=0x7f0b0585;
    public static final int ipos_condition_phone_phonetips_text=0x7f0b057e;
    public static final int ipos_condition_phone_relativeLayout=0x7f0b0583;
    public static final int ipos_condition_phone_title=0x7f0b057c;
    public static final int ipos_condition_question=0x7f0b0564;
    public static final int ipos_condition_question_checkBoxNoPasswordsTrigger=0x7f0b058c;
    public static final int ipos_condition_question_confrimPSW=0x7f0b058a;
    public static final int ipos_condition_question_edit=0x7f0b0588;
    public static final int ipos_condition_question_morepattern=0x7f0b0586;
    public static final int ipos_condition_question_newPSW=0x7f0b0589;
    public static final int ipos_condition_question_next=0x7f0b058d;
    public static final int ipos_condition_question_queText=0x7f0b0587;
    public static final int ipos_condition_question_relativeLayout=0x7f0b058b;
    public static final int ipos_condition_return=0x7f0b055f;
    public static final int ipos_condition_tips=0x7f0b0560;
    public static final int ipos_condition_view0=0x7f0b0561;
    public static final int ipos_condition_view1=0x7f0b0563;
    public static final int ipos_condition_view2=0x7f0b0565;
    public static final int ipos_condition_view3=0x7f0b0567;
    public static final int ipos_conform_btn=0x7f0b059a;
    public static final int ipos_customService_btn_morepattern=0x7f0b0571;
    public static final int ipos_customService_name=0x7f0b0572;
    /**
     * The deposit_cardInfor entries fill 0x0467 to 0x046c in the order text, cardName, username,
     * idCard, check, agreement. flash_dialog_text takes 0x046d, right before the signed_kj run.
     */
    public static final int ipos_deposit_cardInfor_agreement=0x7f0b046c;
    public static final int ipos_deposit_cardInfor_cardName=0x7f0b0468;
    public static final int ipos_deposit_cardInfor_check=0x7f0b046b;
    public static final int ipos_deposit_cardInfor_idCard=0x7f0b046a;
    public static final int ipos_deposit_cardInfor_text=0x7f0b0467;
    public static final int ipos_deposit_cardInfor_username=0x7f0b0469;
    /**
     * The dialog entries span 0x05a2 to 0x05ba. This includes dialogExpdt cancel and ok at 0x05ab
     * and 0x05ac, and the update trio percentage 0x05b8, downcount 0x05b9 and progress 0x05ba.
     * Declaration order by name does not follow these values.
     */
    public static final int ipos_dialogExpdt_cancel_button=0x7f0b05ab;
    public static final int ipos_dialogExpdt_ok_button=0x7f0b05ac;
    public static final int ipos_dialog_content_img=0x7f0b05a5;
    public static final int ipos_dialog_content_text=0x7f0b05a8;
    public static final int ipos_dialog_explain_content=0x7f0b05af;
    public static final int ipos_dialog_explain_dismissBtn=0x7f0b05ae;
    public static final int ipos_dialog_explain_titleText=0x7f0b05a6;
    public static final int ipos_dialog_message_cancel_button=0x7f0b05a2;
    public static final int ipos_dialog_message_content=0x7f0b05a4;
    public static final int ipos_dialog_message_ok_button=0x7f0b05a3;
    public static final int ipos_dialog_order_content=0x7f0b05b1;
    public static final int ipos_dialog_order_mer_name=0x7f0b05b2;
    public static final int ipos_dialog_order_mer_orderId=0x7f0b05b6;
    public static final int ipos_dialog_order_ok_button=0x7f0b05b0;
    public static final int ipos_dialog_order_pro_amt=0x7f0b05b5;
    public static final int ipos_dialog_order_pro_name=0x7f0b05b3;
    public static final int ipos_dialog_titleRl=0x7f0b05ad;
    public static final int ipos_dialog_update_downcount=0x7f0b05b9;
    public static final int ipos_dialog_update_percentage=0x7f0b05b8;
    public static final int ipos_dialog_update_progress=0x7f0b05ba;
    public static final int ipos_dialog_view=0x7f0b05a7;
    /**
     * digit n equals 0x05d2 plus n for n from 0 to 5. For example, digit0 is 0x7f0b05d2, or
     * 2131428818. ipos_pin_container sits one below at 0x05d1, and ipos_payment_forgetpwd one
     * above digit5 at 0x05d8.
     */
    public static final int ipos_digit0=0x7f0b05d2;
    public static final int ipos_digit1=0x7f0b05d3;
    public static final int ipos_digit2=0x7f0b05d4;
    public static final int ipos_digit3=0x7f0b05d5;
    public static final int ipos_digit4=0x7f0b05d6;
    public static final int ipos_digit5=0x7f0b05d7;
    public static final int ipos_down_count_tips=0x7f0b0594;
    public static final int ipos_editTextPasswords=0x7f0b04e0;
    public static final int ipos_editTextPhoneNo=0x7f0b0558;
    public static final int ipos_editTextSms=0x7f0b0559;
    public static final int ipos_editTextSmsCode=0x7f0b04d3;
    public static final int ipos_flash_dialog_text=0x7f0b046d;
    public static final int ipos_getsms_ll=0x7f0b050e;
    public static final int ipos_img=0x7f0b0403;
    /**
     * The inputCardInfo and input_ entries take 0x0432 to 0x0444, with clear_mobile_btn at 0x0434.
     * The include_ and spinner_ entries with similar names (0x05bb to 0x05c3) sit elsewhere.
     */
    public static final int ipos_inputCardInfo_agreement=0x7f0b0440;
    public static final int ipos_inputCardInfo_check=0x7f0b043f;
    public static final int ipos_inputCardInfo_credit_cardName=0x7f0b0432;
    public static final int ipos_inputCardInfo_credit_idCard=0x7f0b0436;
    public static final int ipos_inputCardInfo_credit_mobile=0x7f0b0433;
    public static final int ipos_inputCardInfo_credit_username=0x7f0b0435;
    public static final int ipos_inputCardInfo_include_cvv2=0x7f0b05c3;
    public static final int ipos_inputCardInfo_large_agreement=0x7f0b0443;
    public static final int ipos_inputCardInfo_large_check=0x7f0b0442;
    public static final int ipos_inputCardInfo_largell=0x7f0b0441;
    public static final int ipos_inputCardInfo_ll=0x7f0b043e;
    public static final int ipos_inputCardInfo_nextBtn=0x7f0b0444;
    public static final int ipos_inputCardInfo_payBtn=0x7f0b0519;
    public static final int ipos_inputCardInfo_spinner_month=0x7f0b05bd;
    public static final int ipos_inputCardInfo_spinner_year=0x7f0b05bf;
    public static final int ipos_inputCardInfo_upgrade_check=0x7f0b0518;
    public static final int ipos_inputCardInfo_upgrade_tips=0x7f0b0515;
    public static final int ipos_inputCardInfor_include=0x7f0b0437;
    public static final int ipos_inputCardInfor_include_cvv2_ll=0x7f0b05c2;
    public static final int ipos_inputCardInfor_include_signExpdt=0x7f0b05bb;
    public static final int ipos_inputCardInfor_whatIndata=0x7f0b05c0;
    public static final int ipos_inputCardInfor_whatcvv2=0x7f0b05c1;
    /**
     * The inputKjCardInfo entries span 0x0479 to 0x0486. ipos_inputkjCardInfo_cardName, spelled
     * with a lowercase k, sits inside that run at 0x047a, between return and expdtll.
     */
    public static final int ipos_inputKjCardInfo_agreement=0x7f0b0485;
    public static final int ipos_inputKjCardInfo_check=0x7f0b0484;
    public static final int ipos_inputKjCardInfo_cvv2_edit=0x7f0b0480;
    public static final int ipos_inputKjCardInfo_cvv2ll=0x7f0b047f;
    public static final int ipos_inputKjCardInfo_cvv2ll_view=0x7f0b0482;
    public static final int ipos_inputKjCardInfo_expdtll=0x7f0b047b;
    public static final int ipos_inputKjCardInfo_expdtll_view=0x7f0b047e;
    public static final int ipos_inputKjCardInfo_explainExpdt_btn=0x7f0b047d;
    public static final int ipos_inputKjCardInfo_idCard=0x7f0b0481;
    public static final int ipos_inputKjCardInfo_mobile=0x7f0b0483;
    public static final int ipos_inputKjCardInfo_nextBtn=0x7f0b0486;
    public static final int ipos_inputKjCardInfo_return=0x7f0b0479;
    public static final int ipos_inputKjCardInfo_signExpdt=0x7f0b047c;
    public static final int ipos_input_city=0x7f0b043d;
    public static final int ipos_input_city_rl=0x7f0b043c;
    public static final int ipos_input_divider=0x7f0b043b;
    public static final int ipos_input_provAndCity_ll=0x7f0b0438;
    public static final int ipos_input_province=0x7f0b043a;
    public static final int ipos_input_province_rl=0x7f0b0439;
    public static final int ipos_input_verify_code_edit=0x7f0b0597;
    public static final int ipos_inputkjCardInfo_cardName=0x7f0b047a;
    public static final int ipos_kjbank_list_listview=0x7f0b0422;
    public static final int ipos_layout_btn_ll=0x7f0b0413;
    public static final int ipos_linearLayoutContent=0x7f0b05d9;
    public static final int ipos_linearLayoutReplenishment=0x7f0b0532;
    public static final int ipos_listViewPayType=0x7f0b0431;
    public static final int ipos_listViewTickets=0x7f0b04c6;
    public static final int ipos_list_kj_bankBlind=0x7f0b05d0;
    public static final int ipos_list_kj_bankName=0x7f0b05cf;
    /**
     * The login entries take 0x04d7 to 0x04db. login_orders_content (0x04d0), login_orders_info
     * (0x04d1), login_mobile_edit (0x04e5) and login_payPSW_edit (0x04e6) sit outside that run.
     */
    public static final int ipos_login_SMSMessage_edit=0x7f0b04d9;
    public static final int ipos_login_confrim_btn=0x7f0b04db;
    public static final int ipos_login_getMessage_btn=0x7f0b04da;
    public static final int ipos_login_mobile_edit=0x7f0b04e5;
    public static final int ipos_login_orders_content=0x7f0b04d0;
    public static final int ipos_login_orders_info=0x7f0b04d1;
    public static final int ipos_login_payPSW_edit=0x7f0b04e6;
    public static final int ipos_login_shopName=0x7f0b04d8;
    public static final int ipos_login_title=0x7f0b04d7;
    public static final int ipos_minimumPayment_titleText=0x7f0b04f1;
    public static final int ipos_minimum_verificationTips_text=0x7f0b04e2;
    public static final int ipos_month_pv=0x7f0b05a9;
    /**
     * paySuccess__icon (with a double underscore) is 0x051a and paySuccess_message is 0x051b. The
     * double underscore is part of the identifier and must be written that way.
     */
    public static final int ipos_paySuccess__icon=0x7f0b051a;
    public static final int ipos_paySuccess_message=0x7f0b051b;
    /**
     * The pay_back entries fill 0x04e9 to 0x04f0 in the order title, orders_content, orders_info,
     * payIco, payBackResult, payAmout, accountAmout, confrim_btn. ipos_minimumPayment_titleText
     * follows at 0x04f1.
     */
    public static final int ipos_pay_back_accountAmout=0x7f0b04ef;
    public static final int ipos_pay_back_confrim_btn=0x7f0b04f0;
    public static final int ipos_pay_back_orders_content=0x7f0b04ea;
    public static final int ipos_pay_back_orders_info=0x7f0b04eb;
    public static final int ipos_pay_back_payAmout=0x7f0b04ee;
    public static final int ipos_pay_back_payBackResult=0x7f0b04ed;
    public static final int ipos_pay_back_payIco=0x7f0b04ec;
    public static final int ipos_pay_back_title=0x7f0b04e9;
    public static final int ipos_paycard_rskrt_text=0x7f0b0536;
    /**
     * Three spellings of the payment choose screen coexist as separate constants: paymentChoose_
     * (0x059f, 0x05a0), payment_Choose_ (0x0507 to 0x0509, 0x050d) and paymentchoose_ (0x059d,
     * 0x059e). Each other_accout or card entry differs from its look-alike.
     */
    public static final int ipos_paymentChoose_card=0x7f0b05a0;
    public static final int ipos_paymentChoose_other_accout=0x7f0b059f;
    public static final int ipos_paymentGetsms_phoneTips_text=0x7f0b050f;
    public static final int ipos_paymentGetsms_return=0x7f0b04cf;
    public static final int ipos_paymentGetsms_verificationTips_text=0x7f0b0513;
    public static final int ipos_payment_Choose_card=0x7f0b050d;
    public static final int ipos_payment_Choose_iccidmobile=0x7f0b0508;
    public static final int ipos_payment_Choose_mobile=0x7f0b0507;
    public static final int ipos_payment_Choose_other_accout=0x7f0b0509;
    /**
     * payment_accountPay_re (0x04f9) lies in the run 0x04f2 to 0x0513 that also holds
     * payment_choose_ and payment_getsms_. In that run, the choose title is 0x04ff and the getsms
     * verification tips are 0x0513.
     */
    public static final int ipos_payment_accountPay_re=0x7f0b04f9;
    public static final int ipos_payment_addTips=0x7f0b04fd;
    public static final int ipos_payment_authentication_faild=0x7f0b0506;
    public static final int ipos_payment_canUse=0x7f0b04f3;
    public static final int ipos_payment_change=0x7f0b04de;
    public static final int ipos_payment_choose_orderNo=0x7f0b0505;
    public static final int ipos_payment_choose_payAmout=0x7f0b0504;
    public static final int ipos_payment_choose_shopName=0x7f0b0503;
    public static final int ipos_payment_choose_title=0x7f0b04ff;
    public static final int ipos_payment_confrim_getsms=0x7f0b0511;
    public static final int ipos_payment_determin=0x7f0b04fe;
    public static final int ipos_payment_forgetpwd=0x7f0b05d8;
    public static final int ipos_payment_getsms_determin=0x7f0b0512;
    public static final int ipos_payment_getsms_edit=0x7f0b0510;
    public static final int ipos_payment_includepwd=0x7f0b04f4;
    public static final int ipos_payment_monetary=0x7f0b04f2;
    public static final int ipos_payment_orders_content=0x7f0b0500;
    public static final int ipos_payment_orders_header=0x7f0b0502;
    public static final int ipos_payment_orders_info=0x7f0b0501;
    public static final int ipos_payment_payType=0x7f0b04f8;
    public static final int ipos_payment_pwd=0x7f0b04f5;
    public static final int ipos_payment_return=0x7f0b04dd;
    public static final int ipos_payment_text_other=0x7f0b050a;
    public static final int ipos_payment_tips=0x7f0b04f6;
    public static final int ipos_payment_title=0x7f0b04dc;
    public static final int ipos_payment_type_re=0x7f0b04f7;
    public static final int ipos_paymentchoose_payAmout=0x7f0b059e;
    public static final int ipos_paymentchoose_return=0x7f0b059d;
    /**
     * The paymethod entries and the layouts around them take 0x051c to 0x0541. Account_info is
     * 0x0525 and Account_mobile 0x0526, while Account_balancePay is 0x052b, above Account_balance
     * at 0x052c.
     */
    public static final int ipos_paymethod_Account_balance=0x7f0b052c;
    public static final int ipos_paymethod_Account_balancePay=0x7f0b052b;
    public static final int ipos_paymethod_Account_info=0x7f0b0525;
    public static final int ipos_paymethod_Account_mobile=0x7f0b0526;
    public static final int ipos_paymethod_Account_replenishment=0x7f0b0533;
    public static final int ipos_paymethod_Hejubao_balance=0x7f0b0530;
    public static final int ipos_paymethod_Hejubao_balancePay=0x7f0b052f;
    public static final int ipos_paymethod_bankCard=0x7f0b0535;
    public static final int ipos_paymethod_btn=0x7f0b051d;
    public static final int ipos_paymethod_mianmi_check=0x7f0b053f;
    public static final int ipos_paymethod_mianmi_protocol=0x7f0b0455;
    public static final int ipos_paymethod_mianmi_tips=0x7f0b0416;
    public static final int ipos_paymethod_orderNo_tips=0x7f0b0523;
    public static final int ipos_paymethod_orders_content=0x7f0b051f;
    public static final int ipos_paymethod_orders_info=0x7f0b0411;
    public static final int ipos_paymethod_passWord=0x7f0b053b;
    public static final int ipos_paymethod_payAmt_tips=0x7f0b0521;
    public static final int ipos_paymethod_shopName=0x7f0b0520;
    public static final int ipos_paymethod_text=0x7f0b053c;
    public static final int ipos_paymethod_title=0x7f0b051c;
    public static final int ipos_pin_container=0x7f0b05d1;
    /**
     * ipos_pro_amt (0x05b4) and ipos_dialog_order_pro_amt (0x05b5) share a suffix and adjacent
     * values but are separate constants. The dialog_order entries around them run from ok_button
     * 0x05b0 to mer_orderId 0x05b6.
     */
    public static final int ipos_pro_amt=0x7f0b05b4;
    public static final int ipos_progressdialog_text=0x7f0b05b7;
    public static final int ipos_pwd_wrong=0x7f0b04fc;
    public static final int ipos_refresh_btn=0x7f0b0596;
    public static final int ipos_registerGetsms_phoneTips_text=0x7f0b04d2;
    public static final int ipos_registerGetsms_verificationTips_text=0x7f0b0553;
    /**
     * The register entries run from title 0x0542 to verificationTips 0x0553. The _hb variants sit
     * among them: check_pass 0x0547 versus check_pass_hb 0x054a, and clear_mobile_btn 0x0434
     * versus clear_mobile_btn_hb 0x054b.
     */
    public static final int ipos_register_check_pass=0x7f0b0547;
    public static final int ipos_register_check_pass_hb=0x7f0b054a;
    public static final int ipos_register_confrim_btn=0x7f0b054e;
    public static final int ipos_register_getMessage_btn=0x7f0b0551;
    public static final int ipos_register_getsms_determin=0x7f0b0552;
    public static final int ipos_register_getsms_edit=0x7f0b0550;
    public static final int ipos_register_mobileNo=0x7f0b0546;
    public static final int ipos_register_orders_content=0x7f0b0543;
    public static final int ipos_register_orders_info=0x7f0b0544;
    public static final int ipos_register_pswVisible=0x7f0b054d;
    public static final int ipos_register_return=0x7f0b04e4;
    public static final int ipos_register_set_loginPSW=0x7f0b0548;
    public static final int ipos_register_set_payPSW=0x7f0b054c;
    public static final int ipos_register_title=0x7f0b0542;
    public static final int ipos_relativeLayoutAccount=0x7f0b052a;
    public static final int ipos_relativeLayoutBank=0x7f0b0534;
    public static final int ipos_relativeLayoutBankCard=0x7f0b0537;
    public static final int ipos_relativeLayoutCoupon=0x7f0b0527;
    public static final int ipos_relativeLayoutGotoReg=0x7f0b050b;
    public static final int ipos_relativeLayoutHejubao=0x7f0b052e;
    public static final int ipos_relativeLayoutPayPasswords=0x7f0b053a;
    public static final int ipos_relativeLayoutUserNp=0x7f0b053d;
    public static final int ipos_relativieLayoutPaymentItem=0x7f0b05c8;
    /**
     * The reset_by_sms entries, together with editTextPhoneNo, editTextSms, buttonGetSms and
     * buttonNextStep, fill 0x0554 to 0x055e. question (0x055b) and ques (0x055c) are two separate
     * constants with adjacent values.
     */
    public static final int ipos_reset_by_sms_answer=0x7f0b055d;
    public static final int ipos_reset_by_sms_orders_info=0x7f0b0556;
    public static final int ipos_reset_by_sms_ques=0x7f0b055c;
    public static final int ipos_reset_by_sms_question=0x7f0b055b;
    public static final int ipos_reset_by_sms_shopName=0x7f0b0555;
    public static final int ipos_reset_by_sms_smscode=0x7f0b0557;
    public static final int ipos_reset_by_sms_title=0x7f0b0554;
    /**
     * reset_psw_Name (0x0569) comes before reset_psw_return (0x056a) by value, and title (0x0568)
     * is lowest. orders_info (0x056b) then leads into the shared five-value tail.
     */
    public static final int ipos_reset_psw_Name=0x7f0b0569;
    public static final int ipos_reset_psw_checkBoxNoPasswordsTrigger=0x7f0b056f;
    public static final int ipos_reset_psw_confrimPSW=0x7f0b056d;
    public static final int ipos_reset_psw_confrim_btn=0x7f0b0570;
    public static final int ipos_reset_psw_newPSW=0x7f0b056c;
    public static final int ipos_reset_psw_orders_info=0x7f0b056b;
    public static final int ipos_reset_psw_relativeLayout=0x7f0b056e;
    public static final int ipos_reset_psw_return=0x7f0b056a;
    public static final int ipos_reset_psw_title=0x7f0b0568;
    /**
     * The showbank entries and their neighbours fill 0x05c4 to 0x05ce: showbanknamme_ll,
     * textViewshowbanknamme, showbanklistType, showbankImg, relativieLayoutPaymentItem,
     * showbanknamme, textViewPaymentType, showbankType, showbankleft, showbankNoLast, canuseStr.
     */
    public static final int ipos_showbankImg=0x7f0b05c7;
    public static final int ipos_showbankNoLast=0x7f0b05cd;
    public static final int ipos_showbankType=0x7f0b05cb;
    public static final int ipos_showbankleft=0x7f0b05cc;
    public static final int ipos_showbanklistType=0x7f0b05c6;
    public static final int ipos_showbanknamme=0x7f0b05c9;
    public static final int ipos_showbanknamme_ll=0x7f0b05c4;
    /**
     * The signed_kj entries fill 0x046e to 0x0478: title, orders_content, orders_info, banktype,
     * payAmout, bankName, bankNo, orderInfo, sms_edit, confrim_getsms, confrim_pay.
     */
    public static final int ipos_signed_kj_bankName=0x7f0b0473;
    public static final int ipos_signed_kj_bankNo=0x7f0b0474;
    public static final int ipos_signed_kj_banktype=0x7f0b0471;
    public static final int ipos_signed_kj_confrim_getsms=0x7f0b0477;
    public static final int ipos_signed_kj_confrim_pay=0x7f0b0478;
    public static final int ipos_signed_kj_orderInfo=0x7f0b0475;
    public static final int ipos_signed_kj_orders_content=0x7f0b046f;
    public static final int ipos_signed_kj_orders_info=0x7f0b0470;
    public static final int ipos_signed_kj_payAmout=0x7f0b0472;
    public static final int ipos_signed_kj_sms_edit=0x7f0b0476;
    public static final int ipos_signed_kj_title=0x7f0b046e;
    /**
     * The ipos_signing_credit entries span 0x048c to 0x049f. vsigning_credit_spinner_month
     * (0x0494), which has no ipos_ prefix, sits between orderInfo 0x0493 and spinner_year 0x0495,
     * so lookups by the ipos_ name for the month spinner have no matching constant.
     */
    public static final int ipos_signing_credit_CVV2=0x7f0b0496;
    public static final int ipos_signing_credit_bankName=0x7f0b0491;
    public static final int ipos_signing_credit_bankNo=0x7f0b0492;
    public static final int ipos_signing_credit_btn_cvv2=0x7f0b0498;
    public static final int ipos_signing_credit_btn_validity=0x7f0b0497;
    public static final int ipos_signing_credit_checkProtal=0x7f0b049d;
    public static final int ipos_signing_credit_confrim_getmessage=0x7f0b049c;
    public static final int ipos_signing_credit_confrim_pay=0x7f0b049f;
    public static final int ipos_signing_credit_id=0x7f0b049a;
    public static final int ipos_signing_credit_orderInfo=0x7f0b0493;
    public static final int ipos_signing_credit_orders_content=0x7f0b048d;
    public static final int ipos_signing_credit_orders_info=0x7f0b048e;
    public static final int ipos_signing_credit_payAmout=0x7f0b0490;
    public static final int ipos_signing_credit_realname=0x7f0b0499;
    public static final int ipos_signing_credit_shopName=0x7f0b048f;
    public static final int ipos_signing_credit_sms_edit=0x7f0b049b;
    public static final int ipos_signing_credit_spinner_year=0x7f0b0495;
    public static final int ipos_signing_credit_title=0x7f0b048c;
    public static final int ipos_signing_credit_viewProtal=0x7f0b049e;
    /**
     * The ipos_signing_debit entries span 0x04a0 to 0x04ae. The unprefixed vsigning_debit_bankName
     * (0x04a5) sits between payAmout 0x04a4 and bankNo 0x04a6, in the same way as the credit month
     * spinner.
     */
    public static final int ipos_signing_debit_bankNo=0x7f0b04a6;
    public static final int ipos_signing_debit_checkProtal=0x7f0b04ac;
    public static final int ipos_signing_debit_confrim_getsms=0x7f0b04ab;
    public static final int ipos_signing_debit_confrim_pay=0x7f0b04ae;
    public static final int ipos_signing_debit_id=0x7f0b04a9;
    public static final int ipos_signing_debit_orderInfo=0x7f0b04a7;
    public static final int ipos_signing_debit_orders_content=0x7f0b04a1;
    public static final int ipos_signing_debit_orders_info=0x7f0b04a2;
    public static final int ipos_signing_debit_payAmout=0x7f0b04a4;
    public static final int ipos_signing_debit_realname=0x7f0b04a8;
    public static final int ipos_signing_debit_sms_edit=0x7f0b04aa;
    public static final int ipos_signing_debit_title=0x7f0b04a0;
    public static final int ipos_signing_debit_type=0x7f0b04a3;
    public static final int ipos_signing_debit_viewProtal=0x7f0b04ad;
    public static final int ipos_spinner_city=0x7f0b0591;
    public static final int ipos_spinner_provinces=0x7f0b058f;
    public static final int ipos_string_view=0x7f0b0430;
    public static final int ipos_textViewChangePasswords=0x7f0b04e7;
    public static final int ipos_textViewCouponPayAmt=0x7f0b0528;
    public static final int ipos_textViewCouponTotalAmt=0x7f0b0529;
    public static final int ipos_textViewGotoReg=0x7f0b050c;
    public static final int ipos_textViewMianmiTips=0x7f0b0541;
    public static final int ipos_textViewOrderNo=0x7f0b0524;
    public static final int ipos_textViewPasswordsTips=0x7f0b0539;
    public static final int ipos_textViewPayAmt=0x7f0b0522;
    public static final int ipos_textViewPaymentType=0x7f0b05ca;
    public static final int ipos_textViewRegiestAccount=0x7f0b04e8;
    public static final int ipos_textViewTips=0x7f0b04df;
    public static final int ipos_textViewshowbanknamme=0x7f0b05c5;
    /**
     * The ticket_sel_item entries are check 0x05da, name 0x05db, info 0x05dc and vialday 0x05dd.
     * They follow ipos_linearLayoutContent at 0x05d9.
     */
    public static final int ipos_ticket_sel_item_check=0x7f0b05da;
    public static final int ipos_ticket_sel_item_info=0x7f0b05dc;
    public static final int ipos_ticket_sel_item_name=0x7f0b05db;
    public static final int ipos_ticket_sel_item_vialday=0x7f0b05dd;
    public static final int ipos_tickets_confrim_btn=0x7f0b04c5;
    public static final int ipos_tickets_info=0x7f0b04bb;
    public static final int ipos_tickets_pay_btn=0x7f0b04c4;
    public static final int ipos_tickets_title=0x7f0b04ba;
    public static final int ipos_title=0x7f0b059c;
    public static final int ipos_toSmsPort=0x7f0b0599;
    /**
     * At 0x05de this is the highest ipos_ value. It sits one above ipos_ticket_sel_item_vialday,
     * not beside the other upload/uploadsms entries at 0x0593 and 0x059b.
     */
    public static final int ipos_uploadsms_send_code_to_num=0x7f0b05de;
    /**
     * The upgrade_choose entries and spinners interleave: provll 0x058e, spinner_provinces 0x058f,
     * cityll 0x0590, spinner_city 0x0591, then chooseCity_ok 0x0592. upgrade_province (0x0517) and
     * upgrade_province_rl (0x0516) belong to a different run.
     */
    public static final int ipos_upgrade_choose_cityll=0x7f0b0590;
    public static final int ipos_upgrade_choose_provll=0x7f0b058e;
    public static final int ipos_upgrade_province=0x7f0b0517;
    public static final int ipos_upgrade_province_rl=0x7f0b0516;
    public static final int ipos_upgrade_return=0x7f0b0514;
    public static final int ipos_upload_sms_dropdown_text=0x7f0b059b;
    public static final int ipos_uploadsms_return=0x7f0b0593;
    public static final int ipos_verify_img=0x7f0b0595;
    public static final int ipos_year_pv=0x7f0b05aa;
    /**
     * This unprefixed name (0x05a1) is a different constant from ipos_layout_btn_ll (0x0413). It
     * sits between ipos_paymentChoose_card 0x05a0 and ipos_dialog_message_cancel_button 0x05a2.
     */
    public static final int layout_btn_ll=0x7f0b05a1;
    /**
     * The number_ values rise in the word order one 0x0167, two 0x0168, three 0x0169, foue 0x016a,
     * five 0x016b, six 0x016c. Declaration runs five, foue, one, six, three, two instead, so
     * source order cannot be used to find the next value. foue is spelled as declared.
     */
    public static final int number_five=0x7f0b016b;
    public static final int number_foue=0x7f0b016a;
    public static final int number_one=0x7f0b0167;
    public static final int number_six=0x7f0b016c;
    public static final int number_three=0x7f0b0169;
    public static final int number_two=0x7f0b0168;
    /**
     * titlename (0x0166) sits one below number_one and is a different constant from
     * cyber_electronic_titlename (0x016f).
     */
    public static final int titlename=0x7f0b0166;
    public static final int vsigning_credit_spinner_month=0x7f0b0494;
    public static final int vsigning_debit_bankName=0x7f0b04a5;
}
