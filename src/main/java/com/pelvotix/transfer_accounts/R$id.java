/*
 * Holds the integer view ids of an Android app's resources. Each one is a public static final int
 * literal, and the class has no logic beyond an empty constructor. Names fall into families by
 * prefix (cyber_electronic_, cyber_interface_, cyber_transfer_, ipos_), by the _cyber_gtf suffix,
 * or carry no tag. A base name that repeats across families is a separate id with its own value.
 * Every value lies between 2131427331 and 2131429515 (hex 0x7F0B0003 to 0x7F0B088B), so only the
 * low 16 bits vary. Because they are constant expressions, the values are copied into reading
 * classes at compile time, and a change here reaches only callers that are recompiled.
 */
package com.pelvotix.transfer_accounts;

/**
 * The class is final and made only of static members, so it acts purely as a namespace: code reads
 * R$id.name and never needs an instance or a subclass. Fields run in name order, not value order.
 * For example, the first three hold 2131428833, 2131429342 and 2131427540, so related ids are best
 * found by searching for the value.
 */
public final class R$id {
	/**
	 * 2131428833 is 0x7F0B05E1, which is entry 0x5E1 (1505) under the shared high bytes 0x7F0B. It
	 * and item_text_cyber_gtf (2131428834) are consecutive. cyber_electronic_RelativeLayout_Item
	 * (2131427925) is a different id, so a lookup by one name never finds a view tagged with the
	 * other.
	 */
	public static final int RelativeLayout_Item_cyber_gtf = 2131428833;

	/**
	 * 2131429342 sits inside the run 2131429337 to 2131429344. In order, that run holds
	 * topSpeedLayout_cyber_gtf, topSpeedQrCodeImage_cyber_gtf, txt_gtf_barcode_cyber_gtf,
	 * topSpeedLimitMoney_cyber_gtf, topSpeedUsableMoney_cyber_gtf, this field,
	 * topSpeedResultPrompt_cyber_gtf and topSpeedResultLaterBind_cyber_gtf. Nothing here makes
	 * that adjacency a rule, so code should name each id rather than step through the range.
	 */
	public static final int ScrollView_cyber_gtf = 2131429342;

	public static final int a = 2131427540;

	/**
	 * With phoneNumber_cyber_gtf, password_cyber_gtf and login_btn_cyber_gtf, this forms
	 * 2131428853 to 2131428856, right after bottomlayout (2131428851) and loadProgressBar
	 * (2131428852). cyber_transfer_ repeats that six-name order at 2131428147 to 2131428152.
	 * cyber_electronic_ has accountText to login_btn at 2131427956 to 2131427959. The three
	 * families' login ids never share a value.
	 */
	public static final int accountText_cyber_gtf = 2131428853;

	/**
	 * 2131429514 is 0x7F0B088A, entry 2186. cyber_electronic_action_settings is 2131429513 and
	 * action_settings_cyber_gtf is 2131429515: three consecutive but distinct ids. A menu check
	 * written against one does not match an item declared with another. As constant expressions,
	 * all three can be case labels in one switch, which is legal because their values differ.
	 */
	public static final int action_settings = 2131429514;

	/**
	 * At 2131429515 (0x7F0B088B) this is the highest value in the class. Like every value here it
	 * is a positive int well under Integer.MAX_VALUE, because the top byte 0x7F leaves the sign
	 * bit clear.
	 */
	public static final int action_settings_cyber_gtf = 2131429515;

	/**
	 * The qusN_cyber_gtf, qusNImage_cyber_gtf and ansN_cyber_gtf fields form triples for N from 1
	 * to 7. qusN is 2131429351 + 3(N-1), its Image is one more, and its ans is two more. For N = 4
	 * that gives 2131429360, 2131429361 and 2131429362, matching qus4_cyber_gtf,
	 * qus4Image_cyber_gtf and ans4_cyber_gtf. The pattern lives only in the literals, so computing
	 * ids from it breaks once a value changes.
	 */
	public static final int ans1_cyber_gtf = 2131429353;

	public static final int ans2_cyber_gtf = 2131429356;

	public static final int ans3_cyber_gtf = 2131429359;

	public static final int ans4_cyber_gtf = 2131429362;

	public static final int ans5_cyber_gtf = 2131429365;

	public static final int ans6_cyber_gtf = 2131429368;

	public static final int ans7_cyber_gtf = 2131429371;

	/**
	 * 2131429328 falls between topSpeedModifyMoneyPrompt_cyber_gtf (2131429327) and
	 * open_gtf_layout_cyber_gtf (2131429329), far from cyber_electronic_appname (2131427670). The
	 * two appname ids are unrelated values despite the shared base name.
	 */
	public static final int appname_cyber_gtf = 2131429328;

	public static final int b = 2131427544;

	/**
	 * Three list ids with similar names have three values: bank_list 2131427547,
	 * cyber_transfer_bank_list 2131428137 and issuebank_list 2131428831. bank_list lies in the run
	 * 2131427539 to 2131427549, which also holds shang, xia, radio_btn, tianjia, tv_title,
	 * quota_Repayment1 and reminder.
	 */
	public static final int bank_list = 2131427547;

	/**
	 * Despite the bank_list_ prefix, this id and bank_list_payAmout (2131428381) lie nowhere near
	 * bank_list (2131427547). They sit inside the span from ipos_bank_list_title (2131428377) to
	 * ipos_bank_list_debit_confrim (2131428385), directly after ipos_bank_list_shopName
	 * (2131428380) and before ipos_bank_list_banktype (2131428383).
	 */
	public static final int bank_list_orderNo = 2131428382;

	public static final int bank_list_payAmout = 2131428381;

	public static final int bg = 2131427539;

	/**
	 * Four bottom-layout ids exist and none share a value: bottomlayout 2131428851,
	 * bottomlayout_cyber_gtf 2131429303, cyber_electronic_bottomlayout 2131428034 and
	 * cyber_transfer_bottomlayout 2131428147. A handler shared across the families has to list
	 * each id it expects.
	 */
	public static final int bottomlayout = 2131428851;

	public static final int bottomlayout_cyber_gtf = 2131429303;

	public static final int btn_agreement_confirm_cyber_gtf = 2131429336;

	/**
	 * Layout and text pairs in this family run consecutively, layout first.
	 * modifyMoneyLayout_cyber_gtf 2131429345 pairs with txt_modifymoney_cyber_gtf 2131429346.
	 * helplayout_cyber_gtf 2131429347 pairs with txt_help_cyber_gtf 2131429348. This id,
	 * 2131429349, pairs with txt_closeGtf_cyber_gtf 2131429350.
	 */
	public static final int closeGtflayout_cyber_gtf = 2131429349;

	/**
	 * Java names are case-sensitive, so container (2131427972) and cyber_electronic_Container1 and
	 * Container2 (2131427970, 2131427971) are three separate constants. Their values are
	 * consecutive, with container last.
	 */
	public static final int container = 2131427972;

	public static final int cyber_electronic_Container1 = 2131427970;

	public static final int cyber_electronic_Container2 = 2131427971;

	/**
	 * 2131427694 is one above freshButton (2131427693) and one below cyber_electronic_titlename
	 * (2131427695). freshButton has no family prefix, yet its value sits among these
	 * cyber_electronic_ ids.
	 */
	public static final int cyber_electronic_FreshText = 2131427694;

	public static final int cyber_electronic_Radiogroup = 2131427966;

	public static final int cyber_electronic_RelativeLayout_Item = 2131427925;

	public static final int cyber_electronic_acceptSplitMoney = 2131427741;

	public static final int cyber_electronic_accountText = 2131427956;

	public static final int cyber_electronic_action_settings = 2131429513;

	public static final int cyber_electronic_activeLayout = 2131427784;

	public static final int cyber_electronic_adcontent = 2131427672;

	public static final int cyber_electronic_addresslist = 2131427677;

	public static final int cyber_electronic_allLocalMerchantButton = 2131427952;

	public static final int cyber_electronic_allMerchantList = 2131427953;

	public static final int cyber_electronic_allMerchantMap = 2131427978;

	public static final int cyber_electronic_allNetworkMerchantButton = 2131427951;

	public static final int cyber_electronic_allOtherStoreList = 2131428031;

	public static final int cyber_electronic_allWebShopList = 2131428040;

	/**
	 * cyber_electronic_qusN, qusNImage and ansN form triples for N from 1 to 4, starting at
	 * 2131427882 and stepping by 3. For N = 3 the values are 2131427888, 2131427889 and
	 * 2131427890. The _cyber_gtf set has the same shape but seven triples from 2131429351, so the
	 * two sets never overlap.
	 */
	public static final int cyber_electronic_ans1 = 2131427884;

	public static final int cyber_electronic_ans2 = 2131427887;

	public static final int cyber_electronic_ans3 = 2131427890;

	public static final int cyber_electronic_ans4 = 2131427893;

	public static final int cyber_electronic_appname = 2131427670;

	public static final int cyber_electronic_autoTransEleButton = 2131427856;

	public static final int cyber_electronic_backApp = 2131428036;

	public static final int cyber_electronic_balanceofmyelectronicticket = 2131427787;

	public static final int cyber_electronic_bmapsView = 2131428030;

	public static final int cyber_electronic_bottomlayout = 2131428034;

	public static final int cyber_electronic_btnSltCntAll = 2131427725;

	public static final int cyber_electronic_buyEelctronicLoadAgainButton = 2131427852;

	public static final int cyber_electronic_buyEelctronicLoadAgainLayout = 2131427851;

	public static final int cyber_electronic_buyElectronicLayout = 2131427794;

	public static final int cyber_electronic_buySuccessTextView = 2131427745;

	public static final int cyber_electronic_canExchangeMoney = 2131427902;

	public static final int cyber_electronic_catalog = 2131427904;

	public static final int cyber_electronic_cb_select = 2131427732;

	public static final int cyber_electronic_child_title1 = 2131427880;

	public static final int cyber_electronic_cityListText = 2131427682;

	public static final int cyber_electronic_cityslist = 2131427684;

	public static final int cyber_electronic_classifyLayout = 2131427937;

	public static final int cyber_electronic_classifySiftButton = 2131427769;

	public static final int cyber_electronic_close = 2131427781;

	public static final int cyber_electronic_confirmExchangeButton = 2131427897;

	public static final int cyber_electronic_consumeIntegration = 2131427895;

	public static final int cyber_electronic_contact = 2131427822;

	public static final int cyber_electronic_contactlist = 2131427683;

	public static final int cyber_electronic_continueSplitButton = 2131427740;

	public static final int cyber_electronic_dd = 2131427733;

	public static final int cyber_electronic_defaultMerchant = 2131427843;

	public static final int cyber_electronic_defaultMerchantLayout = 2131427842;

	public static final int cyber_electronic_delSplitOption = 2131427933;

	/**
	 * In each of four families, the dialog message, cancel and ok ids take three consecutive
	 * values in that order. These are cyber_electronic_ at 2131427728 to 2131427730,
	 * cyber_transfer_ at 2131428143 to 2131428145, cyber_interface_ at 2131428229 to 2131428231,
	 * and the _cyber_gtf set at 2131428234 to 2131428236. Constants from one family therefore
	 * never match another family's dialog views.
	 */
	public static final int cyber_electronic_dialog_button_cancel = 2131427729;

	public static final int cyber_electronic_dialog_button_ok = 2131427730;

	public static final int cyber_electronic_dialogmsg = 2131427728;

	public static final int cyber_electronic_diquFrameLayout = 2131428032;

	public static final int cyber_electronic_discountLayout = 2131427783;

	public static final int cyber_electronic_discount_submit = 2131427735;

	public static final int cyber_electronic_distance = 2131427797;

	public static final int cyber_electronic_distanceLayout = 2131427940;

	public static final int cyber_electronic_distanceTextView = 2131427941;

	public static final int cyber_electronic_effctivedate = 2131427836;

	public static final int cyber_electronic_effectivelayout = 2131427867;

	public static final int cyber_electronic_elePersentPasswordEdit = 2131427824;

	public static final int cyber_electronic_elecharges = 2131427820;

	public static final int cyber_electronic_electionicDetails = 2131427778;

	public static final int cyber_electronic_electricityMoney = 2131427737;

	public static final int cyber_electronic_electricityName = 2131427736;

	public static final int cyber_electronic_electronicCardLayout = 2131427973;

	/**
	 * electronicCardPhone (2131427747), this id (2131427748) and
	 * cyber_electronic_submitActivateButton (2131427749) run consecutively. They end just before
	 * cyber_electronic_sift_money_group at 2131427750.
	 */
	public static final int cyber_electronic_electronicCardPassword = 2131427748;

	public static final int cyber_electronic_electronicCardPhone = 2131427747;

	public static final int cyber_electronic_electronicExchangeNextButton = 2131427718;

	public static final int cyber_electronic_electronicExchangeValidationButton = 2131427707;

	/**
	 * ValidationEdit (2131427706), ValidationButton (2131427707) and
	 * cyber_electronic_proportElectronicExchangeValidation (2131427708) are consecutive.
	 * cyber_electronic_passwordLayout follows at 2131427709.
	 */
	public static final int cyber_electronic_electronicExchangeValidationEdit = 2131427706;

	public static final int cyber_electronic_electronicMainListView = 2131427788;

