/*
 * Gives each named layout resource a fixed int id, 185 fields in all, between 2130903064 and
 * 2130903442. Ids are unique within the class but not contiguous: several runs of consecutive ids
 * are separated by numbers no field here uses. The list is alphabetical except its last five
 * fields, which fill holes in the runs above, so scanning only the sorted part would wrongly show
 * those numbers as free. Because every field is a compile-time constant, editing a number changes
 * nothing in callers already compiled.
 */
package com.pelvotix.gtf;

/**
 * Every id is a plain int, so the compiler cannot stop a layout id being passed where a color id
 * is expected; the ranges differ, with all layout ids below 2130968578, where the animation ids
 * start.
 */
public final class R$layout {
    /**
     * bank_card_list is the lowest id in the class; it and bank_card_list_layout at 2130903065
     * form a two-id run, and no field here takes 2130903066 to 2130903086.
     */
    public static final int bank_card_list = 2130903064;
    public static final int bank_card_list_layout = 2130903065;
    /**
     * From here to cyber_interface_slidelist_item, 93 names in sorted order take 93 consecutive
     * ids, 2130903087 to 2130903179, each one above its predecessor by exactly one.
     */
    public static final int cyber_electronic_ad_layout = 2130903087;
    public static final int cyber_electronic_address_list = 2130903088;
    public static final int cyber_electronic_address_list_item = 2130903089;
    public static final int cyber_electronic_charge_water_citylist = 2130903090;
    public static final int cyber_electronic_consumer_code = 2130903091;
    public static final int cyber_electronic_credits_exchange = 2130903092;
    /**
     * This id, 2130903093, directly follows cyber_electronic_credits_exchange at 2130903092; the
     * two are separate ids, not one id with a variant.
     */
    public static final int cyber_electronic_credits_exchange_unnable = 2130903093;
    public static final int cyber_electronic_custom_text_view = 2130903094;
    public static final int cyber_electronic_customdialog = 2130903095;
    public static final int cyber_electronic_cyberdialogview = 2130903096;
    public static final int cyber_electronic_delete_address_list = 2130903097;
    public static final int cyber_electronic_delete_address_list_item = 2130903098;
    public static final int cyber_electronic_discount_layout = 2130903099;
    public static final int cyber_electronic_distance_and_industry_style_item = 2130903100;
    public static final int cyber_electronic_electricity_split = 2130903101;
    public static final int cyber_electronic_electronic_buy_success_activity = 2130903102;
    public static final int cyber_electronic_electronic_card_activate_activity = 2130903103;
    public static final int cyber_electronic_electronic_classify_sift = 2130903104;
    public static final int cyber_electronic_electronic_details_item = 2130903105;
    public static final int cyber_electronic_electronic_exchange_integration = 2130903106;
    /**
     * cyber_electronic_electronic_main (2130903107) and cyber_electronic_electronic_main_activity
     * (2130903108) are distinct ids; passing one where the other is meant still compiles, since
     * both are plain int.
     */
    public static final int cyber_electronic_electronic_main = 2130903107;
    public static final int cyber_electronic_electronic_main_activity = 2130903108;
    public static final int cyber_electronic_electronic_merchant_info_activity = 2130903109;
    public static final int cyber_electronic_electronic_merchant_item = 2130903110;
    public static final int cyber_electronic_electronic_of_merchant_activity = 2130903111;
    public static final int cyber_electronic_electronic_present_ok = 2130903112;
    public static final int cyber_electronic_electronic_presented = 2130903113;
    public static final int cyber_electronic_electronic_presented_confirm = 2130903114;
    public static final int cyber_electronic_electronic_purchase_confirm = 2130903115;
    public static final int cyber_electronic_electronic_purchase_details = 2130903116;
    /**
     * Names such as this one are referred to in source by their exact spelling, so renaming a
     * field breaks every caller at compile time.
     */
    public static final int cyber_electronic_electronic_purchase_mian = 2130903117;
    public static final int cyber_electronic_electronic_split_success = 2130903118;
    public static final int cyber_electronic_electronic_trans = 2130903119;
    public static final int cyber_electronic_electronic_transfer_autoset = 2130903120;
    public static final int cyber_electronic_electronic_use_main_activity = 2130903121;
    public static final int cyber_electronic_electronic_use_other_activity = 2130903122;
    public static final int cyber_electronic_gridview_item = 2130903123;
    public static final int cyber_electronic_gridview_menu = 2130903124;
    public static final int cyber_electronic_head = 2130903125;
    public static final int cyber_electronic_help = 2130903126;
    public static final int cyber_electronic_integration_exchange_electronic_detail = 2130903127;
    public static final int cyber_electronic_integration_exchange_electronic_result = 2130903128;
    public static final int cyber_electronic_item = 2130903129;
    public static final int cyber_electronic_item_electronic_merchunt_details = 2130903130;
    public static final int cyber_electronic_item_electronic_merchunt_details_local_businesses = 2130903131;
    public static final int cyber_electronic_item_electronic_purchase_details = 2130903132;
    public static final int cyber_electronic_item_menu = 2130903133;
    public static final int cyber_electronic_item_merchant = 2130903134;
    public static final int cyber_electronic_item_search_merchant_history = 2130903135;
    public static final int cyber_electronic_item_web_shop = 2130903136;
    public static final int cyber_electronic_list_electricity_split = 2130903137;
    public static final int cyber_electronic_list_position = 2130903138;
    public static final int cyber_electronic_load_progress_dialog = 2130903139;
    public static final int cyber_electronic_local_and_rement = 2130903140;
    public static final int cyber_electronic_local_merchant = 2130903141;
    public static final int cyber_electronic_local_store_search_activity = 2130903142;
    public static final int cyber_electronic_local_wap_merchant = 2130903143;
    /**
     * cyber_electronic_login is 2130903144, a different id from login_cyber_gtf, declared near the
     * end at 2130903333.
     */
    public static final int cyber_electronic_login = 2130903144;
    public static final int cyber_electronic_main_activity = 2130903145;
    public static final int cyber_electronic_main_menu = 2130903146;
    public static final int cyber_electronic_merchant_history_style_item = 2130903147;
    public static final int cyber_electronic_merchant_search_activity = 2130903148;
    public static final int cyber_electronic_merchant_union = 2130903149;
    public static final int cyber_electronic_merchant_union2 = 2130903150;
    public static final int cyber_electronic_more_activity = 2130903151;
    /**
     * The run is still unbroken here: this id, 2130903152, is exactly 65 above
     * cyber_electronic_ad_layout at 2130903087, matching its 65 places after that field in the
     * list.
     */
    public static final int cyber_electronic_my_electronic_all_merchant_map_activity = 2130903152;
    public static final int cyber_electronic_my_electronic_detail = 2130903153;
    public static final int cyber_electronic_my_electronic_details_item = 2130903154;
    public static final int cyber_electronic_my_electronic_list = 2130903155;
    public static final int cyber_electronic_my_electronic_merchant_mian = 2130903156;
    public static final int cyber_electronic_my_electronic_mian = 2130903157;
    public static final int cyber_electronic_my_electronic_split_details_item = 2130903158;
    public static final int cyber_electronic_my_electronic_use_details_mian = 2130903159;
    public static final int cyber_electronic_my_map_activity = 2130903160;
    public static final int cyber_electronic_other_store_activity = 2130903161;
    public static final int cyber_electronic_reciever_address = 2130903162;
    public static final int cyber_electronic_roment_merchant = 2130903163;
    public static final int cyber_electronic_start = 2130903164;
    public static final int cyber_electronic_syf_wap_url = 2130903165;
    public static final int cyber_electronic_top_title = 2130903166;
    public static final int cyber_electronic_web_shop_search_activity = 2130903167;
    /**
     * The cyber_interface_ names close the run at 2130903168 to 2130903179; the next id used,
     * cyberdialogview, is 2130903211, leaving 31 numbers that no field here takes.
     */
    public static final int cyber_interface_billingdetails_activity = 2130903168;
    public static final int cyber_interface_blank_list_item = 2130903169;
    public static final int cyber_interface_bound_activity = 2130903170;
    public static final int cyber_interface_confirmationrepay_activity = 2130903171;
    public static final int cyber_interface_credit_card_list_item = 2130903172;
    public static final int cyber_interface_creditmanage_activity = 2130903173;
    public static final int cyber_interface_nubound_activity = 2130903174;
    public static final int cyber_interface_popupwindow = 2130903175;
    public static final int cyber_interface_repayrecord_activity = 2130903176;
    public static final int cyber_interface_repayrecord_list_item = 2130903177;
    public static final int cyber_interface_repaysuccess_activity = 2130903178;
    public static final int cyber_interface_slidelist_item = 2130903179;
    /**
     * cyberdialogview (2130903211) and cyberdialogview_new (2130903213) are two apart because
     * cyberdialogview_cyber_gtf, declared near the end, holds 2130903212 between them.
     */
    public static final int cyberdialogview = 2130903211;
    public static final int cyberdialogview_new = 2130903213;
    /**
     * Same pattern: cyberprocessdia_credit_card_cyber_gtf at the end takes 2130903215, between
     * this id and cyberprocessdia_electronic at 2130903216.
     */
    public static final int cyberprocessdia_credit_card = 2130903214;
    public static final int cyberprocessdia_electronic = 2130903216;
    /**
     * cyberremarksdialogview starts a run at 2130903218 through cyberwheeldialogview at
     * 2130903221; 2130903217 is held by no field in this class.
     */
    public static final int cyberremarksdialogview = 2130903218;
    public static final int cyberslidedialogitem = 2130903219;
    public static final int cyberslidedialogview = 2130903220;
    public static final int cyberwheeldialogview = 2130903221;
    /**
     * gridview_menu_cyber_gtf stands alone at 2130903243, with no neighbouring id in this class on
     * either side.
     */
    public static final int gridview_menu_cyber_gtf = 2130903243;
    /**
     * The ipos_ layouts, followed by iposs_activity_uploadsms and issue_banklist_layout, take 62
     * consecutive ids, 2130903260 to 2130903321.
     */
    public static final int ipos_activity_addbankcard = 2130903260;
    public static final int ipos_activity_addkjbankcard = 2130903261;
    public static final int ipos_activity_authentication = 2130903262;
    public static final int ipos_activity_bank_list = 2130903263;
    public static final int ipos_activity_cardno_fill = 2130903264;
    public static final int ipos_activity_change_choosepayment = 2130903265;
    public static final int ipos_activity_credit_inputinfo = 2130903266;
    public static final int ipos_activity_credit_signing = 2130903267;
    public static final int ipos_activity_debit_signing = 2130903268;
    public static final int ipos_activity_deposit_inputinfo = 2130903269;
    public static final int ipos_activity_flash = 2130903270;
    public static final int ipos_activity_gwkj_signed = 2130903271;
    public static final int ipos_activity_inputkjcardinfor = 2130903272;
    public static final int ipos_activity_kj_agreement = 2130903273;
    public static final int ipos_activity_kj_credit_signing = 2130903274;
    public static final int ipos_activity_kj_debit_signing = 2130903275;
    public static final int ipos_activity_kj_signed_pay = 2130903276;
    public static final int ipos_activity_kj_tickets = 2130903277;
    public static final int ipos_activity_kjaddcard_inputpwd = 2130903278;
    public static final int ipos_activity_login_inputsms = 2130903279;
    public static final int ipos_activity_login_smsauth = 2130903280;
    public static final int ipos_activity_main = 2130903281;
    public static final int ipos_activity_minimum_inputbankinfo = 2130903282;
    public static final int ipos_activity_other_login = 2130903283;
    public static final int ipos_activity_pay_back = 2130903284;
    public static final int ipos_activity_payment = 2130903285;
    public static final int ipos_activity_payment_choose = 2130903286;
    public static final int ipos_activity_payment_getsms = 2130903287;
    public static final int ipos_activity_payment_upgrade = 2130903288;
    public static final int ipos_activity_paymentsuccess = 2130903289;
    public static final int ipos_activity_paymethod = 2130903290;
    public static final int ipos_activity_register = 2130903291;
    public static final int ipos_activity_register_sms = 2130903292;
    public static final int ipos_activity_reset_bysms = 2130903293;
    public static final int ipos_activity_reset_condition = 2130903294;
    public static final int ipos_activity_reset_psw = 2130903295;
    public static final int ipos_activity_resetpwd_condition = 2130903296;
    public static final int ipos_activity_resetpwd_customservice = 2130903297;
    public static final int ipos_activity_resetpwd_kjbankcard = 2130903298;
    public static final int ipos_activity_resetpwd_phone = 2130903299;
    public static final int ipos_activity_resetpwd_question = 2130903300;
    public static final int ipos_activity_upgrade_choosecity = 2130903301;
    public static final int ipos_activity_uploadsms = 2130903302;
    public static final int ipos_choosetest = 2130903303;
    public static final int ipos_dialog_confirm = 2130903304;
    public static final int ipos_dialog_credit_card_info = 2130903305;
    public static final int ipos_dialog_date_picker = 2130903306;
    public static final int ipos_dialog_explain = 2130903307;
    public static final int ipos_dialog_message = 2130903308;
    public static final int ipos_dialog_order_info = 2130903309;
    /**
     * ipos_dialog_order_info and ipos_dialog_order_info_1 get consecutive ids 2130903309 and
     * 2130903310; the suffix is part of the name and has no arithmetic tie to the value.
     */
    public static final int ipos_dialog_order_info_1 = 2130903310;
    public static final int ipos_dialog_progress = 2130903311;
    public static final int ipos_dialog_update = 2130903312;
    public static final int ipos_include_bankcardinfor = 2130903313;
    public static final int ipos_item_list_addshowbanklist = 2130903314;
    public static final int ipos_item_list_paymenttype = 2130903315;
    public static final int ipos_list_kj_bank = 2130903316;
    public static final int ipos_manimum_pwd = 2130903317;
    public static final int ipos_test = 2130903318;
    public static final int ipos_tickets_select_item = 2130903319;
    /**
     * ipos_activity_uploadsms (2130903302) and iposs_activity_uploadsms (2130903320) differ by one
     * letter in the name but are unrelated ids 18 apart.
     */
    public static final int iposs_activity_uploadsms = 2130903320;
    public static final int issue_banklist_layout = 2130903321;
    /**
     * This id, 2130903323, is separate from cyber_electronic_item_electronic_purchase_details at
     * 2130903132 despite the shared ending, so the two names are not interchangeable.
     */
    public static final int item_electronic_purchase_details = 2130903323;
    /**
     * loadingview at 2130903332 is followed by login_cyber_gtf at 2130903333, declared at the end,
     * and then by the lottery_ layouts at 2130903334 and 2130903335.
     */
    public static final int loadingview = 2130903332;
    public static final int lottery_main = 2130903334;
    public static final int lottery_splashscreen = 2130903335;
    /**
     * popwin is isolated at 2130903367; no field here takes 2130903336 to 2130903366.
     */
    public static final int popwin = 2130903367;
    /**
     * top_layout_cyber_gtf through topspeed_help_cyber_gtf take 2130903406 to 2130903413 in list
     * order; 2130903404, just below, belongs to start_cyber_gtf at the end of the class.
     */
    public static final int top_layout_cyber_gtf = 2130903406;
    public static final int top_speed_money_modify_cyber_gtf = 2130903407;
    public static final int top_speed_password_cyber_gtf = 2130903408;
    public static final int top_speed_payment_cyber_gtf = 2130903409;
    public static final int top_speed_result_cyber_gtf = 2130903410;
    public static final int top_speed_setting_cyber_gtf = 2130903411;
    public static final int top_title = 2130903412;
    public static final int topspeed_help_cyber_gtf = 2130903413;
    /**
     * wheel_item, at 2130903442, is the highest id in this class.
     */
    public static final int wheel_item = 2130903442;
    /**
     * The five fields from here on break alphabetical order; their ids 2130903212, 2130903215,
     * 2130903333, 2130903404 and 2130903324 each fill a hole between ids declared above, and none
     * repeats an earlier value.
     */
    public static final int cyberdialogview_cyber_gtf = 2130903212;
    public static final int cyberprocessdia_credit_card_cyber_gtf = 2130903215;
    public static final int login_cyber_gtf = 2130903333;
    public static final int start_cyber_gtf = 2130903404;
    /**
     * 2130903324 sits directly after item_electronic_purchase_details at 2130903323, so these two
     * are numeric neighbours although declared far apart.
     */
    public static final int item_menu_cyber_gtf = 2130903324;
}
