/*
 * Holds integer identifiers for the app's string resources as compile-time constants, so Java code
 * can name a string by field rather than by raw number. Nothing here is computed or stored at run
 * time: each field is a static final int set from a literal, and the Java compiler copies that
 * literal into every class that reads it. Callers pass these numbers to a lookup such as Android's
 * Resources.getString, which finds the text outside this class. Every value here begins with
 * 0x7f06, so only the low sixteen bits tell one entry from another.
 */
package com.talretix.coupon;

/**
 * Final and with no instance state, so nothing needs constructing or extending. All use goes
 * through the static constants, and the order they are declared in has no bearing on their values.
 */
public final class R$string {
	/**
	 * The entry part of an ID is its low 16 bits: 0x7f060066 & 0xFFFF gives 0x0066, which is 102.
	 * The next field is 0x64 (100), so declaration order does not follow entry order.
	 */
	public static final int ipos_return_btn = 0x7f060066;
	public static final int ipos_next = 0x7f060064;
	public static final int ipos_select_open_accounts = 0x7f060039;
	public static final int ipos_sms_code = 0x7f060045;
	public static final int ipos_cvv2 = 0x7f060042;
	public static final int ipos_year = 0x7f060041;
	public static final int ipos_valid = 0x7f06003d;
	public static final int ipos_input_debit_no = 0x7f06004a;
	public static final int ipos_code_text = 0x7f06005d;
	public static final int ipos_agin_new_password = 0x7f060080;
	public static final int ipos_bankcard_number = 0x7f06001f;
	/**
	 * Low half 0x0000 makes this entry 0 among the 0x7f06 values.
	 */
	public static final int app_name = 0x7f060000;
	public static final int ipos_input_sms_code = 0x7f060059;
	public static final int ipos_login_password = 0x7f06006f;
	/**
	 * The wt_dc_ fields hold entries 0x01 through 0x13 with no gaps: the nineteen values 1 to 19
	 * each appear once. Together with app_name at 0, they fill the range 0x7f060000 to 0x7f060013.
	 */
	public static final int wt_dc_debug = 0x7f060007;
	public static final int wt_dc_event_send_maximum = 0x7f060004;
	public static final int wt_dc_max_session_millis = 0x7f060011;
	public static final int wt_dc_event_table_size_maximum = 0x7f060002;
	public static final int wt_dc_auto_send_threshold_percent = 0x7f060003;
	public static final int wt_dc_dcsid = 0x7f060001;
	public static final int wt_dc_activity_automatics_enabled = 0x7f060013;
	public static final int wt_dc_rcs_url_base = 0x7f06000e;
	public static final int wt_dc_session_timeout_millis = 0x7f060012;
	public static final int wt_dc_rcs_poll_interval_millis = 0x7f06000f;
	public static final int wt_dc_send_interval_millis = 0x7f060005;
	public static final int wt_dc_referrer_check_timeout_millis = 0x7f060010;
	public static final int wt_dc_collection_url_base = 0x7f060006;
	public static final int wt_dc_http_read_timeout_millis = 0x7f060009;
	public static final int wt_dc_timezone = 0x7f06000c;
	public static final int wt_dc_battery_check_millis = 0x7f06000b;
	public static final int wt_dc_battery_min_charge_percent = 0x7f06000a;
	public static final int wt_dc_http_connect_timeout_millis = 0x7f060008;
	public static final int wt_dc_rcs_enabled = 0x7f06000d;
	/**
	 * ipos_pay_password (0x62), ipos_pay_password_hb (0x72) and ipos_pay_pwd (0xfe) are three
	 * separate entries. Names that look alike still get their own IDs.
	 */
	public static final int ipos_pay_password = 0x7f060062;
	/**
	 * The cyber_electronic_ fields and electronic_ticket_consume_code take 0x108 through 0x10e,
	 * entries 264 to 270. That range directly follows ipos_send_sms_to_port at 0x107 (263).
	 */
	public static final int cyber_electronic_action_settings = 0x7f06010d;
	public static final int cyber_electronic_app_name = 0x7f060108;
	public static final int cyber_electronic_process_acc_network = 0x7f060109;
	public static final int cyber_electronic_process_get_electronic_detail = 0x7f06010c;
	public static final int cyber_electronic_process_get_message = 0x7f06010b;
	public static final int cyber_electronic_process_loading_network = 0x7f06010a;
	public static final int electronic_ticket_consume_code = 0x7f06010e;
	/**
	 * From this field on, entries are listed in character-code order of name, so uppercase letters
	 * sort before underscore (addBankCard_nextBtn comes before add_bankcard_person). Their numbers
	 * still jump about, so list position does not predict an ID.
	 */
	public static final int ipos_account_is_mobile = 0x7f060061;
	public static final int ipos_account_login = 0x7f060055;
	public static final int ipos_account_pay = 0x7f060058;
	public static final int ipos_action_settings = 0x7f060015;
	public static final int ipos_addBankCardTitle = 0x7f0600d0;
	public static final int ipos_addBankCard_nextBtn = 0x7f0600d1;
	public static final int ipos_addBankCard_support = 0x7f0600d2;
	public static final int ipos_add_bankcard_person = 0x7f06008c;
	public static final int ipos_add_card = 0x7f06006b;
	public static final int ipos_add_card_2 = 0x7f06006c;
	public static final int ipos_agree = 0x7f060038;
	public static final int ipos_agree_read = 0x7f060047;
	/**
	 * 0x14 is 20, the first entry after the wt_dc_ block ends at 19.
	 */
	public static final int ipos_app_name = 0x7f060014;
	public static final int ipos_authentication_content_1 = 0x7f060024;
	public static final int ipos_authentication_content_2 = 0x7f060025;
	public static final int ipos_authentication_content_3 = 0x7f060026;
	public static final int ipos_authentication_secure = 0x7f060027;
	public static final int ipos_authentication_use_other = 0x7f06002a;
	/**
	 * The ipos_authenticationactivity_ fields are not contiguous. They use 0x9a to 0xa1 and 0xa9
	 * to 0xad, and the gap 0xa2 to 0xa8 belongs to fields such as
	 * ipos_initelectronicticket_pdtfail (0xa2) and ipos_common_request_passwordClock (0xa8).
	 * Finding a free-looking number by scanning one prefix group can therefore clash with another
	 * group.
	 */
	public static final int ipos_authenticationactivity_cannotreg = 0x7f0600ac;
	public static final int ipos_authenticationactivity_checkpassword = 0x7f0600ab;
	public static final int ipos_authenticationactivity_chooseoperator = 0x7f06009b;
	public static final int ipos_authenticationactivity_cmcc = 0x7f06009c;
	public static final int ipos_authenticationactivity_giveup = 0x7f0600a1;
	public static final int ipos_authenticationactivity_logging = 0x7f0600aa;
	public static final int ipos_authenticationactivity_prompt = 0x7f0600a0;
	public static final int ipos_authenticationactivity_sendmessage = 0x7f06009a;
	public static final int ipos_authenticationactivity_sendsmsfail = 0x7f06009f;
	public static final int ipos_authenticationactivity_telecom = 0x7f06009e;
	public static final int ipos_authenticationactivity_title = 0x7f0600ad;
	public static final int ipos_authenticationactivity_unallowed = 0x7f0600a9;
	public static final int ipos_authenticationactivity_unicom = 0x7f06009d;
	public static final int ipos_bankcard_no = 0x7f060084;
	public static final int ipos_bankcard_type = 0x7f06002f;
	public static final int ipos_bankcardinfo_type = 0x7f060030;
	public static final int ipos_bankselect_text = 0x7f06002d;
	public static final int ipos_can_not_regiest = 0x7f060106;
	public static final int ipos_card_no = 0x7f060034;
	public static final int ipos_card_no_2 = 0x7f06003a;
	public static final int ipos_change_paument_more = 0x7f0600ce;
	public static final int ipos_change_payment_addBank = 0x7f0600cd;
	public static final int ipos_change_payment_tips_text = 0x7f06002e;
	public static final int ipos_change_payment_title = 0x7f0600cc;
	public static final int ipos_character_password = 0x7f060070;
	public static final int ipos_chooseCity_title = 0x7f0600c0;
	public static final int ipos_choose_bankaccount_info = 0x7f060069;
	public static final int ipos_choose_valid = 0x7f06003e;
	public static final int ipos_clickToLook = 0x7f0600f6;
	public static final int ipos_click_view = 0x7f060023;
	public static final int ipos_common_agreement_content = 0x7f0600d9;
	/**
	 * The ipos_common_ request_error_unknow, tips, ok, cancel, otherPay and confirm fields run
	 * 0x17 to 0x1c, entries 23 to 28. They are listed here by name, not in that numeric order.
	 */
	public static final int ipos_common_cancel = 0x7f06001a;
	public static final int ipos_common_confirm = 0x7f06001c;
	public static final int ipos_common_dialog_content = 0x7f0600ba;
	public static final int ipos_common_largeAgreement_content = 0x7f0600da;
	public static final int ipos_common_ok = 0x7f060019;
	public static final int ipos_common_otherPay = 0x7f06001b;
	public static final int ipos_common_request_error_unknow = 0x7f060017;
	public static final int ipos_common_request_passwordClock = 0x7f0600a8;
	public static final int ipos_common_request_passwordError = 0x7f0600a7;
	public static final int ipos_common_tips = 0x7f060018;
	public static final int ipos_confirm_reset = 0x7f060082;
	public static final int ipos_content_pay_mode = 0x7f060068;
	/**
	 * _10 through _15 sort before _4 because names compare character by character, and '1' comes
	 * before '4'. The numbers follow neither order: _10 is 0x71, while _4 is 0x3b.
	 */
	public static final int ipos_content_text_10 = 0x7f060071;
	public static final int ipos_content_text_11 = 0x7f060074;
	public static final int ipos_content_text_12 = 0x7f060078;
	public static final int ipos_content_text_13 = 0x7f06007d;
	public static final int ipos_content_text_14 = 0x7f060086;
	public static final int ipos_content_text_15 = 0x7f06008f;
	/**
	 * A field with this same name exists among the style constants at 0x7f070011. The two differ
	 * in their second byte (0x06 against 0x07), so they are distinct IDs and cannot stand in for
	 * each other.
	 */
	public static final int ipos_content_text_4 = 0x7f06003b;
	public static final int ipos_content_text_5 = 0x7f06004c;
	public static final int ipos_content_text_6 = 0x7f06004e;
	public static final int ipos_content_text_7 = 0x7f060056;
	public static final int ipos_content_text_8 = 0x7f06005c;
	public static final int ipos_content_text_9 = 0x7f060063;
	public static final int ipos_credit_confrim_text = 0x7f06002b;
	public static final int ipos_debit_confrim_text = 0x7f06002c;
	public static final int ipos_debit_confrim_text_1 = 0x7f06004b;
	public static final int ipos_depositcard_getsms_title = 0x7f0600d3;
	/**
	 * The ipos_flashactivity_ fields fill 0xaf through 0xb9, entries 175 to 185. All eleven
	 * numbers in that range are used by this group.
	 */
	public static final int ipos_flashactivity_checknet = 0x7f0600b4;
	public static final int ipos_flashactivity_initfail = 0x7f0600b6;
	public static final int ipos_flashactivity_loading = 0x7f0600b9;
	public static final int ipos_flashactivity_newversion_cancle = 0x7f0600b0;
	public static final int ipos_flashactivity_newversion_exit = 0x7f0600af;
	public static final int ipos_flashactivity_numinconformity = 0x7f0600b8;
	public static final int ipos_flashactivity_smsnumfail = 0x7f0600b7;
	public static final int ipos_flashactivity_unresolved = 0x7f0600b5;
	public static final int ipos_flashactivity_update_ca = 0x7f0600b3;
	public static final int ipos_flashactivity_update_ok = 0x7f0600b2;
	public static final int ipos_flashactivity_updateprompt = 0x7f0600b1;
	public static final int ipos_forget_pwd = 0x7f060100;
	public static final int ipos_get_again = 0x7f06005f;
	public static final int ipos_get_code_error = 0x7f060060;
	public static final int ipos_get_sms_code = 0x7f060046;
	public static final int ipos_get_sms_code_again = 0x7f06004d;
	public static final int ipos_hb_account_login = 0x7f060101;
	public static final int ipos_hb_other_pay = 0x7f060102;
	public static final int ipos_hello_world = 0x7f060016;
	public static final int ipos_initelectronicticket_pdtfail = 0x7f0600a2;
	public static final int ipos_initelectronicticket_rentalfail = 0x7f0600a3;
	public static final int ipos_inputCardInfor_agreement = 0x7f0600d5;
	public static final int ipos_inputCardInfor_cvv2 = 0x7f0600d8;
	public static final int ipos_inputCardInfor_indata = 0x7f0600d7;
	public static final int ipos_inputCardInfor_large_agreement = 0x7f0600d6;
	public static final int ipos_inputCardInfor_mobile = 0x7f0600db;
	public static final int ipos_inputCardInfor_title = 0x7f0600d4;
	public static final int ipos_input_answer = 0x7f060089;
	public static final int ipos_input_bankcard_number = 0x7f060021;
	public static final int ipos_input_card_no = 0x7f060035;
	public static final int ipos_input_code = 0x7f06005e;
	public static final int ipos_input_credit_no = 0x7f06003c;
	public static final int ipos_input_cvv2 = 0x7f060043;
	public static final int ipos_input_mobile = 0x7f060020;
	public static final int ipos_input_mobile_number = 0x7f060022;
	public static final int ipos_input_number_password = 0x7f060081;
	public static final int ipos_input_real_name = 0x7f060033;
	public static final int ipos_input_reserve_card = 0x7f060087;
	public static final int ipos_input_sms_code_title = 0x7f06005b;
	public static final int ipos_largeAgreement_protocol_content_str = 0x7f060093;
	public static final int ipos_later_on = 0x7f0600ae;
	public static final int ipos_login = 0x7f060105;
	public static final int ipos_login_account = 0x7f0600fd;
	public static final int ipos_login_confirm = 0x7f06005a;
	public static final int ipos_login_gotoreg_tips = 0x7f0600bb;
	public static final int ipos_main_bankcard = 0x7f060083;
	public static final int ipos_main_bankcard_no = 0x7f060085;
	public static final int ipos_mobile_number = 0x7f06001e;
	public static final int ipos_month = 0x7f060040;
	public static final int ipos_new_password = 0x7f06007e;
	public static final int ipos_nopasswords_protocol_content_str = 0x7f060092;
	public static final int ipos_nopasswords_protocol_title_str = 0x7f060091;
	public static final int ipos_number_password = 0x7f060073;
	public static final int ipos_or = 0x7f060029;
	public static final int ipos_original_pwd_show_msg = 0x7f060103;
	public static final int ipos_password_visible = 0x7f060075;
	public static final int ipos_pay_account = 0x7f060057;
	public static final int ipos_pay_agreement = 0x7f060048;
	public static final int ipos_pay_bankcard = 0x7f060053;
	public static final int ipos_pay_confirm = 0x7f060049;
	public static final int ipos_pay_password_hb = 0x7f060072;
	/**
	 * 0xfe is 254, near the top of the numbers used here. The highest entry, 0x10e (270), is
	 * electronic_ticket_consume_code.
	 */
	public static final int ipos_pay_pwd = 0x7f0600fe;
	public static final int ipos_pay_sucess = 0x7f060065;
	public static final int ipos_paymentChoose_bankCard = 0x7f0600bf;
	public static final int ipos_paymentChoose_hebao = 0x7f0600be;
	public static final int ipos_paymentChoose_title = 0x7f0600bd;
	public static final int ipos_payment_addTips = 0x7f0600c4;
	public static final int ipos_payment_change = 0x7f0600c6;
	public static final int ipos_payment_changepasswords_str = 0x7f060094;
	public static final int ipos_payment_determin = 0x7f0600c5;
	public static final int ipos_payment_forgetpwd = 0x7f0600ca;
	public static final int ipos_payment_gotoPay = 0x7f0600cb;
	public static final int ipos_payment_pwdEmpty = 0x7f0600c8;
	public static final int ipos_payment_pwdTooShort = 0x7f0600c9;
	public static final int ipos_payment_pwdWrong = 0x7f0600c7;
	public static final int ipos_payment_smallfree_no = 0x7f0600c2;
	public static final int ipos_payment_smallfree_yes = 0x7f0600c1;
	public static final int ipos_payment_tips = 0x7f0600c3;
	public static final int ipos_paymentsuccess_success = 0x7f0600cf;
	public static final int ipos_person = 0x7f06008d;
	public static final int ipos_person_name = 0x7f06008e;
	public static final int ipos_real_content_text = 0x7f060031;
	public static final int ipos_real_name = 0x7f060032;
	public static final int ipos_refresh = 0x7f0600f4;
	public static final int ipos_reg_regsuccess = 0x7f0600bc;
	public static final int ipos_regiest_account = 0x7f0600ff;
	public static final int ipos_register_title = 0x7f06001d;
	public static final int ipos_registered = 0x7f060028;
	public static final int ipos_registered_account = 0x7f06006e;
	public static final int ipos_registered_tips = 0x7f06006d;
	public static final int ipos_reserve_real_bankinfo = 0x7f060090;
	public static final int ipos_reset_mode = 0x7f06007b;
	public static final int ipos_reset_mode_text = 0x7f06007c;
	public static final int ipos_reset_new_password = 0x7f06007f;
	public static final int ipos_reset_password = 0x7f060077;
	public static final int ipos_reset_sms_answer = 0x7f06007a;
	public static final int ipos_reset_sms_ques = 0x7f060079;
	public static final int ipos_resetpasswordscondition_customService_str = 0x7f060098;
	public static final int ipos_resetpasswordscondition_kjBankCard_str = 0x7f060097;
	public static final int ipos_resetpasswordscondition_morepattern = 0x7f060099;
	public static final int ipos_resetpasswordscondition_phone_str = 0x7f060095;
	public static final int ipos_resetpasswordscondition_pwdmanage = 0x7f0600a4;
	public static final int ipos_resetpasswordscondition_question_str = 0x7f060096;
	public static final int ipos_resetpasswordscondition_resetpwd = 0x7f0600a5;
	public static final int ipos_resetpasswordscondition_resetpwd_customService_content = 0x7f0600a6;
	public static final int ipos_rest_limit = 0x7f06006a;
	/**
	 * Province comes before city in numbering (0x36 then 0x37), the reverse of their order in the
	 * list.
	 */
	public static final int ipos_select_city = 0x7f060037;
	public static final int ipos_select_province = 0x7f060036;
	public static final int ipos_sendInstructions = 0x7f0600f5;
	public static final int ipos_send_sms_to_port = 0x7f060107;
	public static final int ipos_set_new_password_hb = 0x7f060088;
	public static final int ipos_show_bind_bank = 0x7f060104;
	public static final int ipos_sms_fail = 0x7f060067;
	public static final int ipos_support_bank = 0x7f06008a;
	public static final int ipos_ticket_maxuse = 0x7f06004f;
	public static final int ipos_ticket_maxuse_count = 0x7f060050;
	public static final int ipos_ticket_sel = 0x7f060051;
	public static final int ipos_ticket_sel_count = 0x7f060052;
	public static final int ipos_tickets_use = 0x7f0600dd;
	public static final int ipos_tickets_use_info = 0x7f0600de;
	/**
	 * The ipos_transaction_ fields occupy 0xf7 through 0xfc, entries 247 to 252, with each of the
	 * six numbers used once.
	 */
	public static final int ipos_transaction_date = 0x7f0600fb;
	public static final int ipos_transaction_detail = 0x7f0600f7;
	public static final int ipos_transaction_goods = 0x7f0600f9;
	public static final int ipos_transaction_order_num = 0x7f0600fa;
	public static final int ipos_transaction_payment = 0x7f0600fc;
	public static final int ipos_transaction_status = 0x7f0600f8;
	public static final int ipos_update_title = 0x7f06008b;
	public static final int ipos_upgrade_tips = 0x7f0600dc;
	/**
	 * The ipos_uploadsms_ fields fill 0xdf through 0xf3, entries 223 to 243, and every one of
	 * those twenty-one numbers belongs to this group. For example, the title is 0xdf and
	 * send_by_top is 0xf3.
	 */
	public static final int ipos_uploadsms_btn_conform1 = 0x7f0600e8;
	public static final int ipos_uploadsms_btn_conform2 = 0x7f0600e9;
	public static final int ipos_uploadsms_description = 0x7f0600e5;
	public static final int ipos_uploadsms_get_image_code = 0x7f0600e6;
	public static final int ipos_uploadsms_get_pay_result = 0x7f0600e7;
	public static final int ipos_uploadsms_popup_check = 0x7f0600ec;
	public static final int ipos_uploadsms_popup_content = 0x7f0600ed;
	public static final int ipos_uploadsms_popup_error_code = 0x7f0600ee;
	public static final int ipos_uploadsms_popup_error_code_expired = 0x7f0600f1;
	public static final int ipos_uploadsms_popup_error_no_received = 0x7f0600f0;
	public static final int ipos_uploadsms_popup_error_over_times = 0x7f0600ef;
	public static final int ipos_uploadsms_popup_title = 0x7f0600eb;
	public static final int ipos_uploadsms_popup_txt = 0x7f0600ea;
	public static final int ipos_uploadsms_send_by_left = 0x7f0600f2;
	public static final int ipos_uploadsms_send_by_right = 0x7f0600e3;
	public static final int ipos_uploadsms_send_by_top = 0x7f0600f3;
	public static final int ipos_uploadsms_send_code = 0x7f0600e2;
	public static final int ipos_uploadsms_send_code_to = 0x7f0600e4;
	public static final int ipos_uploadsms_send_mesg1 = 0x7f0600e0;
	public static final int ipos_uploadsms_send_mesg2 = 0x7f0600e1;
	public static final int ipos_uploadsms_title = 0x7f0600df;
	public static final int ipos_use_other_mobile = 0x7f060076;
	public static final int ipos_used_ticket = 0x7f060054;
	public static final int ipos_what_cvv2 = 0x7f060044;
	/**
	 * Because each value is inlined at compile time, changing a number here reaches only classes
	 * compiled afterwards. Class files built earlier keep the old literal.
	 */
	public static final int ipos_what_valid = 0x7f06003f;
}