	public static final int cyber_electronic_electronicMainProgressBar = 2131427786;

	public static final int cyber_electronic_electronicMainWebView = 2131427785;

	public static final int cyber_electronic_electronicMerchantName = 2131427811;

	public static final int cyber_electronic_electronicOfMerchantList = 2131427814;

	public static final int cyber_electronic_electronicOfMerchantMoney = 2131427813;

	public static final int cyber_electronic_electronicOfMerchantPiece = 2131427812;

	public static final int cyber_electronic_electronicPurchaseList = 2131427849;

	public static final int cyber_electronic_electronicStrategy = 2131427780;

	public static final int cyber_electronic_elename = 2131427818;

	public static final int cyber_electronic_enableIntegration = 2131427704;

	public static final int cyber_electronic_exchangeIntegrationEditText = 2131427700;

	public static final int cyber_electronic_exchangeLayout = 2131427782;

	public static final int cyber_electronic_exchangePrice = 2131427894;

	public static final int cyber_electronic_forgot_pswLayout = 2131427825;

	public static final int cyber_electronic_getEelctronicButton = 2131428020;

	public static final int cyber_electronic_getRouteButton = 2131428029;

	public static final int cyber_electronic_getSMS = 2131427839;

	public static final int cyber_electronic_gm = 2131427831;

	public static final int cyber_electronic_gridview = 2131427881;

	/**
	 * cyber_electronic_myelectronic (2131429109), this id (2131429110, hex 0x7F0B06F6) and
	 * cyber_electronic_help (2131429111) are consecutive. They sit far above the 2131427xxx and
	 * 2131428xxx values of their neighbours in name order.
	 */
	public static final int cyber_electronic_guide = 2131429110;

	public static final int cyber_electronic_help = 2131429111;

	public static final int cyber_electronic_helpCenterLayout = 2131427977;

	public static final int cyber_electronic_hotMerchantLayout = 2131427872;

	public static final int cyber_electronic_hotMerchantList = 2131427874;

	public static final int cyber_electronic_industryLayout = 2131427942;

	public static final int cyber_electronic_industryTextView = 2131427943;

	public static final int cyber_electronic_infoImage = 2131427833;

	public static final int cyber_electronic_inputcode = 2131427838;

	public static final int cyber_electronic_integrationBalance = 2131427698;

	public static final int cyber_electronic_integrationExchangeElectronicButton = 2131428016;

	public static final int cyber_electronic_integrationExchangeElectronicImageView = 2131427774;

	public static final int cyber_electronic_integrationExchangeElectronicLayout = 2131427976;

	public static final int cyber_electronic_integrationForgetPasswordLayout = 2131427717;

	public static final int cyber_electronic_integrationInfo = 2131427699;

	public static final int cyber_electronic_integrationPasswordEditText = 2131427716;

	public static final int cyber_electronic_intergrationNumber = 2131427720;

	public static final int cyber_electronic_itemIndustryName = 2131427910;

	public static final int cyber_electronic_itemIndustryName_local_businesses = 2131427916;

	public static final int cyber_electronic_itemMerchantMap = 2131427912;

	public static final int cyber_electronic_itemMerchantPhone = 2131427911;

	public static final int cyber_electronic_itemMerchuntDistance = 2131427913;

	public static final int cyber_electronic_itemMerchuntDistanceLayout = 2131427908;

	public static final int cyber_electronic_itemMerchuntDistanceLayout_local_businesses = 2131427917;

	public static final int cyber_electronic_itemMerchuntDistance_local_businesses = 2131427918;

	/**
	 * The plain item ids run as follows: Image 2131427906, Layout 2131427907, DistanceLayout
	 * 2131427908, Name 2131427909, itemIndustryName 2131427910, itemMerchantPhone 2131427911,
	 * itemMerchantMap 2131427912 and Distance 2131427913. The _local_businesses set, 2131427914 to
	 * 2131427918, holds only Layout, Name, IndustryName, DistanceLayout and Distance. This class
	 * defines no _local_businesses counterpart for the Image, Phone or Map ids.
	 */
	public static final int cyber_electronic_itemMerchuntImage = 2131427906;

	public static final int cyber_electronic_itemMerchuntLayout = 2131427907;

	public static final int cyber_electronic_itemMerchuntLayout_local_businesses = 2131427914;

	public static final int cyber_electronic_itemMerchuntName = 2131427909;

	public static final int cyber_electronic_itemMerchuntName_local_businesses = 2131427915;

	public static final int cyber_electronic_itemMyElectronicBalance = 2131427771;

	public static final int cyber_electronic_itemMyElectronicName = 2131427770;

	/**
	 * SplitCount, SplitMoney and SplitDate are 2131428023, 2131428024 and 2131428025, in that
	 * order. The other itemMyElectronic ids form a separate run: Name 2131427770, Balance
	 * 2131427771, Validity 2131427772 and State 2131427773.
	 */
	public static final int cyber_electronic_itemMyElectronicSplitCount = 2131428023;

	public static final int cyber_electronic_itemMyElectronicSplitDate = 2131428025;

	public static final int cyber_electronic_itemMyElectronicSplitMoney = 2131428024;

	public static final int cyber_electronic_itemMyElectronicState = 2131427773;

	public static final int cyber_electronic_itemMyElectronicStateText = 2131428013;

	public static final int cyber_electronic_itemMyElectronicTitle = 2131428012;

	public static final int cyber_electronic_itemMyElectronicValidity = 2131427772;

	/**
	 * cyber_electronic_item_backgroud (2131427919) comes just before the purchase item ids: Name
	 * 2131427920, UseMerchant 2131427921, Price 2131427922, DiscountPrice 2131427923 and Validity
	 * 2131427924.
	 */
	public static final int cyber_electronic_itemPurchaseElectronicDiscountPrice = 2131427923;

	public static final int cyber_electronic_itemPurchaseElectronicName = 2131427920;

	public static final int cyber_electronic_itemPurchaseElectronicPrice = 2131427922;

	public static final int cyber_electronic_itemPurchaseElectronicUseMerchant = 2131427921;

	public static final int cyber_electronic_itemPurchaseElectronicValidity = 2131427924;

	public static final int cyber_electronic_item_backgroud = 2131427919;

	public static final int cyber_electronic_item_more_image = 2131427974;

	public static final int cyber_electronic_item_more_text = 2131427975;

	public static final int cyber_electronic_item_text = 2131427926;

	public static final int cyber_electronic_iv_default = 2131427679;

	public static final int cyber_electronic_kindlyReminderLayout = 2131427850;

	public static final int cyber_electronic_lianmengLayout = 2131427791;

	public static final int cyber_electronic_limitDiscount = 2131427835;

	public static final int cyber_electronic_limitPurchaseMoney = 2131427834;

	public static final int cyber_electronic_limittime = 2131427819;

	public static final int cyber_electronic_linearLayout = 2131427775;

	public static final int cyber_electronic_loadProgressBar = 2131428035;

	public static final int cyber_electronic_loadProgressTitle = 2131427934;

	public static final int cyber_electronic_localMerchant = 2131427936;

	public static final int cyber_electronic_localMerchantbutton = 2131427968;

	public static final int cyber_electronic_localStore = 2131428004;

	public static final int cyber_electronic_localStoreSel = 2131428005;

	public static final int cyber_electronic_login_btn = 2131427959;

	public static final int cyber_electronic_lookMyElectronic = 2131427854;

	public static final int cyber_electronic_lookMyElectronicButton = 2131427903;

	public static final int cyber_electronic_looketExchangeInfo = 2131427696;

	public static final int cyber_electronic_lotteryLayout = 2131427789;

	public static final int cyber_electronic_mVlaueOrIntegrationText = 2131427901;

	public static final int cyber_electronic_mVlaueOrIntegrationText1 = 2131427703;

	public static final int cyber_electronic_mVlaueOrIntegrationText2 = 2131427705;

	/**
	 * The group holds 2131427960, and its four tab ids follow: buyElectrionic 2131427961,
	 * myElectrionic 2131427962, eleMerchant 2131427963 and eleMore 2131427964. Turning a tab into
	 * an index by subtracting the group id (2131427962 - 2131427960 = 2 for myElectrionic) works
	 * only for today's literals; the class sets no such rule.
	 */
	public static final int cyber_electronic_main_tab_buyElectrionic = 2131427961;

	public static final int cyber_electronic_main_tab_eleMerchant = 2131427963;

	public static final int cyber_electronic_main_tab_eleMore = 2131427964;

	public static final int cyber_electronic_main_tab_group = 2131427960;

	public static final int cyber_electronic_main_tab_myElectrionic = 2131427962;

	public static final int cyber_electronic_mapElectronicMerchant = 2131428028;

	public static final int cyber_electronic_memberInfoLayout = 2131427832;

	public static final int cyber_electronic_menu_close_btn = 2131427965;

	public static final int cyber_electronic_merchantCheckButton = 2131427840;

	public static final int cyber_electronic_merchantClassifyLayout = 2131427878;

	public static final int cyber_electronic_merchantInfoAddress = 2131427799;

	public static final int cyber_electronic_merchantInfoElectronicLayout = 2131427802;

	public static final int cyber_electronic_merchantInfoElectronicMoney = 2131427804;

	public static final int cyber_electronic_merchantInfoElectronicNumber = 2131427803;

	public static final int cyber_electronic_merchantInfoName = 2131427796;

	/**
	 * merchantItem1 to 3 are 2131427808 to 2131427810, and merchantText1 to 3 are 2131427927 to
	 * 2131427929. Each numbered set is consecutive within itself but not with the other.
	 */
	public static final int cyber_electronic_merchantItem1 = 2131427808;

	public static final int cyber_electronic_merchantItem2 = 2131427809;

	public static final int cyber_electronic_merchantItem3 = 2131427810;

	public static final int cyber_electronic_merchantLoadAgainButton = 2131427876;

	/**
	 * Each load-again pair puts the layout one below its button. These are
	 * buyEelctronicLoadAgainLayout 2131427851 with its Button 2131427852, merchantLoadAgainLayout
	 * 2131427875 with Button 2131427876, and myEelctronicLoadAgainLayout 2131428021 with Button
	 * 2131428022.
	 */
	public static final int cyber_electronic_merchantLoadAgainLayout = 2131427875;

	public static final int cyber_electronic_merchantMapsView = 2131427801;

	public static final int cyber_electronic_merchantSearchButton = 2131427949;

	public static final int cyber_electronic_merchantSearchEditText = 2131427950;

	public static final int cyber_electronic_merchantSearchLayout = 2131427948;

	public static final int cyber_electronic_merchantText1 = 2131427927;

	public static final int cyber_electronic_merchantText2 = 2131427928;

	public static final int cyber_electronic_merchantText3 = 2131427929;

	public static final int cyber_electronic_merchantTitleLayout = 2131427877;

	public static final int cyber_electronic_miane = 2131427828;

	public static final int cyber_electronic_misswork = 2131427868;

	public static final int cyber_electronic_mobileMark = 2131427719;

	public static final int cyber_electronic_mobileTrademark = 2131427697;

	public static final int cyber_electronic_myEelctronicIsNullLayout = 2131428019;

	public static final int cyber_electronic_myEelctronicLoadAgainButton = 2131428022;

	public static final int cyber_electronic_myEelctronicLoadAgainLayout = 2131428021;

	public static final int cyber_electronic_myEleTitle = 2131428015;

	public static final int cyber_electronic_myElectionicDetails = 2131427776;

	public static final int cyber_electronic_myElectionicMoney = 2131427779;

	public static final int cyber_electronic_myElectronicChangeDetailsButton = 2131428017;

	public static final int cyber_electronic_myElectronicCity = 2131427939;

	/**
	 * Each myElectronicDetail value that has a Layout twin sits one above that twin. The pairs are
	 * SplitInfoLayout 2131427981 and SplitInfo 2131427982, BalanceLayout 2131427985 and Balance
	 * 2131427986, DiscountLayout 2131427987 and Discount 2131427988, TradeMoneyLayout 2131427989
	 * and TradeMoney 2131427990, ConsumedMoneyLayout 2131427991 and ConsumedMoney 2131427992,
	 * PhoneLayout 2131427994 and Phone 2131427995, and UseMerchantLayout 2131428006 and
	 * UseMerchant 2131428007.
	 */
	public static final int cyber_electronic_myElectronicDetailBalance = 2131427986;

	public static final int cyber_electronic_myElectronicDetailBalanceLayout = 2131427985;

	/**
	 * ButtonLayout1 (2131427998) is followed by PresentButton, TransferButton and SplitButton at
	 * 2131427999 to 2131428001. ButtonLayout2 (2131428009) is followed by ModifyDiscountButton and
	 * UntransferButton. The step from 2131427999 to 2131428000 is 0x7F0B029F to 0x7F0B02A0 in hex,
	 * so the decimal rollover carries no meaning.
	 */
	public static final int cyber_electronic_myElectronicDetailButtonLayout1 = 2131427998;

	public static final int cyber_electronic_myElectronicDetailButtonLayout2 = 2131428009;

	public static final int cyber_electronic_myElectronicDetailConsumedMoney = 2131427992;

	public static final int cyber_electronic_myElectronicDetailConsumedMoneyLayout = 2131427991;

	public static final int cyber_electronic_myElectronicDetailDiscount = 2131427988;

