/*
 * Holds int IDs of layout resources for screens, list rows, dialogs and popups, in
 * cyber_electronic, cyber_interface and ipos groups plus some entries with no prefix. A screen ID
 * is what Activity.setContentView(int) takes; a row or dialog ID is what LayoutInflater.inflate
 * takes to build a view tree. Each field is a compile-time constant copied into the classes that
 * read it, so callers compiled against an older ID keep that value until they are rebuilt.
 * Renaming a field breaks every reference to it.
 */
package com.pelvotix.credit_card;

/**
 * 请不要修改此文件 自动生成由 aapt
 */
public final class R$layout {
    /**
     * bank_card_list and bank_card_list_layout are two different layout IDs; inflating one where
     * the other is expected produces a view tree without the children the caller looks up.
     */
    public static final int bank_card_list = 0x7f030018;
    public static final int bank_card_list_layout = 0x7f030019;
    public static final int cyber_electronic_ad_layout = 0x7f03002f;
    public static final int cyber_electronic_address_list = 0x7f030030;
    /**
     * This is a row layout. Inflate it with the list as parent and attachToRoot false in an
     * adapter's getView; with true, the inflater would add the row to the AdapterView, and
     * AdapterView rejects addView.
     */
    public static final int cyber_electronic_address_list_item = 0x7f030031;
    public static final int cyber_electronic_charge_water_citylist = 0x7f030032;
    public static final int cyber_electronic_consumer_code = 0x7f030033;
    public static final int cyber_electronic_credits_exchange = 0x7f030034;
    /**
     * credits_exchange and credits_exchange_unnable are separate layouts, so a screen that
     * switches between the two states has to inflate or set each ID explicitly.
     */
    public static final int cyber_electronic_credits_exchange_unnable = 0x7f030035;
    public static final int cyber_electronic_custom_text_view = 0x7f030036;
    public static final int cyber_electronic_customdialog = 0x7f030037;
    /**
     * This is its own ID, distinct from the unprefixed cyberdialogview and cyberdialogview_new,
     * even though the names overlap.
     */
    public static final int cyber_electronic_cyberdialogview = 0x7f030038;
    public static final int cyber_electronic_delete_address_list = 0x7f030039;
    public static final int cyber_electronic_delete_address_list_item = 0x7f03003a;
    public static final int cyber_electronic_discount_layout = 0x7f03003b;
    public static final int cyber_electronic_distance_and_industry_style_item = 0x7f03003c;
    public static final int cyber_electronic_electricity_split = 0x7f03003d;
    public static final int cyber_electronic_electronic_buy_success_activity = 0x7f03003e;
    public static final int cyber_electronic_electronic_card_activate_activity = 0x7f03003f;
    public static final int cyber_electronic_electronic_classify_sift = 0x7f030040;
    public static final int cyber_electronic_electronic_details_item = 0x7f030041;
    public static final int cyber_electronic_electronic_exchange_integration = 0x7f030042;
    public static final int cyber_electronic_electronic_main = 0x7f030043;
    /**
     * cyber_electronic_electronic_main and cyber_electronic_electronic_main_activity are separate
     * IDs that differ only by the suffix.
     */
    public static final int cyber_electronic_electronic_main_activity = 0x7f030044;
    public static final int cyber_electronic_electronic_merchant_info_activity = 0x7f030045;
    public static final int cyber_electronic_electronic_merchant_item = 0x7f030046;
    public static final int cyber_electronic_electronic_of_merchant_activity = 0x7f030047;
    public static final int cyber_electronic_electronic_present_ok = 0x7f030048;
    public static final int cyber_electronic_electronic_presented = 0x7f030049;
    public static final int cyber_electronic_electronic_presented_confirm = 0x7f03004a;
    public static final int cyber_electronic_electronic_purchase_confirm = 0x7f03004b;
    public static final int cyber_electronic_electronic_purchase_details = 0x7f03004c;
    public static final int cyber_electronic_electronic_purchase_mian = 0x7f03004d;
    public static final int cyber_electronic_electronic_split_success = 0x7f03004e;
    public static final int cyber_electronic_electronic_trans = 0x7f03004f;
    public static final int cyber_electronic_electronic_transfer_autoset = 0x7f030050;
    public static final int cyber_electronic_electronic_use_main_activity = 0x7f030051;
    public static final int cyber_electronic_electronic_use_other_activity = 0x7f030052;
    /**
     * This is a grid cell layout. Like list rows, inflate it with attachToRoot false so the
     * GridView positions the cell itself.
     */
    public static final int cyber_electronic_gridview_item = 0x7f030053;
    public static final int cyber_electronic_gridview_menu = 0x7f030054;
    public static final int cyber_electronic_head = 0x7f030055;
    public static final int cyber_electronic_help = 0x7f030056;
    public static final int cyber_electronic_integration_exchange_electronic_detail = 0x7f030057;
    public static final int cyber_electronic_integration_exchange_electronic_result = 0x7f030058;
    public static final int cyber_electronic_item = 0x7f030059;
    public static final int cyber_electronic_item_electronic_merchunt_details = 0x7f03005a;
    /**
     * This is a separate ID from cyber_electronic_item_electronic_merchunt_details, so the two row
     * variants can be inflated independently by the same adapter.
     */
    public static final int cyber_electronic_item_electronic_merchunt_details_local_businesses = 0x7f03005b;
    /**
     * This is distinct from the unprefixed item_electronic_purchase_details; the two names differ
     * only by prefix.
     */
    public static final int cyber_electronic_item_electronic_purchase_details = 0x7f03005c;
    public static final int cyber_electronic_item_menu = 0x7f03005d;
    public static final int cyber_electronic_item_merchant = 0x7f03005e;
    public static final int cyber_electronic_item_search_merchant_history = 0x7f03005f;
    public static final int cyber_electronic_item_web_shop = 0x7f030060;
    public static final int cyber_electronic_list_electricity_split = 0x7f030061;
    public static final int cyber_electronic_list_position = 0x7f030062;
    /**
     * This is one of several loading layouts, alongside loadingview, cyberprocessdia_electronic,
     * cyberprocessdia_credit_card and ipos_dialog_progress, each with its own ID.
     */
    public static final int cyber_electronic_load_progress_dialog = 0x7f030063;
    public static final int cyber_electronic_local_and_rement = 0x7f030064;
    public static final int cyber_electronic_local_merchant = 0x7f030065;
    public static final int cyber_electronic_local_store_search_activity = 0x7f030066;
    public static final int cyber_electronic_local_wap_merchant = 0x7f030067;
    public static final int cyber_electronic_login = 0x7f030068;
    public static final int cyber_electronic_main_activity = 0x7f030069;
    public static final int cyber_electronic_main_menu = 0x7f03006a;
    public static final int cyber_electronic_merchant_history_style_item = 0x7f03006b;
    public static final int cyber_electronic_merchant_search_activity = 0x7f03006c;
    public static final int cyber_electronic_merchant_union = 0x7f03006d;
    /**
     * cyber_electronic_merchant_union and cyber_electronic_merchant_union2 are two independent
     * layout IDs.
     */
    public static final int cyber_electronic_merchant_union2 = 0x7f03006e;
    public static final int cyber_electronic_more_activity = 0x7f03006f;
    public static final int cyber_electronic_my_electronic_all_merchant_map_activity = 0x7f030070;
    public static final int cyber_electronic_my_electronic_detail = 0x7f030071;
    public static final int cyber_electronic_my_electronic_details_item = 0x7f030072;
    public static final int cyber_electronic_my_electronic_list = 0x7f030073;
    public static final int cyber_electronic_my_electronic_merchant_mian = 0x7f030074;
    public static final int cyber_electronic_my_electronic_mian = 0x7f030075;
    public static final int cyber_electronic_my_electronic_split_details_item = 0x7f030076;
    public static final int cyber_electronic_my_electronic_use_details_mian = 0x7f030077;
    public static final int cyber_electronic_my_map_activity = 0x7f030078;
    public static final int cyber_electronic_other_store_activity = 0x7f030079;
    public static final int cyber_electronic_reciever_address = 0x7f03007a;
    public static final int cyber_electronic_roment_merchant = 0x7f03007b;
    public static final int cyber_electronic_start = 0x7f03007c;
    public static final int cyber_electronic_syf_wap_url = 0x7f03007d;
    /**
     * This ID differs from the unprefixed top_title, so a change to one title bar resource leaves
     * screens using the other untouched.
     */
    public static final int cyber_electronic_top_title = 0x7f03007e;
    public static final int cyber_electronic_web_shop_search_activity = 0x7f03007f;
    /**
     * The cyber_interface entries from here on are a separate group from the cyber_electronic
     * layouts above, with their own IDs.
     */
    public static final int cyber_interface_billingdetails_activity = 0x7f030080;//账单明细
    public static final int cyber_interface_blank_list_item = 0x7f030081;
    public static final int cyber_interface_bound_activity = 0x7f030082;
    public static final int cyber_interface_confirmationrepay_activity = 0x7f030083;//确认还款界面
    public static final int cyber_interface_credit_card_list_item = 0x7f030084;
    public static final int cyber_interface_creditmanage_activity = 0x7f030085;//信用卡管理
    public static final int cyber_interface_nubound_activity = 0x7f030086;
    /**
     * A PopupWindow takes a View rather than a layout ID, so this ID is inflated first and the
     * resulting view is handed to the popup.
     */
    public static final int cyber_interface_popupwindow = 0x7f030087;//信用卡自定义popupwindow
    public static final int cyber_interface_repayrecord_activity = 0x7f030088;//还款记录
    public static final int cyber_interface_repayrecord_list_item = 0x7f030089;
    public static final int cyber_interface_repaysuccess_activity = 0x7f03008a;//还款成功
    public static final int cyber_interface_slidelist_item = 0x7f03008b;//信用卡item
    public static final int cyberdialogview = 0x7f0300ab;
    /**
     * cyberdialogview and cyberdialogview_new are distinct IDs. Switching a dialog from one to the
     * other changes which child view IDs it can find.
     */
    public static final int cyberdialogview_new = 0x7f0300ad;
    public static final int cyberprocessdia_credit_card = 0x7f0300ae;//信用卡loading界面
    /**
     * This is a separate ID from cyberprocessdia_credit_card, so the two loading dialogs can
     * differ in content.
     */
    public static final int cyberprocessdia_electronic = 0x7f0300b0;
    public static final int cyberremarksdialogview = 0x7f0300b2;
    public static final int cyberslidedialogitem = 0x7f0300b3;
    public static final int cyberslidedialogview = 0x7f0300b4;
    /**
     * This is distinct from wheel_item below. Both are separate layout IDs, so each one is
     * referenced by its own constant.
     */
    public static final int cyberwheeldialogview = 0x7f0300b5;
    /**
     * The ipos_ entries from here on form their own group of screen, dialog and row layouts.
     */
    public static final int ipos_activity_addbankcard = 0x7f0300dc;
    public static final int ipos_activity_addkjbankcard = 0x7f0300dd;
    public static final int ipos_activity_authentication = 0x7f0300de;
    public static final int ipos_activity_bank_list = 0x7f0300df;
    public static final int ipos_activity_cardno_fill = 0x7f0300e0;
    public static final int ipos_activity_change_choosepayment = 0x7f0300e1;
    public static final int ipos_activity_credit_inputinfo = 0x7f0300e2;
    public static final int ipos_activity_credit_signing = 0x7f0300e3;
    public static final int ipos_activity_debit_signing = 0x7f0300e4;
    public static final int ipos_activity_deposit_inputinfo = 0x7f0300e5;
    public static final int ipos_activity_flash = 0x7f0300e6;
    public static final int ipos_activity_gwkj_signed = 0x7f0300e7;
    public static final int ipos_activity_inputkjcardinfor = 0x7f0300e8;
    public static final int ipos_activity_kj_agreement = 0x7f0300e9;
    public static final int ipos_activity_kj_credit_signing = 0x7f0300ea;
    public static final int ipos_activity_kj_debit_signing = 0x7f0300eb;
    public static final int ipos_activity_kj_signed_pay = 0x7f0300ec;
    public static final int ipos_activity_kj_tickets = 0x7f0300ed;
    public static final int ipos_activity_kjaddcard_inputpwd = 0x7f0300ee;
    public static final int ipos_activity_login_inputsms = 0x7f0300ef;
    public static final int ipos_activity_login_smsauth = 0x7f0300f0;
    public static final int ipos_activity_main = 0x7f0300f1;
    public static final int ipos_activity_minimum_inputbankinfo = 0x7f0300f2;
    public static final int ipos_activity_other_login = 0x7f0300f3;
    public static final int ipos_activity_pay_back = 0x7f0300f4;
    public static final int ipos_activity_payment = 0x7f0300f5;//选择支付方式
    public static final int ipos_activity_payment_choose = 0x7f0300f6;
    public static final int ipos_activity_payment_getsms = 0x7f0300f7;
    public static final int ipos_activity_payment_upgrade = 0x7f0300f8;
    public static final int ipos_activity_paymentsuccess = 0x7f0300f9;
    public static final int ipos_activity_paymethod = 0x7f0300fa;
    public static final int ipos_activity_register = 0x7f0300fb;//注册
    public static final int ipos_activity_register_sms = 0x7f0300fc;//注册短信验证
    public static final int ipos_activity_reset_bysms = 0x7f0300fd;
    public static final int ipos_activity_reset_condition = 0x7f0300fe;
    public static final int ipos_activity_reset_psw = 0x7f0300ff;
    public static final int ipos_activity_resetpwd_condition = 0x7f030100;//选择找回密码方式
    public static final int ipos_activity_resetpwd_customservice = 0x7f030101;
    public static final int ipos_activity_resetpwd_kjbankcard = 0x7f030102;//快捷银行卡支付找回密码流程
    public static final int ipos_activity_resetpwd_phone = 0x7f030103;//找回密码填入手机号
    public static final int ipos_activity_resetpwd_question = 0x7f030104;//密保问题找回密码流程
    public static final int ipos_activity_upgrade_choosecity = 0x7f030105;
    /**
     * This differs by one letter from iposs_activity_uploadsms further down. They are two separate
     * IDs, so an accidental swap compiles and still shows the wrong layout.
     */
    public static final int ipos_activity_uploadsms = 0x7f030106;
    public static final int ipos_choosetest = 0x7f030107;
    public static final int ipos_dialog_confirm = 0x7f030108;
    public static final int ipos_dialog_credit_card_info = 0x7f030109;//信用卡信息
    public static final int ipos_dialog_date_picker = 0x7f03010a;
    public static final int ipos_dialog_explain = 0x7f03010b;//说明
    public static final int ipos_dialog_message = 0x7f03010c;//消息
    public static final int ipos_dialog_order_info = 0x7f03010d;//订单信息
    /**
     * ipos_dialog_order_info and ipos_dialog_order_info_1 are independent layouts, each with its
     * own ID.
     */
    public static final int ipos_dialog_order_info_1 = 0x7f03010e;
    public static final int ipos_dialog_progress = 0x7f03010f;//进度条
    public static final int ipos_dialog_update = 0x7f030110;//更新
    public static final int ipos_include_bankcardinfor = 0x7f030111;
    public static final int ipos_item_list_addshowbanklist = 0x7f030112;
    public static final int ipos_item_list_paymenttype = 0x7f030113;//支付方式
    public static final int ipos_list_kj_bank = 0x7f030114;//快捷支付银行列表
    public static final int ipos_manimum_pwd = 0x7f030115;
    public static final int ipos_test = 0x7f030116;
    public static final int ipos_tickets_select_item = 0x7f030117;//代金券选择
    public static final int iposs_activity_uploadsms = 0x7f030118;
    public static final int issue_banklist_layout = 0x7f030119;
    /**
     * This is the unprefixed counterpart of cyber_electronic_item_electronic_purchase_details,
     * with a different ID.
     */
    public static final int item_electronic_purchase_details = 0x7f03011b;
    public static final int loadingview = 0x7f030124;
    public static final int lottery_main = 0x7f030126;
    public static final int lottery_splashscreen = 0x7f030127;
    public static final int popwin = 0x7f030147;
    /**
     * This is the unprefixed title layout, separate from cyber_electronic_top_title.
     */
    public static final int top_title = 0x7f030174;//标题布局
    /**
     * This is a row layout. Inflate it with its parent and attachToRoot false so the parent's
     * layout params apply without the inflater attaching the row.
     */
    public static final int wheel_item = 0x7f030192;
}
