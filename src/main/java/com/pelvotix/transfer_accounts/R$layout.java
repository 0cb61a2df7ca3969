/*
 * Maps each of this app's layout resources to the integer ID Android uses to find it, as one
 * public static final int per layout, so code can name a layout by field instead of by number. The
 * class has no methods and no changing state; it is read-only data. A caller hands a field such as
 * cyber_transfer_login to a layout API like Activity.setContentView or LayoutInflater.inflate. The
 * runtime resolves that number against the app's compiled resource table, so each value here must
 * agree with that table.
 */
package com.pelvotix.transfer_accounts;

/**
 * Declared final with only constant fields. Each field is a compile-time constant, so javac copies
 * its value into every class that reads it, and a changed value reaches a caller only after that
 * caller is recompiled.
 */
public final class R$layout {
    /**
     * Android packs a resource ID as a package byte, a type byte and a 16-bit entry index: here
     * 0x7f, 0x03 and 0x0018, that is entry 24. All fields in this class share the 0x7f03 top half
     * and differ only in the entry index.
     */
    public static final int bank_card_list = 0x7f030018;
    /**
     * This name sorts right after bank_card_list because the shorter name is a prefix of the
     * longer one, so it takes the next entry, 0x19. The similarly named
     * cyber_transfer_bank_card_list_layout is a separate resource with value 0x7f03008f.
     */
    public static final int bank_card_list_layout = 0x7f030019;
    /**
     * The value jumps here from 0x7f030019 to 0x7f03002f, 22 entries on, so the IDs rise but are
     * not contiguous; code must never compute one ID by adding an offset to another.
     */
    public static final int cyber_electronic_ad_layout = 0x7f03002f;
    public static final int cyber_electronic_address_list = 0x7f030030;
    public static final int cyber_electronic_address_list_item = 0x7f030031;
    public static final int cyber_electronic_charge_water_citylist = 0x7f030032;
    public static final int cyber_electronic_consumer_code = 0x7f030033;
    public static final int cyber_electronic_credits_exchange = 0x7f030034;
    /**
     * The identifier is used exactly as spelled. Renaming the field changes nothing the runtime
     * sees, since only the number 0x7f030035 travels to the layout API, but it breaks every Java
     * reference to the old name at compile time.
     */
    public static final int cyber_electronic_credits_exchange_unnable = 0x7f030035;
    public static final int cyber_electronic_custom_text_view = 0x7f030036;
    public static final int cyber_electronic_customdialog = 0x7f030037;
    /**
     * Names containing cyberdialogview also appear at 0x7f030091, 0x7f0300ab, 0x7f0300ac and
     * 0x7f0300ad; each is its own layout, so choosing the wrong one still compiles but inflates a
     * different view tree.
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
     * electronic_main (0x43) and electronic_main_activity (0x44) are two different layouts one
     * entry apart; picking the wrong field is not caught by the compiler.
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
    /**
     * Names run in ASCII order and values rise with them: purchase_confirm, purchase_details and
     * purchase_mian get 0x4b, 0x4c and 0x4d because c < d < m.
     */
    public static final int cyber_electronic_electronic_purchase_mian = 0x7f03004d;
    public static final int cyber_electronic_electronic_split_success = 0x7f03004e;
    /**
     * electronic_trans comes before electronic_transfer_autoset, 0x4f before 0x50, because a name
     * that is a prefix of another sorts first.
     */
    public static final int cyber_electronic_electronic_trans = 0x7f03004f;
    public static final int cyber_electronic_electronic_transfer_autoset = 0x7f030050;
    public static final int cyber_electronic_electronic_use_main_activity = 0x7f030051;
    public static final int cyber_electronic_electronic_use_other_activity = 0x7f030052;
    public static final int cyber_electronic_gridview_item = 0x7f030053;
    public static final int cyber_electronic_gridview_menu = 0x7f030054;
    public static final int cyber_electronic_head = 0x7f030055;
    public static final int cyber_electronic_help = 0x7f030056;
    public static final int cyber_electronic_integration_exchange_electronic_detail = 0x7f030057;
    public static final int cyber_electronic_integration_exchange_electronic_result = 0x7f030058;
    public static final int cyber_electronic_item = 0x7f030059;
    public static final int cyber_electronic_item_electronic_merchunt_details = 0x7f03005a;
    public static final int cyber_electronic_item_electronic_merchunt_details_local_businesses = 0x7f03005b;
    public static final int cyber_electronic_item_electronic_purchase_details = 0x7f03005c;
    public static final int cyber_electronic_item_menu = 0x7f03005d;
    public static final int cyber_electronic_item_merchant = 0x7f03005e;
    public static final int cyber_electronic_item_search_merchant_history = 0x7f03005f;
    public static final int cyber_electronic_item_web_shop = 0x7f030060;
    public static final int cyber_electronic_list_electricity_split = 0x7f030061;
    public static final int cyber_electronic_list_position = 0x7f030062;
    /**
     * Progress and loading layouts exist under several names, here and as
     * cyber_transfer_loadingview (0x7f030094), cyberprocessdia_transfer (0x7f0300b1) and
     * loadingview (0x7f030124); each ID inflates only its own layout.
     */
    public static final int cyber_electronic_load_progress_dialog = 0x7f030063;
    public static final int cyber_electronic_local_and_rement = 0x7f030064;
    public static final int cyber_electronic_local_merchant = 0x7f030065;
    public static final int cyber_electronic_local_store_search_activity = 0x7f030066;
    public static final int cyber_electronic_local_wap_merchant = 0x7f030067;
    /**
     * Login layouts also appear as cyber_transfer_login (0x7f030095) and login_cyber_gtf
     * (0x7f030125); the field chosen decides which one is shown.
     */
    public static final int cyber_electronic_login = 0x7f030068;
    public static final int cyber_electronic_main_activity = 0x7f030069;
    public static final int cyber_electronic_main_menu = 0x7f03006a;
    public static final int cyber_electronic_merchant_history_style_item = 0x7f03006b;
    public static final int cyber_electronic_merchant_search_activity = 0x7f03006c;
    public static final int cyber_electronic_merchant_union = 0x7f03006d;
    /**
     * merchant_union2 takes 0x6e, one after merchant_union, since the digit suffix makes it sort
     * just behind its prefix.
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
    /**
     * R$menu holds a menu resource with this same name at 0x7f0e0000. The type byte, 0x03 here and
     * 0x0e there, keeps the two IDs apart, so pass this field only where a layout ID is expected.
     */
    public static final int cyber_electronic_start = 0x7f03007c;
    public static final int cyber_electronic_syf_wap_url = 0x7f03007d;
    public static final int cyber_electronic_top_title = 0x7f03007e;
    public static final int cyber_electronic_web_shop_search_activity = 0x7f03007f;
    /**
     * The cyber_interface_ names sort after all cyber_electronic_ names because 'i' follows 'e',
     * so this group spans 0x80 through 0x8b.
     */
    public static final int cyber_interface_billingdetails_activity = 0x7f030080;
    public static final int cyber_interface_blank_list_item = 0x7f030081;
    public static final int cyber_interface_bound_activity = 0x7f030082;
    public static final int cyber_interface_confirmationrepay_activity = 0x7f030083;
    public static final int cyber_interface_credit_card_list_item = 0x7f030084;
    public static final int cyber_interface_creditmanage_activity = 0x7f030085;
    public static final int cyber_interface_nubound_activity = 0x7f030086;
    public static final int cyber_interface_popupwindow = 0x7f030087;
    public static final int cyber_interface_repayrecord_activity = 0x7f030088;
    public static final int cyber_interface_repayrecord_list_item = 0x7f030089;
    public static final int cyber_interface_repaysuccess_activity = 0x7f03008a;
    public static final int cyber_interface_slidelist_item = 0x7f03008b;
    /**
     * The cyber_transfer_ group follows for the same reason, 't' after 'i', and runs from 0x8c
     * through 0xaa.
     */
    public static final int cyber_transfer_activity_add_friends = 0x7f03008c;
    public static final int cyber_transfer_activity_group_member_item = 0x7f03008d;
    public static final int cyber_transfer_bank_card_list = 0x7f03008e;
    public static final int cyber_transfer_bank_card_list_layout = 0x7f03008f;
    public static final int cyber_transfer_chargemadefkac_layout = 0x7f030090;
    public static final int cyber_transfer_cyberdialogview = 0x7f030091;
    public static final int cyber_transfer_list_foot_view = 0x7f030092;
    public static final int cyber_transfer_listview_title_bar = 0x7f030093;
    public static final int cyber_transfer_loadingview = 0x7f030094;
    public static final int cyber_transfer_login = 0x7f030095;
    public static final int cyber_transfer_meun_layout = 0x7f030096;
    public static final int cyber_transfer_not_open_account_tohb_layout = 0x7f030097;
    public static final int cyber_transfer_popupwindow = 0x7f030098;
    public static final int cyber_transfer_reserve_bank_card_list = 0x7f030099;
    public static final int cyber_transfer_start = 0x7f03009a;
    public static final int cyber_transfer_success_layout = 0x7f03009b;
    public static final int cyber_transfer_top_title_bar = 0x7f03009c;
    public static final int cyber_transfer_transfer_bank_list_item = 0x7f03009d;
    public static final int cyber_transfer_transfer_bank_list_layout = 0x7f03009e;
    public static final int cyber_transfer_transfer_bills_item = 0x7f03009f;
    public static final int cyber_transfer_transfer_bills_layout = 0x7f0300a0;
    public static final int cyber_transfer_transfer_card_list_item = 0x7f0300a1;
    public static final int cyber_transfer_transfer_history_item = 0x7f0300a2;
    public static final int cyber_transfer_transfer_illustrate_layout = 0x7f0300a3;
    public static final int cyber_transfer_transfer_to_card_confirm_layout = 0x7f0300a4;
    public static final int cyber_transfer_transfer_to_card_layout = 0x7f0300a5;
    public static final int cyber_transfer_transfer_to_hb_account_layout = 0x7f0300a6;
    public static final int cyber_transfer_transfer_to_hb_success_layout = 0x7f0300a7;
    public static final int cyber_transfer_transfer_to_hb_success_layout2 = 0x7f0300a8;
    public static final int cyber_transfer_transfer_to_not_open_hb_account_layout = 0x7f0300a9;
    public static final int cyber_transfer_welcome = 0x7f0300aa;
    /**
     * cyberdialogview comes after every cyber_ name because '_' (0x5f) sorts before 'd' (0x64) in
     * ASCII, so names without the underscore follow the cyber_transfer_ group.
     */
    public static final int cyberdialogview = 0x7f0300ab;
    public static final int cyberdialogview_cyber_gtf = 0x7f0300ac;
    public static final int cyberdialogview_new = 0x7f0300ad;
    public static final int cyberprocessdia_credit_card = 0x7f0300ae;
    public static final int cyberprocessdia_credit_card_cyber_gtf = 0x7f0300af;
    public static final int cyberprocessdia_electronic = 0x7f0300b0;
    public static final int cyberprocessdia_transfer = 0x7f0300b1;
    public static final int cyberremarksdialogview = 0x7f0300b2;
    public static final int cyberslidedialogitem = 0x7f0300b3;
    public static final int cyberslidedialogview = 0x7f0300b4;
    /**
     * cyberwheeldialogview, 0xb5, ends a run of consecutive entries that began at 0x2f.
     */
    public static final int cyberwheeldialogview = 0x7f0300b5;
    /**
     * Another jump comes here, from 0x7f0300b5 to 0x7f0300cb, 22 entries; the next value,
     * 0x7f0300dc, skips 17 more.
     */
    public static final int gridview_menu_cyber_gtf = 0x7f0300cb;
    /**
     * The ipos_ group runs from 0xdc to 0x117 without gaps.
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
    /**
     * kjaddcard_inputpwd follows kj_tickets, 0xed then 0xee, because '_' sorts before 'a'.
     */
    public static final int ipos_activity_kjaddcard_inputpwd = 0x7f0300ee;
    public static final int ipos_activity_login_inputsms = 0x7f0300ef;
    public static final int ipos_activity_login_smsauth = 0x7f0300f0;
    public static final int ipos_activity_main = 0x7f0300f1;
    public static final int ipos_activity_minimum_inputbankinfo = 0x7f0300f2;
    public static final int ipos_activity_other_login = 0x7f0300f3;
    public static final int ipos_activity_pay_back = 0x7f0300f4;
    public static final int ipos_activity_payment = 0x7f0300f5;
    public static final int ipos_activity_payment_choose = 0x7f0300f6;
    public static final int ipos_activity_payment_getsms = 0x7f0300f7;
    public static final int ipos_activity_payment_upgrade = 0x7f0300f8;
    public static final int ipos_activity_paymentsuccess = 0x7f0300f9;
    public static final int ipos_activity_paymethod = 0x7f0300fa;
    public static final int ipos_activity_register = 0x7f0300fb;
    public static final int ipos_activity_register_sms = 0x7f0300fc;
    public static final int ipos_activity_reset_bysms = 0x7f0300fd;
    public static final int ipos_activity_reset_condition = 0x7f0300fe;
    public static final int ipos_activity_reset_psw = 0x7f0300ff;
    public static final int ipos_activity_resetpwd_condition = 0x7f030100;
    public static final int ipos_activity_resetpwd_customservice = 0x7f030101;
    public static final int ipos_activity_resetpwd_kjbankcard = 0x7f030102;
    public static final int ipos_activity_resetpwd_phone = 0x7f030103;
    public static final int ipos_activity_resetpwd_question = 0x7f030104;
    public static final int ipos_activity_upgrade_choosecity = 0x7f030105;
    public static final int ipos_activity_uploadsms = 0x7f030106;
    public static final int ipos_choosetest = 0x7f030107;
    public static final int ipos_dialog_confirm = 0x7f030108;
    public static final int ipos_dialog_credit_card_info = 0x7f030109;
    public static final int ipos_dialog_date_picker = 0x7f03010a;
    public static final int ipos_dialog_explain = 0x7f03010b;
    public static final int ipos_dialog_message = 0x7f03010c;
    public static final int ipos_dialog_order_info = 0x7f03010d;
    /**
     * order_info_1 sits one entry after order_info because the longer name extends the shorter
     * one.
     */
    public static final int ipos_dialog_order_info_1 = 0x7f03010e;
    public static final int ipos_dialog_progress = 0x7f03010f;
    public static final int ipos_dialog_update = 0x7f030110;
    public static final int ipos_include_bankcardinfor = 0x7f030111;
    public static final int ipos_item_list_addshowbanklist = 0x7f030112;
    public static final int ipos_item_list_paymenttype = 0x7f030113;
    public static final int ipos_list_kj_bank = 0x7f030114;
    public static final int ipos_manimum_pwd = 0x7f030115;
    public static final int ipos_test = 0x7f030116;
    public static final int ipos_tickets_select_item = 0x7f030117;
    /**
     * iposs_ sorts after every ipos_ name because '_' comes before 's'.
     */
    public static final int iposs_activity_uploadsms = 0x7f030118;
    public static final int issue_banklist_layout = 0x7f030119;
    /**
     * Value 0x7f03011a is skipped between issue_banklist_layout and this field. The similarly
     * named cyber_electronic_item_electronic_purchase_details (0x7f03005c) is a different layout.
     */
    public static final int item_electronic_purchase_details = 0x7f03011b;
    public static final int item_menu_cyber_gtf = 0x7f03011c;
    public static final int loadingview = 0x7f030124;
    public static final int login_cyber_gtf = 0x7f030125;
    public static final int lottery_main = 0x7f030126;
    public static final int lottery_splashscreen = 0x7f030127;
    /**
     * popwin at 0x147 is 32 entries past lottery_splashscreen at 0x127.
     */
    public static final int popwin = 0x7f030147;
    /**
     * start_cyber_gtf at 0x16c sits 37 entries further on; as with the other gaps, nothing may
     * assume neighbouring names have neighbouring values.
     */
    public static final int start_cyber_gtf = 0x7f03016c;
    public static final int top_layout_cyber_gtf = 0x7f03016e;
    public static final int top_speed_money_modify_cyber_gtf = 0x7f03016f;
    public static final int top_speed_password_cyber_gtf = 0x7f030170;
    public static final int top_speed_payment_cyber_gtf = 0x7f030171;
    public static final int top_speed_result_cyber_gtf = 0x7f030172;
    public static final int top_speed_setting_cyber_gtf = 0x7f030173;
    /**
     * top_title differs from cyber_electronic_top_title (0x7f03007e) and top_layout_cyber_gtf
     * (0x7f03016e); all three are separate layouts.
     */
    public static final int top_title = 0x7f030174;
    /**
     * topspeed_help_cyber_gtf comes after the top_ names because '_' sorts before 's'.
     */
    public static final int topspeed_help_cyber_gtf = 0x7f030175;
    /**
     * wheel_item holds the highest value, 0x7f030192, entry 402, 29 past the one before it.
     */
    public static final int wheel_item = 0x7f030192;
}