	public static final int cyber_electronic_myElectronicDetailDiscountLayout = 2131427987;

	public static final int cyber_electronic_myElectronicDetailModifyDiscountButton = 2131428010;

	public static final int cyber_electronic_myElectronicDetailName = 2131427979;

	public static final int cyber_electronic_myElectronicDetailPhone = 2131427995;

	public static final int cyber_electronic_myElectronicDetailPhoneLayout = 2131427994;

	public static final int cyber_electronic_myElectronicDetailPresentButton = 2131427999;

	public static final int cyber_electronic_myElectronicDetailPrice = 2131427980;

	public static final int cyber_electronic_myElectronicDetailSplitButton = 2131428001;

	public static final int cyber_electronic_myElectronicDetailSplitInfo = 2131427982;

	public static final int cyber_electronic_myElectronicDetailSplitInfoImage = 2131427983;

	public static final int cyber_electronic_myElectronicDetailSplitInfoLayout = 2131427981;

	public static final int cyber_electronic_myElectronicDetailSplitListView = 2131427984;

	public static final int cyber_electronic_myElectronicDetailState = 2131427993;

	public static final int cyber_electronic_myElectronicDetailTradeMoney = 2131427990;

	public static final int cyber_electronic_myElectronicDetailTradeMoneyLayout = 2131427989;

	public static final int cyber_electronic_myElectronicDetailTransferButton = 2131428000;

	public static final int cyber_electronic_myElectronicDetailUntransferButton = 2131428011;

	public static final int cyber_electronic_myElectronicDetailUseMerchant = 2131428007;

	public static final int cyber_electronic_myElectronicDetailUseMerchantLayout = 2131428006;

	public static final int cyber_electronic_myElectronicDetailValidity = 2131427997;

	public static final int cyber_electronic_myElectronicDetailValidityTitle = 2131427996;

	public static final int cyber_electronic_myElectronicListView = 2131428014;

	public static final int cyber_electronic_myElectronicMainListView = 2131428018;

	public static final int cyber_electronic_myElectronicMap = 2131427969;

	public static final int cyber_electronic_myElectronicMapLayout = 2131427938;

	public static final int cyber_electronic_myElectronicMerchantList = 2131427944;

	public static final int cyber_electronic_myElectronicMerchuntPositionButton = 2131427947;

	public static final int cyber_electronic_myElectronicUseMerchantMore = 2131428008;

	public static final int cyber_electronic_myTransEleTitle = 2131427855;

	public static final int cyber_electronic_myUseElectrionOptionLayout = 2131428026;

	public static final int cyber_electronic_myUseElectronicListView = 2131428027;

	public static final int cyber_electronic_myelectronic = 2131429109;

	public static final int cyber_electronic_next = 2131427823;

	public static final int cyber_electronic_nowChangeIntegration = 2131427702;

	public static final int cyber_electronic_nowIntegrationBalance = 2131427900;

	public static final int cyber_electronic_otherMerchantButton = 2131427873;

	public static final int cyber_electronic_otherMerchantList = 2131427879;

	public static final int cyber_electronic_otherStore = 2131427805;

	public static final int cyber_electronic_otherStoreNumber = 2131427807;

	public static final int cyber_electronic_own1 = 2131427827;

	public static final int cyber_electronic_own2 = 2131427837;

	public static final int cyber_electronic_password = 2131427958;

	/**
	 * passwordLayout (2131427709) is followed by passwordText0 to passwordText5 at 2131427710 to
	 * 2131427715, so passwordTextK is 2131427710 + K; for K = 5 that gives 2131427715.
	 * passwordLayout_cyber_gtf and its six texts repeat the shape at 2131429316 to 2131429322.
	 * Code that indexes the six views should keep an explicit array of the constants, because the
	 * offsets are only a property of the current literals.
	 */
	public static final int cyber_electronic_passwordLayout = 2131427709;

	public static final int cyber_electronic_passwordText0 = 2131427710;

	public static final int cyber_electronic_passwordText1 = 2131427711;

	public static final int cyber_electronic_passwordText2 = 2131427712;

	public static final int cyber_electronic_passwordText3 = 2131427713;

	public static final int cyber_electronic_passwordText4 = 2131427714;

	public static final int cyber_electronic_passwordText5 = 2131427715;

	public static final int cyber_electronic_payPasswordDiscribe = 2131427896;

	public static final int cyber_electronic_phoneNumber = 2131427957;

	public static final int cyber_electronic_phonenum = 2131427821;

	public static final int cyber_electronic_phonenumber = 2131427800;

	public static final int cyber_electronic_popdown = 2131427724;

	public static final int cyber_electronic_popinfo = 2131427722;

	public static final int cyber_electronic_pro_bar2 = 2131427954;

	public static final int cyber_electronic_proportElectronicExchange = 2131427701;

	public static final int cyber_electronic_proportElectronicExchangeValidation = 2131427708;

	public static final int cyber_electronic_proportNoneMerchant = 2131427945;

	public static final int cyber_electronic_purchaseClassifyLayout = 2131427841;

	public static final int cyber_electronic_purchaseDiscountText = 2131427848;

	public static final int cyber_electronic_purchaseSiftingDetailsLayout = 2131427845;

	public static final int cyber_electronic_purchaseValidityText = 2131427847;

	public static final int cyber_electronic_purchaseValueText = 2131427846;

	public static final int cyber_electronic_qqLayout = 2131427790;

	public static final int cyber_electronic_qus1 = 2131427882;

	public static final int cyber_electronic_qus1Image = 2131427883;

	public static final int cyber_electronic_qus2 = 2131427885;

	public static final int cyber_electronic_qus2Image = 2131427886;

	public static final int cyber_electronic_qus3 = 2131427888;

	public static final int cyber_electronic_qus3Image = 2131427889;

	public static final int cyber_electronic_qus4 = 2131427891;

	public static final int cyber_electronic_qus4Image = 2131427892;

	public static final int cyber_electronic_ratio_of_exchange = 2131427721;

	public static final int cyber_electronic_relative1 = 2131427795;

	public static final int cyber_electronic_relative3 = 2131427798;

	public static final int cyber_electronic_relativeLayout = 2131427777;

	public static final int cyber_electronic_relativeLayout1 = 2131427675;

	/**
	 * remontMerchant (2131427935) and localMerchant (2131427936) are distinct from
	 * cyber_electronic_remontMerchantbutton (2131427967) and cyber_electronic_localMerchantbutton
	 * (2131427968). The button pair follows cyber_electronic_Radiogroup at 2131427966.
	 */
	public static final int cyber_electronic_remontMerchant = 2131427935;

	public static final int cyber_electronic_remontMerchantbutton = 2131427967;

	public static final int cyber_electronic_resetPositionLayout = 2131427946;

	public static final int cyber_electronic_resultElectronicMoney = 2131427899;

	public static final int cyber_electronic_resultIntegration = 2131427898;

	public static final int cyber_electronic_savecheckbox = 2131428033;

	public static final int cyber_electronic_seekbar_discount = 2131427734;

	public static final int cyber_electronic_selectallbutton = 2131427731;

	public static final int cyber_electronic_sideBar = 2131427685;

	/**
	 * Each of the three sift groups sits directly before its options. sift_money_group is
	 * 2131427750, with sift_money1 to 5 at 2131427751 to 2131427755. sift_time_group is
	 * 2131427756, with sift_time1 to 5 at 2131427757 to 2131427761. sift_discount_group is
	 * 2131427762, with sift_discount1 to 6 at 2131427763 to 2131427768. The discount group has six
	 * options where the others have five, so a loop over options needs a count per group.
	 */
	public static final int cyber_electronic_sift_discount1 = 2131427763;

	public static final int cyber_electronic_sift_discount2 = 2131427764;

	public static final int cyber_electronic_sift_discount3 = 2131427765;

	public static final int cyber_electronic_sift_discount4 = 2131427766;

	public static final int cyber_electronic_sift_discount5 = 2131427767;

	public static final int cyber_electronic_sift_discount6 = 2131427768;

	public static final int cyber_electronic_sift_discount_group = 2131427762;

	public static final int cyber_electronic_sift_money1 = 2131427751;

	public static final int cyber_electronic_sift_money2 = 2131427752;

	public static final int cyber_electronic_sift_money3 = 2131427753;

	public static final int cyber_electronic_sift_money4 = 2131427754;

	public static final int cyber_electronic_sift_money5 = 2131427755;

	public static final int cyber_electronic_sift_money_group = 2131427750;

	public static final int cyber_electronic_sift_time1 = 2131427757;

	public static final int cyber_electronic_sift_time2 = 2131427758;

	public static final int cyber_electronic_sift_time3 = 2131427759;

	public static final int cyber_electronic_sift_time4 = 2131427760;

	public static final int cyber_electronic_sift_time5 = 2131427761;

	public static final int cyber_electronic_sift_time_group = 2131427756;

	public static final int cyber_electronic_siftingSortLayout = 2131427844;

	/**
	 * The split ids run from splitList (2131427738) through splitMoneyEditText,
	 * continueSplitButton, acceptSplitMoney, splitOfTimes and submitSplit to splitPromptText
	 * (2131427744). cyber_electronic_splitMoney (2131427932) and cyber_electronic_splitRecord
	 * (2131427853) lie outside that run.
	 */
	public static final int cyber_electronic_splitList = 2131427738;

	public static final int cyber_electronic_splitMoney = 2131427932;

	public static final int cyber_electronic_splitMoneyEditText = 2131427739;

	public static final int cyber_electronic_splitOfTimes = 2131427742;

	public static final int cyber_electronic_splitPromptText = 2131427744;

	public static final int cyber_electronic_splitRecord = 2131427853;

	public static final int cyber_electronic_submit = 2131427826;

	public static final int cyber_electronic_submitActivateButton = 2131427749;

	public static final int cyber_electronic_submitReturnButton = 2131427746;

	public static final int cyber_electronic_submitSplit = 2131427743;

	public static final int cyber_electronic_sureback = 2131427674;

	public static final int cyber_electronic_surebacklayout = 2131427673;

	public static final int cyber_electronic_switchbt = 2131427866;

	public static final int cyber_electronic_textcache = 2131427723;

	public static final int cyber_electronic_title = 2131427905;

	public static final int cyber_electronic_title_layout = 2131427671;

	public static final int cyber_electronic_titleicon = 2131427727;

	public static final int cyber_electronic_titlename = 2131427695;

	public static final int cyber_electronic_titlevalue = 2131427726;

	public static final int cyber_electronic_toelectronic = 2131427817;

	/**
	 * transPriceText (2131427863), this id (2131427864) and transSubmitButton (2131427865) follow
	 * trans_discount5 (2131427862) directly. myTransEleTitle (2131427855) and autoTransEleButton
	 * (2131427856) come just before trans_discount_group.
	 */
	public static final int cyber_electronic_transCancelButton = 2131427864;

	public static final int cyber_electronic_transPriceText = 2131427863;

	public static final int cyber_electronic_transSubmitButton = 2131427865;

	public static final int cyber_electronic_trans_discount1 = 2131427858;

	public static final int cyber_electronic_trans_discount2 = 2131427859;

	public static final int cyber_electronic_trans_discount3 = 2131427860;

	public static final int cyber_electronic_trans_discount4 = 2131427861;

	public static final int cyber_electronic_trans_discount5 = 2131427862;

	/**
	 * trans_discount_group (2131427857) precedes trans_discount1 to 5 at 2131427858 to 2131427862.
	 * These differ from sift_discount1 to 6 even where the numeral matches: trans_discount3 is
	 * 2131427860, while sift_discount3 is 2131427765.
	 */
	public static final int cyber_electronic_trans_discount_group = 2131427857;

	public static final int cyber_electronic_tuijianLayout = 2131427792;

	public static final int cyber_electronic_tv1 = 2131427806;

	public static final int cyber_electronic_tv_addressDetail = 2131427681;

	public static final int cyber_electronic_tv_mobileNumber = 2131427680;

	public static final int cyber_electronic_tv_name = 2131427678;

	public static final int cyber_electronic_tv_title = 2131427676;

	public static final int cyber_electronic_useExplainLayout = 2131427871;

	public static final int cyber_electronic_webShop = 2131428002;

	public static final int cyber_electronic_webShopImage = 2131427931;

	public static final int cyber_electronic_webShopName = 2131427930;

	public static final int cyber_electronic_webShopSearchButton = 2131428038;

	public static final int cyber_electronic_webShopSearchEditText = 2131428039;

	public static final int cyber_electronic_webShopSearchLayout = 2131428037;

	public static final int cyber_electronic_webShopSel = 2131428003;

	public static final int cyber_electronic_webView = 2131427955;

	public static final int cyber_electronic_xdkpLayout = 2131427793;

	public static final int cyber_electronic_zk = 2131427829;

	public static final int cyber_electronic_zkcharges = 2131427830;

	public static final int cyber_electronic_zklayout = 2131427869;

	public static final int cyber_electronic_zkwork = 2131427870;

	public static final int cyber_electronic_zsmoney = 2131427816;

	public static final int cyber_electronic_zsphone = 2131427815;

	/**
	 * cyber_interface_bj (2131428097), this id (2131428098), top (2131428099) and
	 * cyber_interface_titleBankName (2131428100) are consecutive. cyber_transfer_bj (2131428164)
	 * and cyber_transfer_Delete (2131428165) keep the same bj-then-Delete order in the other
	 * family.
	 */
	public static final int cyber_interface_Delete = 2131428098;

	public static final int cyber_interface_Jump_Repayment = 2131428102;

	public static final int cyber_interface_addBankCard = 2131428052;

	public static final int cyber_interface_administration = 2131428054;

	public static final int cyber_interface_arrears = 2131428041;

	public static final int cyber_interface_arrearsInformation = 2131428042;

	public static final int cyber_interface_bankCardList = 2131428053;

	public static final int cyber_interface_bankName = 2131428083;

	public static final int cyber_interface_bj = 2131428097;

	public static final int cyber_interface_btn_result_confirm = 2131428115;

	public static final int cyber_interface_cue = 2131428049;

	public static final int cyber_interface_dateReminder = 2131428095;

	public static final int cyber_interface_dateReminder1 = 2131428078;

	public static final int cyber_interface_deleteButton = 2131428082;

	public static final int cyber_interface_determine = 2131428066;

	public static final int cyber_interface_determineRepay = 2131428096;

	public static final int cyber_interface_dialog_button_cancel = 2131428230;

	public static final int cyber_interface_dialog_button_ok = 2131428231;

	public static final int cyber_interface_dialogmsg = 2131428229;

	public static final int cyber_interface_dle_bank_card_number = 2131428089;

	public static final int cyber_interface_dle_bank_holder_name = 2131428091;

	public static final int cyber_interface_dle_money1 = 2131428061;

	public static final int cyber_interface_dle_remarks = 2131428248;

	public static final int cyber_interface_edit_bankName = 2131428085;

	public static final int cyber_interface_edit_cardNo = 2131428088;

	public static final int cyber_interface_edit_money1 = 2131428060;

	public static final int cyber_interface_establishState = 2131428047;

	public static final int cyber_interface_establishTime = 2131428045;

	public static final int cyber_interface_holder_name = 2131428090;

	/**
	 * cyber_interface_ has three card groups. img_bankIcon1, txt_bankName1, txt_cardNo1 and
	 * txt_accountName1 hold 2131428055 to 2131428058. This id, txt_bankName, txt_cardNo and
	 * txt_accountName hold 2131428067 to 2131428070. img_bankIcon2, txt_bankName2 and txt_cardNo2
	 * hold 2131428071 to 2131428073, and this class has no txt_accountName2 for that third group.
	 */
	public static final int cyber_interface_img_bankIcon = 2131428067;

	public static final int cyber_interface_img_bankIcon1 = 2131428055;

	public static final int cyber_interface_img_bankIcon2 = 2131428071;

	public static final int cyber_interface_img_issuebankIcon = 2131428250;

	public static final int cyber_interface_img_transfer_result = 2131428110;

	public static final int cyber_interface_immediatelyPayment = 2131428050;

	public static final int cyber_interface_line = 2131428048;

	public static final int cyber_interface_mark = 2131428086;

	public static final int cyber_interface_mode_of_payment = 2131428062;

	public static final int cyber_interface_noRecord = 2131428103;

	public static final int cyber_interface_ok = 2131428256;

	public static final int cyber_interface_overrun = 2131428065;

	public static final int cyber_interface_paymentMethods = 2131428043;

	public static final int cyber_interface_payment_name = 2131428063;

	public static final int cyber_interface_quota = 2131428064;

	/**
	 * remarkstitlevalue, remarks, dle_remarks and remarksdialog_button_ok run from 2131428246 to
	 * 2131428249. cyber_interface_theRemarksFrame (2131428079) and cyber_interface_theRemarks
	 * (2131428080) are different ids despite the shared word.
	 */
	public static final int cyber_interface_remarks = 2131428247;

	public static final int cyber_interface_remarksdialog_button_ok = 2131428249;

	public static final int cyber_interface_remarkstitlevalue = 2131428246;

	public static final int cyber_interface_remindRepay = 2131428093;

	public static final int cyber_interface_remindRepay1 = 2131428076;

	/**
	 * repay, remindRepay, repayDate and dateReminder occur twice, in the same order both times:
	 * unnumbered at 2131428092 to 2131428095, and with suffix 1 at 2131428075 to 2131428078.
	 * determineRepay (2131428096) follows the unnumbered set and has no suffix-1 twin.
	 */
	public static final int cyber_interface_repay = 2131428092;

	public static final int cyber_interface_repay1 = 2131428075;

	public static final int cyber_interface_repayDate = 2131428094;

	public static final int cyber_interface_repayDate1 = 2131428077;

	public static final int cyber_interface_repayRecord = 2131428074;

	public static final int cyber_interface_repayRecordDate = 2131428106;

	/**
	 * repayRecordImage, Theme, Date, Money and State run from 2131428104 to 2131428108, right
	 * after cyber_interface_noRecord (2131428103). cyber_interface_repayRecord itself is
	 * 2131428074, far from them.
	 */
	public static final int cyber_interface_repayRecordImage = 2131428104;

	public static final int cyber_interface_repayRecordMoney = 2131428107;

	public static final int cyber_interface_repayRecordState = 2131428108;

	public static final int cyber_interface_repayRecordTheme = 2131428105;

	public static final int cyber_interface_saveButton = 2131428081;

	public static final int cyber_interface_screening = 2131428101;

	public static final int cyber_interface_slidelist = 2131428254;

	public static final int cyber_interface_slidetitlevalue = 2131428253;

	public static final int cyber_interface_textView = 2131428051;

	public static final int cyber_interface_theRemarks = 2131428080;

	public static final int cyber_interface_theRemarksFrame = 2131428079;

	public static final int cyber_interface_titleBankName = 2131428100;

	public static final int cyber_interface_titleicon = 2131428228;

	public static final int cyber_interface_titlevalue = 2131428227;

	public static final int cyber_interface_tradingNum = 2131428046;

	public static final int cyber_interface_transactionType = 2131428044;

	/**
	 * The result ids in cyber_interface_ and cyber_transfer_ follow one order:
	 * transfer_result_layout1111111, img_transfer_result, txt_transfer_result, txt_transfer_time,
	 * txt_payTime, txt_endTime and btn_result_confirm. They sit at 2131428109 to 2131428115 and
	 * 2131428168 to 2131428174. Matching names differ by 59 across these seven pairs; for
	 * txt_transfer_result that is 2131428111 against 2131428170.
	 */
	public static final int cyber_interface_transfer_result_layout1111111 = 2131428109;

	public static final int cyber_interface_txt_accountName = 2131428070;

	public static final int cyber_interface_txt_accountName1 = 2131428058;

	public static final int cyber_interface_txt_bankName = 2131428068;

	public static final int cyber_interface_txt_bankName1 = 2131428056;

	public static final int cyber_interface_txt_bankName2 = 2131428072;

	public static final int cyber_interface_txt_card = 2131428087;

	public static final int cyber_interface_txt_cardName = 2131428084;

	public static final int cyber_interface_txt_cardNo = 2131428069;

	public static final int cyber_interface_txt_cardNo1 = 2131428057;

	public static final int cyber_interface_txt_cardNo2 = 2131428073;

	public static final int cyber_interface_txt_endTime = 2131428114;

	public static final int cyber_interface_txt_money1 = 2131428059;

	public static final int cyber_interface_txt_payTime = 2131428113;

	public static final int cyber_interface_txt_transfer_result = 2131428111;

	public static final int cyber_interface_txt_transfer_time = 2131428112;

	public static final int cyber_interface_wheeltitlevalue = 2131428255;

	public static final int cyber_transfer_Delete = 2131428165;

	public static final int cyber_transfer_a = 2131428131;

	public static final int cyber_transfer_abcd = 2131428204;

	public static final int cyber_transfer_accountText = 2131428149;

	public static final int cyber_transfer_b = 2131428135;

	public static final int cyber_transfer_bank_list = 2131428137;

	public static final int cyber_transfer_bg = 2131428130;

	public static final int cyber_transfer_bj = 2131428164;

	public static final int cyber_transfer_bottomlayout = 2131428147;

	public static final int cyber_transfer_bt_next = 2131428163;

	public static final int cyber_transfer_bt_ok = 2131428225;

	public static final int cyber_transfer_btn_confirm = 2131428201;

	public static final int cyber_transfer_btn_result_confirm = 2131428174;

	public static final int cyber_transfer_btn_transfertocard = 2131428214;

	public static final int cyber_transfer_catalog = 2131428127;

	public static final int cyber_transfer_country_lvcountry = 2131428120;

	/**
	 * 2131428125 is not part of the cyber_transfer_ dialog message, cancel and ok triple at
	 * 2131428143 to 2131428145. It sits between cyber_transfer_title_layout_catalog (2131428124)
	 * and cyber_transfer_sidrbar (2131428126).
	 */
	public static final int cyber_transfer_dialog = 2131428125;

	public static final int cyber_transfer_dialog_button_cancel = 2131428144;

	public static final int cyber_transfer_dialog_button_ok = 2131428145;

	public static final int cyber_transfer_dialogmsg = 2131428143;

	public static final int cyber_transfer_ed_bz = 2131428161;

	public static final int cyber_transfer_edit_bankName = 2131428210;

	public static final int cyber_transfer_edit_cardNo = 2131428207;

	public static final int cyber_transfer_edit_customerName = 2131428211;

	public static final int cyber_transfer_edit_noteInfo = 2131428197;

	public static final int cyber_transfer_edit_pay = 2131428212;

	public static final int cyber_transfer_edit_phone = 2131428199;

	public static final int cyber_transfer_et_fkbz = 2131428224;

	/**
	 * From cyber_transfer_tv_skr (2131428217) to cyber_transfer_tv_kyye (2131428226), the tv_ and
	 * et_ ids come in pairs. tv_ comes first for zzje (2131428221, 2131428222) and fkbz
	 * (2131428223, 2131428224), but et_ comes first for skr_phoneNum (2131428218, 2131428219).
	 */
	public static final int cyber_transfer_et_skr_phoneNum = 2131428218;

	public static final int cyber_transfer_et_zzje = 2131428222;

	public static final int cyber_transfer_filter_edit = 2131428118;

	public static final int cyber_transfer_img_Card = 2131428208;

	public static final int cyber_transfer_img_bankIcon = 2131428184;

	public static final int cyber_transfer_img_contacts = 2131428200;

	public static final int cyber_transfer_img_transfer_result = 2131428169;

	public static final int cyber_transfer_iv_contacts = 2131428220;

	public static final int cyber_transfer_iv_mark = 2131428188;

	public static final int cyber_transfer_iv_transfer_bill = 2131428175;

	public static final int cyber_transfer_iv_type_icon = 2131428177;

	public static final int cyber_transfer_ll_bottom_tip = 2131428146;

	public static final int cyber_transfer_ll_menu = 2131428153;

	public static final int cyber_transfer_ll_tel_phone = 2131428192;

	/**
	 * This id and cyber_transfer_ll_transfer_to_yhk (2131428139) follow cyber_transfer_bank_list
	 * (2131428137). cyber_transfer_lv_transfer_record (2131428140) then precedes the title value
	 * and icon pair.
	 */
	public static final int cyber_transfer_ll_transfer_to_hb = 2131428138;

	public static final int cyber_transfer_ll_transfer_to_yhk = 2131428139;

	public static final int cyber_transfer_loadProgressBar = 2131428148;

	public static final int cyber_transfer_login_btn = 2131428152;

	public static final int cyber_transfer_logo = 2131428166;

	/**
	 * The five cyber_transfer_lv_ list ids are unrelated values in different runs: 2131428140,
	 * 2131428176, 2131428183, 2131428203 and 2131428216.
	 */
	public static final int cyber_transfer_lv_bankList = 2131428176;

	public static final int cyber_transfer_lv_cardList = 2131428216;

	public static final int cyber_transfer_lv_contactList = 2131428203;

	public static final int cyber_transfer_lv_transfer_history = 2131428183;

	public static final int cyber_transfer_lv_transfer_record = 2131428140;

	public static final int cyber_transfer_mode_of_payment = 2131428213;

	public static final int cyber_transfer_password = 2131428151;

	public static final int cyber_transfer_phoneNum = 2131428129;

	public static final int cyber_transfer_phoneNumber = 2131428150;

	public static final int cyber_transfer_radio_btn = 2131428134;

	public static final int cyber_transfer_rl_card_bt = 2131428157;

	/**
	 * cyber_transfer_bg through cyber_transfer_bank_list fill 2131428130 to 2131428137 in the
	 * order bg, a, shang, xia, radio_btn, b, tianjia, bank_list. The unprefixed ids of the same
	 * names keep that order at 2131427539 to 2131427547, with tv_title (2131427546) placed before
	 * bank_list.
	 */
	public static final int cyber_transfer_shang = 2131428132;

	public static final int cyber_transfer_sidrbar = 2131428126;

	public static final int cyber_transfer_tianjia = 2131428136;

	public static final int cyber_transfer_title = 2131428128;

	public static final int cyber_transfer_title_layout = 2131428123;

	public static final int cyber_transfer_title_layout_catalog = 2131428124;

	public static final int cyber_transfer_title_layout_no_contacts = 2131428122;

	public static final int cyber_transfer_title_layout_no_friends = 2131428121;

	public static final int cyber_transfer_titleicon = 2131428142;

	public static final int cyber_transfer_titlevalue = 2131428141;

	public static final int cyber_transfer_top_title_bar = 2131428182;

	public static final int cyber_transfer_transfer_card_layout = 2131428215;

	/**
	 * This id (2131428194) opens a run that ends at cyber_transfer_btn_confirm (2131428201).
	 * Between them, txt_successTime, txt_pay, edit_noteInfo, txt_phone, edit_phone and
	 * img_contacts fill 2131428195 to 2131428200.
	 */
	public static final int cyber_transfer_transfer_confirm_layout1111111 = 2131428194;

	public static final int cyber_transfer_transfer_contacts_layout = 2131428202;

	public static final int cyber_transfer_transfer_info_layout = 2131428205;

	public static final int cyber_transfer_transfer_result_layout1111111 = 2131428168;

	public static final int cyber_transfer_tv_bz = 2131428162;

	public static final int cyber_transfer_tv_del = 2131428155;

	public static final int cyber_transfer_tv_fkbz = 2131428223;

	public static final int cyber_transfer_tv_kyye = 2131428226;

	public static final int cyber_transfer_tv_money = 2131428160;

	public static final int cyber_transfer_tv_name = 2131428189;

	public static final int cyber_transfer_tv_number = 2131428190;

	/**
	 * cyber_transfer_tv_one (2131428191) and cyber_transfer_tv_three (2131428193) have
	 * cyber_transfer_ll_tel_phone (2131428192) between them. This class defines no
	 * cyber_transfer_tv_two.
	 */
	public static final int cyber_transfer_tv_one = 2131428191;

	public static final int cyber_transfer_tv_phoneNum = 2131428159;

	public static final int cyber_transfer_tv_skr = 2131428217;

	public static final int cyber_transfer_tv_skr_phoneNum = 2131428219;

	public static final int cyber_transfer_tv_three = 2131428193;

	public static final int cyber_transfer_tv_title = 2131428154;

	public static final int cyber_transfer_tv_transfer_content = 2131428178;

	public static final int cyber_transfer_tv_transfer_money = 2131428179;

	public static final int cyber_transfer_tv_transfer_result = 2131428181;

	public static final int cyber_transfer_tv_transfer_time = 2131428180;

	public static final int cyber_transfer_tv_txl_contacts = 2131428119;

	public static final int cyber_transfer_tv_whoose_yhk = 2131428158;

	public static final int cyber_transfer_tv_yhkh = 2131428156;

	public static final int cyber_transfer_tv_zzje = 2131428221;

	public static final int cyber_transfer_txt_accountName = 2131428186;

	public static final int cyber_transfer_txt_bankName = 2131428185;

	public static final int cyber_transfer_txt_card = 2131428206;

	public static final int cyber_transfer_txt_cardName = 2131428209;

	public static final int cyber_transfer_txt_cardNo = 2131428187;

	public static final int cyber_transfer_txt_endTime = 2131428173;

	public static final int cyber_transfer_txt_pay = 2131428196;

	public static final int cyber_transfer_txt_payTime = 2131428172;

	public static final int cyber_transfer_txt_phone = 2131428198;

	public static final int cyber_transfer_txt_successTime = 2131428195;

	public static final int cyber_transfer_txt_transfer_result = 2131428170;

	public static final int cyber_transfer_txt_transfer_time = 2131428171;

	public static final int cyber_transfer_welcome = 2131428167;

	public static final int cyber_transfer_xia = 2131428133;

	public static final int dialog_button_cancel_cyber_gtf = 2131428235;

	public static final int dialog_button_ok_cyber_gtf = 2131428236;

	public static final int dialogmsg_cyber_gtf = 2131428234;

	public static final int freshButton = 2131427693;

	/**
	 * gridview_cyber_gtf (2131428314) is not cyber_electronic_gridview (2131427881). A lookup must
	 * use the constant of the family whose views it reads.
	 */
	public static final int gridview_cyber_gtf = 2131428314;

	public static final int gtf_agreement_layout_cyber_gtf = 2131429335;

	public static final int helplayout_cyber_gtf = 2131429347;

	/**
	 * The infoOperating and id_tv_loadingmsg ids pair up with the info id first each time:
	 * 2131428238 and 2131428239 for credit_card, 2131428240 and 2131428241 for cyber_gtf,
	 * 2131428242 and 2131428243 for cyber_electronic, and 2131428244 and 2131428245 for
	 * cyber_tranfer. That last pair is spelled tranfer, so a search for cyber_transfer misses it.
	 */
	public static final int id_tv_loadingmsg_credit_card = 2131428239;

	public static final int id_tv_loadingmsg_cyber_electronic = 2131428243;

	public static final int id_tv_loadingmsg_cyber_gtf = 2131428241;

	public static final int id_tv_loadingmsg_cyber_tranfer = 2131428245;

	public static final int img_helpsetting_cyber_gtf = 2131429306;

	public static final int infoOperating_credit_card = 2131428238;

	public static final int infoOperating_cyber_electronic = 2131428242;

	public static final int infoOperating_cyber_gtf = 2131428240;

	public static final int infoOperating_cyber_tranfer = 2131428244;

	public static final int ipos_GWKJbank_orders_content = 2131428378;

	public static final int ipos_LL_toSmsPort = 2131428760;

	public static final int ipos_LinearLayoutLoginOtherAcc = 2131428687;

	/**
	 * These eight ids alternate label and value: MaxUseLabel 2131428540, MaxUse 2131428541,
	 * MaxUseCountLabel 2131428542, MaxCount 2131428543, SelLabel 2131428544, Sel 2131428545,
	 * SelCountLabel 2131428546 and SelCount 2131428547. They sit between ipos_tickets_info
	 * (2131428539) and ipos_tickets_pay_btn (2131428548).
	 */
	public static final int ipos_TextViewMaxCount = 2131428543;

	public static final int ipos_TextViewMaxUse = 2131428541;

	public static final int ipos_TextViewMaxUseCountLabel = 2131428542;

	public static final int ipos_TextViewMaxUseLabel = 2131428540;

	public static final int ipos_TextViewSel = 2131428545;

	public static final int ipos_TextViewSelCount = 2131428547;

	public static final int ipos_TextViewSelCountLabel = 2131428546;

	public static final int ipos_TextViewSelLabel = 2131428544;

	public static final int ipos_account_signed_pay_bankName = 2131428531;

	public static final int ipos_account_signed_pay_confrim_getmessage = 2131428536;

	public static final int ipos_account_signed_pay_confrim_pay = 2131428537;

	public static final int ipos_account_signed_pay_orderInfo = 2131428532;

	public static final int ipos_account_signed_pay_orders_content = 2131428528;

	public static final int ipos_account_signed_pay_orders_info = 2131428529;

	public static final int ipos_account_signed_pay_payAmout = 2131428530;

	public static final int ipos_account_signed_pay_smsMobileTips = 2131428534;

	public static final int ipos_account_signed_pay_smsMobileTips2 = 2131428535;

	public static final int ipos_account_signed_pay_sms_edit = 2131428533;

	public static final int ipos_account_signed_pay_title = 2131428527;

	/**
	 * The ipos_account_signing_credit_ ids span title (2131428421) to confrim_pay (2131428440).
	 * Slot 2131428437 in that span belongs to ipos_paymethod_mianmi_protocol, between
	 * confrim_getmessage (2131428436) and checkProtal (2131428438). Code that matches this
	 * screen's ids by range would also take in that paymethod id.
	 */
	public static final int ipos_account_signing_credit_CVV2 = 2131428432;

	public static final int ipos_account_signing_credit_bankName = 2131428425;

	public static final int ipos_account_signing_credit_btn_cvv2 = 2131428434;

	public static final int ipos_account_signing_credit_btn_validity = 2131428433;

	public static final int ipos_account_signing_credit_cardNo = 2131428429;

	public static final int ipos_account_signing_credit_checkProtal = 2131428438;

	public static final int ipos_account_signing_credit_confrim_getmessage = 2131428436;

	public static final int ipos_account_signing_credit_confrim_pay = 2131428440;

	public static final int ipos_account_signing_credit_id = 2131428428;

	public static final int ipos_account_signing_credit_orderInfo = 2131428426;

	public static final int ipos_account_signing_credit_orders_content = 2131428422;

	public static final int ipos_account_signing_credit_orders_info = 2131428423;

	public static final int ipos_account_signing_credit_payamount = 2131428424;

	public static final int ipos_account_signing_credit_realname = 2131428427;

	public static final int ipos_account_signing_credit_sms_edit = 2131428435;

	public static final int ipos_account_signing_credit_spinner_month = 2131428430;

	public static final int ipos_account_signing_credit_spinner_year = 2131428431;

	public static final int ipos_account_signing_credit_title = 2131428421;

	public static final int ipos_account_signing_credit_viewProtal = 2131428439;

	/**
	 * The debit set runs from title 2131428441 to confrim_pay 2131428454 and has 14 ids, against
	 * the credit set's 19. It lacks CVV2, spinner_month, spinner_year, btn_validity and btn_cvv2.
	 * It also spells payAmout where the credit set has payamount.
	 */
	public static final int ipos_account_signing_debit_bankName = 2131428445;

	public static final int ipos_account_signing_debit_cardNo = 2131428449;

	public static final int ipos_account_signing_debit_checkProtal = 2131428452;

	public static final int ipos_account_signing_debit_confrim_getmessage = 2131428451;

	public static final int ipos_account_signing_debit_confrim_pay = 2131428454;

	public static final int ipos_account_signing_debit_id = 2131428448;

	public static final int ipos_account_signing_debit_orderInfo = 2131428446;

	public static final int ipos_account_signing_debit_orders_content = 2131428442;

	public static final int ipos_account_signing_debit_orders_info = 2131428443;

	public static final int ipos_account_signing_debit_payAmout = 2131428444;

	public static final int ipos_account_signing_debit_realname = 2131428447;

	public static final int ipos_account_signing_debit_sms_edit = 2131428450;

	public static final int ipos_account_signing_debit_title = 2131428441;

	public static final int ipos_account_signing_debit_viewProtal = 2131428453;

	public static final int ipos_addKjbankcard_return = 2131428361;

	public static final int ipos_addKjcard_inputpwd_addTips = 2131428557;

	public static final int ipos_addKjcard_inputpwd_monetary = 2131428552;

	public static final int ipos_addKjcard_inputpwd_next = 2131428558;

	public static final int ipos_addKjcard_inputpwd_pwd = 2131428556;

	public static final int ipos_addKjcard_inputpwd_return = 2131428551;

	public static final int ipos_addKjcard_inputpwd_ticket = 2131428555;

	public static final int ipos_addbankcard_bankTips = 2131428362;

	/**
	 * This id (2131428365) and ipos_addbankcard_cardno_edit (2131428352) differ only in case and
	 * underscore, and they are separate ids. Likewise, ipos_addbankcard_cardno_text1 (2131428681)
	 * sits in the register run rather than beside ipos_addbankcard_cardno_text (2131428351).
	 */
	public static final int ipos_addbankcard_cardnoEdit = 2131428365;

	public static final int ipos_addbankcard_cardno_edit = 2131428352;

	public static final int ipos_addbankcard_cardno_text = 2131428351;

	public static final int ipos_addbankcard_cardno_text1 = 2131428681;

	public static final int ipos_addbankcard_check_ticket = 2131428554;

	public static final int ipos_addbankcard_creditCard = 2131428360;

	public static final int ipos_addbankcard_depositCard = 2131428359;

	public static final int ipos_addbankcard_dropdown = 2131428356;

	public static final int ipos_addbankcard_dropdown_img = 2131428358;

	public static final int ipos_addbankcard_dropdown_text = 2131428357;

	public static final int ipos_addbankcard_linearlayout = 2131428354;

	public static final int ipos_addbankcard_mobile_edit = 2131428350;

	public static final int ipos_addbankcard_mobile_ll = 2131428349;

	public static final int ipos_addbankcard_name_img = 2131428364;

	public static final int ipos_addbankcard_next = 2131428353;

	public static final int ipos_addbankcard_realflgTips = 2131428367;

	public static final int ipos_addbankcard_showBank_ll = 2131428366;

	public static final int ipos_addbankcard_title = 2131428348;

	public static final int ipos_addbankcard_userName_edit = 2131428363;

	public static final int ipos_addbankcard_view_ticket = 2131428553;

	/**
	 * This id (2131428368) and ipos_addKjbankcard_return (2131428361) differ in the case of the K,
	 * so only a case-insensitive search finds both. The ipos_addKjcard_inputpwd_ ids form another
	 * run, 2131428551 to 2131428558, which also holds ipos_addbankcard_view_ticket (2131428553)
	 * and check_ticket (2131428554).
	 */
	public static final int ipos_addkjbankcard_next = 2131428368;

	public static final int ipos_agreement_Content = 2131428491;

	public static final int ipos_agreement_Title = 2131428488;

	public static final int ipos_agreement_buttonConfirm = 2131428489;

	public static final int ipos_agreement_orders_content = 2131428490;

	public static final int ipos_agreement_title = 2131428487;

	public static final int ipos_authentication_btn = 2131428372;

	public static final int ipos_authentication_canel_btn = 2131428373;

	public static final int ipos_authentication_register_btn = 2131428375;

	public static final int ipos_authentication_return = 2131428370;

	public static final int ipos_authentication_use_other_btn = 2131428376;

	/**
	 * The expiry and CVV2 ids form one run. It starts with include_signExpdt 2131428795,
	 * bankCardInfor_indate 2131428796, inputCardInfo_spinner_month 2131428797,
	 * bankCardInfor_monthText 2131428798 and inputCardInfo_spinner_year 2131428799. The
	 * whatIndata, whatcvv2, include_cvv2_ll and include_cvv2 ids follow at 2131428800 to
	 * 2131428803. These spinners are not the signing screens' spinners, such as 2131428430.
	 */
	public static final int ipos_bankCardInfor_indate = 2131428796;

	public static final int ipos_bankCardInfor_monthText = 2131428798;

	public static final int ipos_bank_list_banktype = 2131428383;

	public static final int ipos_bank_list_credit_confrim = 2131428384;

	public static final int ipos_bank_list_debit_confrim = 2131428385;

	public static final int ipos_bank_list_orders_info = 2131428379;

	public static final int ipos_bank_list_shopName = 2131428380;

	public static final int ipos_bank_list_title = 2131428377;

	public static final int ipos_btn_confrim_reg = 2131428638;

	public static final int ipos_buttonCommit = 2131428579;

	public static final int ipos_buttonGetMsg = 2131428577;

	public static final int ipos_buttonGetSms = 2131428698;

	public static final int ipos_buttonGetSmsCode = 2131428565;

	public static final int ipos_buttonNextStep = 2131428702;

	public static final int ipos_buttonProtocol = 2131428672;

	public static final int ipos_buttonSubmit = 2131428566;

	public static final int ipos_canuseStr = 2131428814;

	public static final int ipos_cardMsgLi = 2131428664;

	public static final int ipos_cardno_fill_bankName = 2131428391;

	public static final int ipos_cardno_fill_bankselect = 2131428392;

	public static final int ipos_cardno_fill_cardno = 2131428393;

	public static final int ipos_cardno_fill_cardtype = 2131428390;

	public static final int ipos_cardno_fill_confrim_btn = 2131428395;

	public static final int ipos_cardno_fill_mobileNo = 2131428394;

	public static final int ipos_cardno_fill_orders_content = 2131428388;

	public static final int ipos_cardno_fill_orders_info = 2131428389;

	public static final int ipos_cardno_fill_title = 2131428387;

	/**
	 * This id (2131428396) precedes ipos_change_payment_title, return and tips at 2131428397 to
	 * 2131428399. ipos_string_view (2131428400) and ipos_listViewPayType (2131428401) follow.
	 */
	public static final int ipos_change_payment = 2131428396;

	public static final int ipos_change_payment_return = 2131428398;

	public static final int ipos_change_payment_tips = 2131428399;

	public static final int ipos_change_payment_title = 2131428397;

	public static final int ipos_checkBoxAccountPay = 2131428653;

	public static final int ipos_checkBoxHejubaoPay = 2131428657;

	public static final int ipos_checkBoxNoPasswordsTrigger = 2131428670;

	public static final int ipos_checkBoxTicketsPay = 2131428603;

	public static final int ipos_checkBoxTicketsPayIntro = 2131428602;

	/**
	 * The picker ids alternate container and spinner: upgrade_choose_provll 2131428750,
	 * spinner_provinces 2131428751, upgrade_choose_cityll 2131428752 and spinner_city 2131428753,
	 * then this id at 2131428754. The input form's ipos_input_province (2131428410) and
	 * ipos_input_city (2131428413) each sit one above their own _rl id.
	 */
	public static final int ipos_chooseCity_ok = 2131428754;

	public static final int ipos_clear_input_btn = 2131428564;

	public static final int ipos_clear_mobile_btn = 2131428404;

	public static final int ipos_clear_mobile_btn_hb = 2131428683;

	/**
	 * The condition ids interleave sections with view ids: return 2131428703, tips 2131428704,
	 * view0 2131428705, kjBankCard 2131428706, view1 2131428707, question 2131428708, view2
	 * 2131428709, phone 2131428710 and view3 2131428711. Here the name uses kjBankCard, while the
	 * ipos_condition_kjBankcard_ fields (2131428723 to 2131428731) use kjBankcard; Java treats
	 * these as different names.
	 */
	public static final int ipos_condition_kjBankCard = 2131428706;

	public static final int ipos_condition_kjBankcard_bankNum = 2131428725;

	public static final int ipos_condition_kjBankcard_bankinfor = 2131428677;

	public static final int ipos_condition_kjBankcard_checkBoxNoPasswordsTrigger = 2131428730;

	public static final int ipos_condition_kjBankcard_confrimPSW = 2131428728;

	public static final int ipos_condition_kjBankcard_idNoEdit = 2131428726;

	public static final int ipos_condition_kjBankcard_morepattern = 2131428724;

	public static final int ipos_condition_kjBankcard_newPSW = 2131428727;

	public static final int ipos_condition_kjBankcard_next = 2131428731;

	public static final int ipos_condition_kjBankcard_relativeLayout = 2131428729;

	public static final int ipos_condition_kjBankcard_title = 2131428723;

	/**
	 * The phone, question and kjBankcard sub-forms each have morepattern, newPSW, confrimPSW,
	 * relativeLayout, checkBoxNoPasswordsTrigger and next ids, in that relative order. For phone
	 * these are 2131428733, 2131428737, 2131428738, 2131428739, 2131428740 and 2131428741.
	 * ipos_reset_psw_ keeps the newPSW-to-checkbox order at 2131428716 to 2131428719 but ends with
	 * confrim_btn (2131428720).
	 */
	public static final int ipos_condition_phone = 2131428710;

	public static final int ipos_condition_phone_checkBoxNoPasswordsTrigger = 2131428740;

	public static final int ipos_condition_phone_confrimPSW = 2131428738;

	public static final int ipos_condition_phone_edit = 2131428735;

	public static final int ipos_condition_phone_getsms = 2131428736;

	public static final int ipos_condition_phone_morepattern = 2131428733;

	public static final int ipos_condition_phone_newPSW = 2131428737;

	public static final int ipos_condition_phone_next = 2131428741;

	public static final int ipos_condition_phone_phonetips_text = 2131428734;

	public static final int ipos_condition_phone_relativeLayout = 2131428739;

	public static final int ipos_condition_phone_title = 2131428732;

	public static final int ipos_condition_question = 2131428708;

	public static final int ipos_condition_question_checkBoxNoPasswordsTrigger = 2131428748;

	public static final int ipos_condition_question_confrimPSW = 2131428746;

	public static final int ipos_condition_question_edit = 2131428744;

	public static final int ipos_condition_question_morepattern = 2131428742;

	public static final int ipos_condition_question_newPSW = 2131428745;

	public static final int ipos_condition_question_next = 2131428749;

	public static final int ipos_condition_question_queText = 2131428743;

	public static final int ipos_condition_question_relativeLayout = 2131428747;

	public static final int ipos_condition_return = 2131428703;

	public static final int ipos_condition_tips = 2131428704;

	public static final int ipos_condition_view0 = 2131428705;

	public static final int ipos_condition_view1 = 2131428707;

	public static final int ipos_condition_view2 = 2131428709;

	public static final int ipos_condition_view3 = 2131428711;

	public static final int ipos_conform_btn = 2131428762;

	public static final int ipos_customService_btn_morepattern = 2131428721;

	public static final int ipos_customService_name = 2131428722;

	/**
	 * Here check comes one before agreement (2131428459, 2131428460). The same holds for
	 * ipos_inputCardInfo_check and agreement (2131428415, 2131428416), the _large_ pair
	 * (2131428418, 2131428419) and ipos_inputKjCardInfo_check and agreement (2131428484,
	 * 2131428485).
	 */
	public static final int ipos_deposit_cardInfor_agreement = 2131428460;

	public static final int ipos_deposit_cardInfor_cardName = 2131428456;

	public static final int ipos_deposit_cardInfor_check = 2131428459;

	public static final int ipos_deposit_cardInfor_idCard = 2131428458;

	public static final int ipos_deposit_cardInfor_text = 2131428455;

	public static final int ipos_deposit_cardInfor_username = 2131428457;

	/**
	 * ipos_month_pv (2131428777) and ipos_year_pv (2131428778) come just before this id
	 * (2131428779) and ipos_dialogExpdt_ok_button (2131428780). The ipos_dialog_message_ buttons
	 * also put cancel (2131428770) before ok (2131428771).
	 */
	public static final int ipos_dialogExpdt_cancel_button = 2131428779;

	public static final int ipos_dialogExpdt_ok_button = 2131428780;

	public static final int ipos_dialog_content_img = 2131428773;

	public static final int ipos_dialog_content_text = 2131428776;

	public static final int ipos_dialog_explain_content = 2131428783;

	public static final int ipos_dialog_explain_dismissBtn = 2131428782;

	public static final int ipos_dialog_explain_titleText = 2131428774;

	public static final int ipos_dialog_message_cancel_button = 2131428770;

	public static final int ipos_dialog_message_content = 2131428772;

	public static final int ipos_dialog_message_ok_button = 2131428771;

	public static final int ipos_dialog_order_content = 2131428785;

	public static final int ipos_dialog_order_mer_name = 2131428786;

	public static final int ipos_dialog_order_mer_orderId = 2131428790;

	public static final int ipos_dialog_order_ok_button = 2131428784;

	public static final int ipos_dialog_order_pro_amt = 2131428789;

	public static final int ipos_dialog_order_pro_name = 2131428787;

	public static final int ipos_dialog_titleRl = 2131428781;

	/**
	 * The percentage, downcount and progress ids are 2131428792, 2131428793 and 2131428794, in
	 * that order. They directly follow ipos_progressdialog_text (2131428791).
	 */
	public static final int ipos_dialog_update_downcount = 2131428793;

	public static final int ipos_dialog_update_percentage = 2131428792;

	public static final int ipos_dialog_update_progress = 2131428794;

	public static final int ipos_dialog_view = 2131428775;

	/**
	 * ipos_digitK equals 2131428818 + K for K from 0 to 5. ipos_pin_container holds 2131428817,
	 * one below ipos_digit0, so the six digits look like passwordText0 to passwordText5 in shape
	 * only.
	 */
	public static final int ipos_digit0 = 2131428818;

	public static final int ipos_digit1 = 2131428819;

	public static final int ipos_digit2 = 2131428820;

	public static final int ipos_digit3 = 2131428821;

	public static final int ipos_digit4 = 2131428822;

	public static final int ipos_digit5 = 2131428823;

	public static final int ipos_down_count_tips = 2131428756;

	public static final int ipos_editTextPasswords = 2131428576;

	public static final int ipos_editTextPhoneNo = 2131428696;

	public static final int ipos_editTextSms = 2131428697;

	public static final int ipos_editTextSmsCode = 2131428563;

	public static final int ipos_flash_dialog_text = 2131428461;

	public static final int ipos_getsms_ll = 2131428622;

	public static final int ipos_img = 2131428355;

	public static final int ipos_inputCardInfo_agreement = 2131428416;

	public static final int ipos_inputCardInfo_check = 2131428415;

	public static final int ipos_inputCardInfo_credit_cardName = 2131428402;

	public static final int ipos_inputCardInfo_credit_idCard = 2131428406;

	public static final int ipos_inputCardInfo_credit_mobile = 2131428403;

	public static final int ipos_inputCardInfo_credit_username = 2131428405;

	public static final int ipos_inputCardInfo_include_cvv2 = 2131428803;

	public static final int ipos_inputCardInfo_large_agreement = 2131428419;

	public static final int ipos_inputCardInfo_large_check = 2131428418;

	public static final int ipos_inputCardInfo_largell = 2131428417;

	public static final int ipos_inputCardInfo_ll = 2131428414;

	public static final int ipos_inputCardInfo_nextBtn = 2131428420;

	public static final int ipos_inputCardInfo_payBtn = 2131428633;

	public static final int ipos_inputCardInfo_spinner_month = 2131428797;

	public static final int ipos_inputCardInfo_spinner_year = 2131428799;

	public static final int ipos_inputCardInfo_upgrade_check = 2131428632;

	public static final int ipos_inputCardInfo_upgrade_tips = 2131428629;

	public static final int ipos_inputCardInfor_include = 2131428407;

	public static final int ipos_inputCardInfor_include_cvv2_ll = 2131428802;

	public static final int ipos_inputCardInfor_include_signExpdt = 2131428795;

	public static final int ipos_inputCardInfor_whatIndata = 2131428800;

	public static final int ipos_inputCardInfor_whatcvv2 = 2131428801;

	public static final int ipos_inputKjCardInfo_agreement = 2131428485;

	public static final int ipos_inputKjCardInfo_check = 2131428484;

	public static final int ipos_inputKjCardInfo_cvv2_edit = 2131428480;

	public static final int ipos_inputKjCardInfo_cvv2ll = 2131428479;

	public static final int ipos_inputKjCardInfo_cvv2ll_view = 2131428482;

	public static final int ipos_inputKjCardInfo_expdtll = 2131428475;

	public static final int ipos_inputKjCardInfo_expdtll_view = 2131428478;

	public static final int ipos_inputKjCardInfo_explainExpdt_btn = 2131428477;

	public static final int ipos_inputKjCardInfo_idCard = 2131428481;

	public static final int ipos_inputKjCardInfo_mobile = 2131428483;

	public static final int ipos_inputKjCardInfo_nextBtn = 2131428486;

	public static final int ipos_inputKjCardInfo_return = 2131428473;

	public static final int ipos_inputKjCardInfo_signExpdt = 2131428476;

	public static final int ipos_input_city = 2131428413;

	public static final int ipos_input_city_rl = 2131428412;

	public static final int ipos_input_divider = 2131428411;

	public static final int ipos_input_provAndCity_ll = 2131428408;

	public static final int ipos_input_province = 2131428410;

	public static final int ipos_input_province_rl = 2131428409;

	public static final int ipos_input_verify_code_edit = 2131428759;

	public static final int ipos_inputkjCardInfo_cardName = 2131428474;

	public static final int ipos_kjbank_list_listview = 2131428386;

	public static final int ipos_layout_btn_ll = 2131428371;

	public static final int ipos_linearLayoutContent = 2131428825;

	public static final int ipos_linearLayoutReplenishment = 2131428658;

	public static final int ipos_listViewPayType = 2131428401;

	public static final int ipos_listViewTickets = 2131428550;

	public static final int ipos_list_kj_bankBlind = 2131428816;

	public static final int ipos_list_kj_bankName = 2131428815;

	/**
	 * The login ids are not contiguous. ipos_login_orders_content (2131428560) and orders_info
	 * (2131428561) sit apart from title, shopName, this id, getMessage_btn and confrim_btn
	 * (2131428567 to 2131428571). The mobile and payPSW edits are 2131428581 and 2131428582.
	 */
	public static final int ipos_login_SMSMessage_edit = 2131428569;

	public static final int ipos_login_confrim_btn = 2131428571;

	public static final int ipos_login_getMessage_btn = 2131428570;

	public static final int ipos_login_mobile_edit = 2131428581;

	public static final int ipos_login_orders_content = 2131428560;

	public static final int ipos_login_orders_info = 2131428561;

	public static final int ipos_login_payPSW_edit = 2131428582;

	public static final int ipos_login_shopName = 2131428568;

	public static final int ipos_login_title = 2131428567;

	public static final int ipos_minimumPayment_titleText = 2131428593;

	public static final int ipos_minimum_verificationTips_text = 2131428578;

	public static final int ipos_month_pv = 2131428777;

	public static final int ipos_paySuccess__icon = 2131428634;

	public static final int ipos_paySuccess_message = 2131428635;

	public static final int ipos_pay_back_accountAmout = 2131428591;

	public static final int ipos_pay_back_confrim_btn = 2131428592;

	public static final int ipos_pay_back_orders_content = 2131428586;

	public static final int ipos_pay_back_orders_info = 2131428587;

	public static final int ipos_pay_back_payAmout = 2131428590;

	public static final int ipos_pay_back_payBackResult = 2131428589;

	public static final int ipos_pay_back_payIco = 2131428588;

	public static final int ipos_pay_back_title = 2131428585;

	public static final int ipos_paycard_rskrt_text = 2131428662;

	/**
	 * This id (2131428768) and ipos_paymentChoose_other_accout (2131428767) differ from
	 * ipos_payment_Choose_card (2131428621) and ipos_payment_Choose_other_accout (2131428617) by
	 * one underscore and one capital. All four are distinct ids, and in both pairs other_accout
	 * has the lower value.
	 */
	public static final int ipos_paymentChoose_card = 2131428768;

	public static final int ipos_paymentChoose_other_accout = 2131428767;

	public static final int ipos_paymentGetsms_phoneTips_text = 2131428623;

	public static final int ipos_paymentGetsms_return = 2131428559;

	public static final int ipos_paymentGetsms_verificationTips_text = 2131428627;

	public static final int ipos_payment_Choose_card = 2131428621;

	public static final int ipos_payment_Choose_iccidmobile = 2131428616;

	public static final int ipos_payment_Choose_mobile = 2131428615;

	public static final int ipos_payment_Choose_other_accout = 2131428617;

	public static final int ipos_payment_accountPay_re = 2131428601;

	public static final int ipos_payment_addTips = 2131428605;

	public static final int ipos_payment_authentication_faild = 2131428614;

	public static final int ipos_payment_canUse = 2131428595;

	public static final int ipos_payment_change = 2131428574;

	public static final int ipos_payment_choose_orderNo = 2131428613;

	public static final int ipos_payment_choose_payAmout = 2131428612;

	public static final int ipos_payment_choose_shopName = 2131428611;

	public static final int ipos_payment_choose_title = 2131428607;

	public static final int ipos_payment_confrim_getsms = 2131428625;

	public static final int ipos_payment_determin = 2131428606;

	public static final int ipos_payment_forgetpwd = 2131428824;

	public static final int ipos_payment_getsms_determin = 2131428626;

	public static final int ipos_payment_getsms_edit = 2131428624;

	public static final int ipos_payment_includepwd = 2131428596;

	public static final int ipos_payment_monetary = 2131428594;

	public static final int ipos_payment_orders_content = 2131428608;

	public static final int ipos_payment_orders_header = 2131428610;

	public static final int ipos_payment_orders_info = 2131428609;

	public static final int ipos_payment_payType = 2131428600;

	public static final int ipos_payment_pwd = 2131428597;

	public static final int ipos_payment_return = 2131428573;

	public static final int ipos_payment_text_other = 2131428618;

	public static final int ipos_payment_tips = 2131428598;

	public static final int ipos_payment_title = 2131428572;

	public static final int ipos_payment_type_re = 2131428599;

	public static final int ipos_paymentchoose_payAmout = 2131428766;

	public static final int ipos_paymentchoose_return = 2131428765;

	/**
	 * The two balance sources share one shape. relativeLayoutAccount 2131428650,
	 * Account_balancePay 2131428651, Account_balance 2131428652 and checkBoxAccountPay 2131428653
	 * are matched by the Hejubao ids at 2131428654 to 2131428657. Each Hejubao id is its Account
	 * twin plus 4 for these four pairs.
	 */
	public static final int ipos_paymethod_Account_balance = 2131428652;

	public static final int ipos_paymethod_Account_balancePay = 2131428651;

	public static final int ipos_paymethod_Account_info = 2131428645;

	public static final int ipos_paymethod_Account_mobile = 2131428646;

	public static final int ipos_paymethod_Account_replenishment = 2131428659;

	public static final int ipos_paymethod_Hejubao_balance = 2131428656;

	public static final int ipos_paymethod_Hejubao_balancePay = 2131428655;

	public static final int ipos_paymethod_bankCard = 2131428661;

	public static final int ipos_paymethod_btn = 2131428637;

	public static final int ipos_paymethod_mianmi_check = 2131428671;

	public static final int ipos_paymethod_mianmi_protocol = 2131428437;

	/**
	 * Despite its ipos_paymethod_ prefix, this id (2131428374) lies between
	 * ipos_authentication_canel_btn (2131428373) and ipos_authentication_register_btn
	 * (2131428375). ipos_paymethod_orders_info (2131428369) likewise sits just after
	 * ipos_addkjbankcard_next (2131428368).
	 */
	public static final int ipos_paymethod_mianmi_tips = 2131428374;

	public static final int ipos_paymethod_orderNo_tips = 2131428643;

	public static final int ipos_paymethod_orders_content = 2131428639;

	public static final int ipos_paymethod_orders_info = 2131428369;

	public static final int ipos_paymethod_passWord = 2131428667;

	public static final int ipos_paymethod_payAmt_tips = 2131428641;

	public static final int ipos_paymethod_shopName = 2131428640;

	public static final int ipos_paymethod_text = 2131428668;

	public static final int ipos_paymethod_title = 2131428636;

	public static final int ipos_pin_container = 2131428817;

	public static final int ipos_pro_amt = 2131428788;

	public static final int ipos_progressdialog_text = 2131428791;

	public static final int ipos_pwd_wrong = 2131428604;

	public static final int ipos_refresh_btn = 2131428758;

	public static final int ipos_registerGetsms_phoneTips_text = 2131428562;

	public static final int ipos_registerGetsms_verificationTips_text = 2131428691;

	public static final int ipos_register_check_pass = 2131428679;

	public static final int ipos_register_check_pass_hb = 2131428682;

	public static final int ipos_register_confrim_btn = 2131428686;

	public static final int ipos_register_getMessage_btn = 2131428689;

	public static final int ipos_register_getsms_determin = 2131428690;

	public static final int ipos_register_getsms_edit = 2131428688;

	/**
	 * The register ids span ipos_register_title (2131428674) to
	 * ipos_registerGetsms_verificationTips_text (2131428691). That span also holds ids from other
	 * prefixes, such as ipos_condition_kjBankcard_bankinfor (2131428677) and
	 * ipos_LinearLayoutLoginOtherAcc (2131428687). check_pass_hb and clear_mobile_btn_hb
	 * (2131428682, 2131428683) differ from ipos_register_check_pass (2131428679) and
	 * ipos_clear_mobile_btn (2131428404).
	 */
	public static final int ipos_register_mobileNo = 2131428678;

	public static final int ipos_register_orders_content = 2131428675;

	public static final int ipos_register_orders_info = 2131428676;

	public static final int ipos_register_pswVisible = 2131428685;

	public static final int ipos_register_return = 2131428580;

	public static final int ipos_register_set_loginPSW = 2131428680;

	public static final int ipos_register_set_payPSW = 2131428684;

	public static final int ipos_register_title = 2131428674;

	public static final int ipos_relativeLayoutAccount = 2131428650;

	public static final int ipos_relativeLayoutBank = 2131428660;

	public static final int ipos_relativeLayoutBankCard = 2131428663;

	public static final int ipos_relativeLayoutCoupon = 2131428647;

	public static final int ipos_relativeLayoutGotoReg = 2131428619;

	public static final int ipos_relativeLayoutHejubao = 2131428654;

	public static final int ipos_relativeLayoutPayPasswords = 2131428666;

	public static final int ipos_relativeLayoutUserNp = 2131428669;

	public static final int ipos_relativieLayoutPaymentItem = 2131428808;

	public static final int ipos_reset_by_sms_answer = 2131428701;

	public static final int ipos_reset_by_sms_orders_info = 2131428694;

	public static final int ipos_reset_by_sms_ques = 2131428700;

	public static final int ipos_reset_by_sms_question = 2131428699;

	public static final int ipos_reset_by_sms_shopName = 2131428693;

	public static final int ipos_reset_by_sms_smscode = 2131428695;

	public static final int ipos_reset_by_sms_title = 2131428692;

	public static final int ipos_reset_psw_Name = 2131428713;

	public static final int ipos_reset_psw_checkBoxNoPasswordsTrigger = 2131428719;

	public static final int ipos_reset_psw_confrimPSW = 2131428717;

	public static final int ipos_reset_psw_confrim_btn = 2131428720;

	public static final int ipos_reset_psw_newPSW = 2131428716;

	public static final int ipos_reset_psw_orders_info = 2131428715;

	public static final int ipos_reset_psw_relativeLayout = 2131428718;

	public static final int ipos_reset_psw_return = 2131428714;

	public static final int ipos_reset_psw_title = 2131428712;

	public static final int ipos_showbankImg = 2131428807;

	/**
	 * The bank row ids run from ipos_showbanknamme_ll (2131428804) to this id (2131428813), then
	 * on to ipos_canuseStr (2131428814) and the ipos_list_kj_ pair (2131428815, 2131428816).
	 * ipos_showbanknamme (2131428809) and ipos_textViewshowbanknamme (2131428805) are separate
	 * ids.
	 */
	public static final int ipos_showbankNoLast = 2131428813;

	public static final int ipos_showbankType = 2131428811;

	public static final int ipos_showbankleft = 2131428812;

	public static final int ipos_showbanklistType = 2131428806;

	public static final int ipos_showbanknamme = 2131428809;

	public static final int ipos_showbanknamme_ll = 2131428804;

	public static final int ipos_signed_kj_bankName = 2131428467;

	public static final int ipos_signed_kj_bankNo = 2131428468;

	public static final int ipos_signed_kj_banktype = 2131428465;

	public static final int ipos_signed_kj_confrim_getsms = 2131428471;

	public static final int ipos_signed_kj_confrim_pay = 2131428472;

	public static final int ipos_signed_kj_orderInfo = 2131428469;

	public static final int ipos_signed_kj_orders_content = 2131428463;

	public static final int ipos_signed_kj_orders_info = 2131428464;

	public static final int ipos_signed_kj_payAmout = 2131428466;

	public static final int ipos_signed_kj_sms_edit = 2131428470;

	public static final int ipos_signed_kj_title = 2131428462;

	/**
	 * The ipos_signing_credit_ run 2131428492 to 2131428511 includes vsigning_credit_spinner_month
	 * at 2131428500, between orderInfo (2131428499) and spinner_year (2131428501). Sorted by name,
	 * it appears far below under v. In the debit run, vsigning_debit_bankName holds 2131428517 the
	 * same way, between payAmout and bankNo.
	 */
	public static final int ipos_signing_credit_CVV2 = 2131428502;

	public static final int ipos_signing_credit_bankName = 2131428497;

	public static final int ipos_signing_credit_bankNo = 2131428498;

	public static final int ipos_signing_credit_btn_cvv2 = 2131428504;

	public static final int ipos_signing_credit_btn_validity = 2131428503;

	public static final int ipos_signing_credit_checkProtal = 2131428509;

	public static final int ipos_signing_credit_confrim_getmessage = 2131428508;

	public static final int ipos_signing_credit_confrim_pay = 2131428511;

	public static final int ipos_signing_credit_id = 2131428506;

	public static final int ipos_signing_credit_orderInfo = 2131428499;

	public static final int ipos_signing_credit_orders_content = 2131428493;

	public static final int ipos_signing_credit_orders_info = 2131428494;

	public static final int ipos_signing_credit_payAmout = 2131428496;

	public static final int ipos_signing_credit_realname = 2131428505;

	public static final int ipos_signing_credit_shopName = 2131428495;

	public static final int ipos_signing_credit_sms_edit = 2131428507;

	public static final int ipos_signing_credit_spinner_year = 2131428501;

	public static final int ipos_signing_credit_title = 2131428492;

	public static final int ipos_signing_credit_viewProtal = 2131428510;

	public static final int ipos_signing_debit_bankNo = 2131428518;

	public static final int ipos_signing_debit_checkProtal = 2131428524;

	public static final int ipos_signing_debit_confrim_getsms = 2131428523;

	public static final int ipos_signing_debit_confrim_pay = 2131428526;

	public static final int ipos_signing_debit_id = 2131428521;

	public static final int ipos_signing_debit_orderInfo = 2131428519;

	public static final int ipos_signing_debit_orders_content = 2131428513;

	public static final int ipos_signing_debit_orders_info = 2131428514;

	public static final int ipos_signing_debit_payAmout = 2131428516;

	public static final int ipos_signing_debit_realname = 2131428520;

	public static final int ipos_signing_debit_sms_edit = 2131428522;

	public static final int ipos_signing_debit_title = 2131428512;

	public static final int ipos_signing_debit_type = 2131428515;

	public static final int ipos_signing_debit_viewProtal = 2131428525;

	public static final int ipos_spinner_city = 2131428753;

	public static final int ipos_spinner_provinces = 2131428751;

	public static final int ipos_string_view = 2131428400;

	public static final int ipos_textViewChangePasswords = 2131428583;

	public static final int ipos_textViewCouponPayAmt = 2131428648;

	public static final int ipos_textViewCouponTotalAmt = 2131428649;

	public static final int ipos_textViewGotoReg = 2131428620;

	public static final int ipos_textViewMianmiTips = 2131428673;

	public static final int ipos_textViewOrderNo = 2131428644;

	public static final int ipos_textViewPasswordsTips = 2131428665;

	public static final int ipos_textViewPayAmt = 2131428642;

	public static final int ipos_textViewPaymentType = 2131428810;

	public static final int ipos_textViewRegiestAccount = 2131428584;

	public static final int ipos_textViewTips = 2131428575;

	public static final int ipos_textViewshowbanknamme = 2131428805;

	/**
	 * The ticket row ids are check 2131428826, name 2131428827, info 2131428828 and vialday
	 * 2131428829, in that order. ipos_uploadsms_send_code_to_num (2131428830) and issuebank_list
	 * (2131428831) follow them.
	 */
	public static final int ipos_ticket_sel_item_check = 2131428826;

	public static final int ipos_ticket_sel_item_info = 2131428828;

	public static final int ipos_ticket_sel_item_name = 2131428827;

	public static final int ipos_ticket_sel_item_vialday = 2131428829;

	public static final int ipos_tickets_confrim_btn = 2131428549;

	public static final int ipos_tickets_info = 2131428539;

	public static final int ipos_tickets_pay_btn = 2131428548;

	public static final int ipos_tickets_title = 2131428538;

	public static final int ipos_title = 2131428764;

	public static final int ipos_toSmsPort = 2131428761;

	public static final int ipos_upgrade_choose_cityll = 2131428752;

	public static final int ipos_upgrade_choose_provll = 2131428750;

	public static final int ipos_upgrade_province = 2131428631;

	public static final int ipos_upgrade_province_rl = 2131428630;

	public static final int ipos_upgrade_return = 2131428628;

	public static final int ipos_upload_sms_dropdown_text = 2131428763;

	/**
	 * The SMS upload ids hold 2131428755 to 2131428764: this id, down_count_tips, verify_img,
	 * refresh_btn, input_verify_code_edit, LL_toSmsPort, toSmsPort, conform_btn,
	 * upload_sms_dropdown_text and ipos_title. ipos_uploadsms_send_code_to_num lies outside that
	 * run at 2131428830.
	 */
	public static final int ipos_uploadsms_return = 2131428755;

	public static final int ipos_uploadsms_send_code_to_num = 2131428830;

	public static final int ipos_verify_img = 2131428757;

	public static final int ipos_year_pv = 2131428778;

	public static final int issuebank_list = 2131428831;

	public static final int item_text_cyber_gtf = 2131428834;

	public static final int layout_btn_ll = 2131428769;

	public static final int loadProgressBar = 2131428852;

	public static final int loadProgressBar_cyber_gtf = 2131429304;

	public static final int login_btn_cyber_gtf = 2131428856;

	public static final int modifyMoneyLayout_cyber_gtf = 2131429345;

	public static final int number_five = 2131427691;

	/**
	 * This id holds 2131427690, between number_three (2131427689) and number_five (2131427691).
	 * Code that uses the six number_ ids must spell it as it stands.
	 */
	public static final int number_foue = 2131427690;

	public static final int number_one = 2131427687;

	public static final int number_six = 2131427692;

	public static final int number_three = 2131427689;

	public static final int number_two = 2131427688;

	public static final int open_gtf_layout_cyber_gtf = 2131429329;

	public static final int passwordLayout_cyber_gtf = 2131429316;

	public static final int passwordText0_cyber_gtf = 2131429317;

	public static final int passwordText1_cyber_gtf = 2131429318;

	public static final int passwordText2_cyber_gtf = 2131429319;

	public static final int passwordText3_cyber_gtf = 2131429320;

	public static final int passwordText4_cyber_gtf = 2131429321;

	public static final int passwordText5_cyber_gtf = 2131429322;

	public static final int password_cyber_gtf = 2131428855;

	public static final int phoneNumber_cyber_gtf = 2131428854;

	public static final int quota_Repayment1 = 2131427548;

	public static final int qus1Image_cyber_gtf = 2131429352;

	public static final int qus1_cyber_gtf = 2131429351;

	public static final int qus2Image_cyber_gtf = 2131429355;

	public static final int qus2_cyber_gtf = 2131429354;

	public static final int qus3Image_cyber_gtf = 2131429358;

	public static final int qus3_cyber_gtf = 2131429357;

	public static final int qus4Image_cyber_gtf = 2131429361;

	public static final int qus4_cyber_gtf = 2131429360;

	public static final int qus5Image_cyber_gtf = 2131429364;

	public static final int qus5_cyber_gtf = 2131429363;

	public static final int qus6Image_cyber_gtf = 2131429367;

	public static final int qus6_cyber_gtf = 2131429366;

	public static final int qus7Image_cyber_gtf = 2131429370;

	public static final int qus7_cyber_gtf = 2131429369;

	public static final int radio_btn = 2131427543;

	/**
	 * rb_moneyK_cyber_gtf is 2131429308 + K for K from 1 to 5, so rb_money5_cyber_gtf is
	 * 2131429313. topSpeedModifyMoneyLayout_cyber_gtf holds 2131429308, just below them. As
	 * compile-time constants, all five can be case labels in a switch on a checked id.
	 */
	public static final int rb_money1_cyber_gtf = 2131429309;

	public static final int rb_money2_cyber_gtf = 2131429310;

	public static final int rb_money3_cyber_gtf = 2131429311;

	public static final int rb_money4_cyber_gtf = 2131429312;

	public static final int rb_money5_cyber_gtf = 2131429313;

	public static final int reminder = 2131427549;

	/**
	 * This id (2131428116) and search_user_name (2131428117) open a run that continues with
	 * cyber_transfer_filter_edit (2131428118) and cyber_transfer_tv_txl_contacts (2131428119).
	 */
	public static final int search_user_list_item = 2131428116;

	public static final int search_user_name = 2131428117;

	/**
	 * shang (2131427541) and xia (2131427542) are consecutive, and cyber_transfer_shang and
	 * cyber_transfer_xia (2131428132, 2131428133) are too. Each prefixed id is its plain twin plus
	 * 591.
	 */
	public static final int shang = 2131427541;

	public static final int slide_radio_btn = 2131428252;

	public static final int slide_str = 2131428251;

	/**
	 * 2131429502 is far from its neighbours in value. The listed values just below and above it
	 * are ans7_cyber_gtf (2131429371) and cyber_electronic_action_settings (2131429513).
	 */
	public static final int str_item = 2131429502;

	public static final int tianjia = 2131427545;

	public static final int title = 2131427566;

	public static final int titleName_cyber_gtf = 2131429305;

	public static final int title_cyber_gtf = 2131429302;

	/**
	 * At 2131427331 (hex 0x7F0B0003) this is the lowest value in the class. It is not the same id
	 * as title_layout_cyber_gtf (2131429307), cyber_electronic_title_layout (2131427671) or
	 * cyber_transfer_title_layout (2131428123).
	 */
	public static final int title_layout = 2131427331;

	public static final int title_layout_cyber_gtf = 2131429307;

	public static final int titleicon_cyber_gtf = 2131428233;

	/**
	 * This id (2131427686) is followed by number_one through number_six at 2131427687 to
	 * 2131427692, then by freshButton (2131427693). cyber_electronic_titlename is a separate id,
	 * 2131427695.
	 */
	public static final int titlename = 2131427686;

	/**
	 * In all four families, the title value and icon ids are consecutive with the value first, and
	 * the dialog message id comes right after the icon. The pairs are cyber_electronic_ 2131427726
	 * and 2131427727, cyber_transfer_ 2131428141 and 2131428142, cyber_interface_ 2131428227 and
	 * 2131428228, and _cyber_gtf 2131428232 and 2131428233.
	 */
	public static final int titlevalue_cyber_gtf = 2131428232;

	public static final int top = 2131428099;

	/**
	 * topSpeedCheckBox_cyber_gtf (2131429331) sits between topSpeedPasswordForgetLayout_cyber_gtf
	 * (2131429330) and txt_gtf_agreement_cyber_gtf (2131429332). The topSpeed ids mix with the
	 * rb_money, password and agreement ids from 2131429308 to 2131429344.
	 */
	public static final int topSpeedCheckBox_cyber_gtf = 2131429331;

	public static final int topSpeedLayout_cyber_gtf = 2131429337;

	public static final int topSpeedLimitMoney_cyber_gtf = 2131429340;

	public static final int topSpeedModifyMoneyButton_cyber_gtf = 2131429325;

	public static final int topSpeedModifyMoneyForgetPswLayout_cyber_gtf = 2131429324;

	public static final int topSpeedModifyMoneyHint_cyber_gtf = 2131429326;

	public static final int topSpeedModifyMoneyLayout_cyber_gtf = 2131429308;

	public static final int topSpeedModifyMoneyPayPasswordEditText_cyber_gtf = 2131429315;

	public static final int topSpeedModifyMoneyPrompt_cyber_gtf = 2131429327;

	public static final int topSpeedPasswordButton_cyber_gtf = 2131429333;

	public static final int topSpeedPasswordEdit_cyber_gtf = 2131429323;

	public static final int topSpeedPasswordForgetLayout_cyber_gtf = 2131429330;

	public static final int topSpeedPasswordHintLayout_cyber_gtf = 2131429334;

	public static final int topSpeedQrCodeImage_cyber_gtf = 2131429338;

	public static final int topSpeedResultLaterBind_cyber_gtf = 2131429344;

	public static final int topSpeedResultPrompt_cyber_gtf = 2131429343;

	public static final int topSpeedUsableMoney_cyber_gtf = 2131429341;

	public static final int tv_title = 2131427546;

	public static final int txt_closeGtf_cyber_gtf = 2131429350;

	public static final int txt_gtf_agreement_cyber_gtf = 2131429332;

	public static final int txt_gtf_barcode_cyber_gtf = 2131429339;

	public static final int txt_help_cyber_gtf = 2131429348;

	public static final int txt_modifyMoney_password_cyber_gtf = 2131429314;

	public static final int txt_modifymoney_cyber_gtf = 2131429346;

	public static final int vsigning_credit_spinner_month = 2131428500;

	public static final int vsigning_debit_bankName = 2131428517;

	/**
	 * wheel (2131428257) directly follows cyber_interface_ok (2131428256) and
	 * cyber_interface_wheeltitlevalue (2131428255). slide_str, slide_radio_btn,
	 * cyber_interface_slidetitlevalue and cyber_interface_slidelist fill 2131428251 to 2131428254
	 * just before them.
	 */
	public static final int wheel = 2131428257;

	public static final int xia = 2131427542;

	/**
	 * xiantiao (2131428237) sits between the _cyber_gtf dialog triple that ends at 2131428236 and
	 * infoOperating_credit_card at 2131428238.
	 */
	public static final int xiantiao = 2131428237;

	/**
	 * The constructor is public and empty. Every field is static, so an instance holds nothing,
	 * and the fields are read through the class name.
	 */
	public R$id() {
	}
}
