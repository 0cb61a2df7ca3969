/*
 * Holds the integer resource IDs of the app's string resources, one public static final int per
 * string name, so code can look up localized text through Android's resource system. The values
 * run from 2131099648 (0x7F060000) to 2131099921 (0x7F060111). All share the high 16 bits 0x7F06
 * and differ only in the low 16-bit entry index. The fields are listed by name, not by value, so
 * reading down the table does not give the IDs in order. Because each field is a compile-time
 * constant, Java copies the number into every class that references it.
 */
package com.mobile.carrier.lottery;

/**
 * Only the static fields are meant for use. Changing a value here affects only code compiled after
 * the change, because code compiled earlier keeps the number it copied in. The ID and the string
 * table it indexes must therefore stay in step.
 */
public final class R$string {
    /**
     * This is the lowest ID in the table: 2131099648 is 0x7F060000, entry index 0. The next index,
     * 2131099649, belongs to wt_dc_dcsid much further down, which shows that position in the file
     * says nothing about the value.
     */
    public static final int app_name = 2131099648;
    /**
     * The cyber_electronic_ names take 2131099912 to 2131099917. Sorted by name, action_settings
     * comes first but has the highest of the six (…917), and app_name has the lowest (…912).
     */
    public static final int cyber_electronic_action_settings = 2131099917;
    public static final int cyber_electronic_app_name = 2131099912;
    public static final int cyber_electronic_process_acc_network = 2131099913;
    public static final int cyber_electronic_process_get_electronic_detail = 2131099916;
    public static final int cyber_electronic_process_get_message = 2131099915;
    public static final int cyber_electronic_process_loading_network = 2131099914;
    /**
     * At 2131099918 this entry falls between the cyber_electronic_ block (up to …917) and the
     * lottery_ block (from …919), even though its name sorts after both of them.
     */
    public static final int electronic_ticket_consume_code = 2131099918;
    /**
     * The ipos_ entries form the largest group. Their values are interleaved rather than following
     * name order: is_mobile is 2131099745 while the next name, login, is 2131099733.
     */
    public static final int ipos_account_is_mobile = 2131099745;
    public static final int ipos_account_login = 2131099733;
    public static final int ipos_account_pay = 2131099736;
    public static final int ipos_action_settings = 2131099669;
    public static final int ipos_addBankCardTitle = 2131099856;
    public static final int ipos_addBankCard_nextBtn = 2131099857;
    public static final int ipos_addBankCard_support = 2131099858;
    public static final int ipos_add_bankcard_person = 2131099788;
    public static final int ipos_add_card = 2131099755;
    public static final int ipos_add_card_2 = 2131099756;
    /**
     * Names here are used exactly as spelled (for example agin, confrim, paument, regiest,
     * sucess). Any code that references one must use that exact identifier, and renaming a field
     * breaks every reference to it.
     */
    public static final int ipos_agin_new_password = 2131099776;
    public static final int ipos_agree = 2131099704;
    public static final int ipos_agree_read = 2131099719;
    /**
     * ipos_app_name is 2131099668, which is lower than most ipos_ IDs. The group starts just above
     * the wt_dc_ range, whose highest value is 2131099667.
     */
    public static final int ipos_app_name = 2131099668;
    public static final int ipos_authentication_content_1 = 2131099684;
    public static final int ipos_authentication_content_2 = 2131099685;
    public static final int ipos_authentication_content_3 = 2131099686;
    public static final int ipos_authentication_secure = 2131099687;
    public static final int ipos_authentication_use_other = 2131099690;
    public static final int ipos_authenticationactivity_cannotreg = 2131099820;
    public static final int ipos_authenticationactivity_checkpassword = 2131099819;
    public static final int ipos_authenticationactivity_chooseoperator = 2131099803;
    public static final int ipos_authenticationactivity_cmcc = 2131099804;
    public static final int ipos_authenticationactivity_giveup = 2131099809;
    public static final int ipos_authenticationactivity_logging = 2131099818;
    public static final int ipos_authenticationactivity_prompt = 2131099808;
    public static final int ipos_authenticationactivity_sendmessage = 2131099802;
    public static final int ipos_authenticationactivity_sendsmsfail = 2131099807;
    public static final int ipos_authenticationactivity_telecom = 2131099806;
    public static final int ipos_authenticationactivity_title = 2131099821;
    public static final int ipos_authenticationactivity_unallowed = 2131099817;
    public static final int ipos_authenticationactivity_unicom = 2131099805;
    public static final int ipos_bankcard_no = 2131099780;
    public static final int ipos_bankcard_number = 2131099679;
    public static final int ipos_bankcard_type = 2131099695;
    public static final int ipos_bankcardinfo_type = 2131099696;
    public static final int ipos_bankselect_text = 2131099693;
    /**
     * ipos_can_not_regiest (2131099910) and ipos_send_sms_to_port (2131099911) are the highest
     * ipos_ IDs. They sit directly below the cyber_electronic_ range that starts at 2131099912.
     */
    public static final int ipos_can_not_regiest = 2131099910;
    public static final int ipos_card_no = 2131099700;
    public static final int ipos_card_no_2 = 2131099706;
    public static final int ipos_change_paument_more = 2131099854;
    public static final int ipos_change_payment_addBank = 2131099853;
    public static final int ipos_change_payment_tips_text = 2131099694;
    public static final int ipos_change_payment_title = 2131099852;
    public static final int ipos_character_password = 2131099760;
    public static final int ipos_chooseCity_title = 2131099840;
    public static final int ipos_choose_bankaccount_info = 2131099753;
    public static final int ipos_choose_valid = 2131099710;
    public static final int ipos_clickToLook = 2131099894;
    public static final int ipos_click_view = 2131099683;
    public static final int ipos_code_text = 2131099741;
    public static final int ipos_common_agreement_content = 2131099865;
    public static final int ipos_common_cancel = 2131099674;
    public static final int ipos_common_confirm = 2131099676;
    public static final int ipos_common_dialog_content = 2131099834;
    public static final int ipos_common_largeAgreement_content = 2131099866;
    public static final int ipos_common_ok = 2131099673;
    public static final int ipos_common_otherPay = 2131099675;
    public static final int ipos_common_request_error_unknow = 2131099671;
    public static final int ipos_common_request_passwordClock = 2131099816;
    public static final int ipos_common_request_passwordError = 2131099815;
    public static final int ipos_common_tips = 2131099672;
    public static final int ipos_confirm_reset = 2131099778;
    public static final int ipos_content_pay_mode = 2131099752;
    /**
     * Numbered names sort as text, not as numbers. That is why content_text_10 to _15 appear
     * before content_text_4 to _9. By value the order is reversed: content_text_4 is 2131099707
     * and content_text_10 is 2131099761.
     */
    public static final int ipos_content_text_10 = 2131099761;
    public static final int ipos_content_text_11 = 2131099764;
    public static final int ipos_content_text_12 = 2131099768;
    public static final int ipos_content_text_13 = 2131099773;
    public static final int ipos_content_text_14 = 2131099782;
    public static final int ipos_content_text_15 = 2131099791;
    public static final int ipos_content_text_4 = 2131099707;
    public static final int ipos_content_text_5 = 2131099724;
    public static final int ipos_content_text_6 = 2131099726;
    public static final int ipos_content_text_7 = 2131099734;
    public static final int ipos_content_text_8 = 2131099740;
    public static final int ipos_content_text_9 = 2131099747;
    public static final int ipos_credit_confrim_text = 2131099691;
    public static final int ipos_cvv2 = 2131099714;
    public static final int ipos_debit_confrim_text = 2131099692;
    public static final int ipos_debit_confrim_text_1 = 2131099723;
    public static final int ipos_depositcard_getsms_title = 2131099859;
    public static final int ipos_flashactivity_checknet = 2131099828;
    public static final int ipos_flashactivity_initfail = 2131099830;
    public static final int ipos_flashactivity_loading = 2131099833;
    public static final int ipos_flashactivity_newversion_cancle = 2131099824;
    public static final int ipos_flashactivity_newversion_exit = 2131099823;
    public static final int ipos_flashactivity_numinconformity = 2131099832;
    public static final int ipos_flashactivity_smsnumfail = 2131099831;
    public static final int ipos_flashactivity_unresolved = 2131099829;
    public static final int ipos_flashactivity_update_ca = 2131099827;
    public static final int ipos_flashactivity_update_ok = 2131099826;
    public static final int ipos_flashactivity_updateprompt = 2131099825;
    /**
     * Some ipos_ strings with similar meanings have separate IDs, for example forget_pwd
     * (2131099904) and payment_forgetpwd (2131099850). Looking one up never returns the text of
     * the other.
     */
    public static final int ipos_forget_pwd = 2131099904;
    public static final int ipos_get_again = 2131099743;
    public static final int ipos_get_code_error = 2131099744;
    public static final int ipos_get_sms_code = 2131099718;
    public static final int ipos_get_sms_code_again = 2131099725;
    public static final int ipos_hb_account_login = 2131099905;
    public static final int ipos_hb_other_pay = 2131099906;
    public static final int ipos_hello_world = 2131099670;
    public static final int ipos_initelectronicticket_pdtfail = 2131099810;
    public static final int ipos_initelectronicticket_rentalfail = 2131099811;
    public static final int ipos_inputCardInfor_agreement = 2131099861;
    public static final int ipos_inputCardInfor_cvv2 = 2131099864;
    public static final int ipos_inputCardInfor_indata = 2131099863;
    public static final int ipos_inputCardInfor_large_agreement = 2131099862;
    public static final int ipos_inputCardInfor_mobile = 2131099867;
    public static final int ipos_inputCardInfor_title = 2131099860;
    public static final int ipos_input_answer = 2131099785;
    public static final int ipos_input_bankcard_number = 2131099681;
    public static final int ipos_input_card_no = 2131099701;
    public static final int ipos_input_code = 2131099742;
    public static final int ipos_input_credit_no = 2131099708;
    public static final int ipos_input_cvv2 = 2131099715;
    public static final int ipos_input_debit_no = 2131099722;
    public static final int ipos_input_mobile = 2131099680;
    public static final int ipos_input_mobile_number = 2131099682;
    public static final int ipos_input_number_password = 2131099777;
    public static final int ipos_input_real_name = 2131099699;
    public static final int ipos_input_reserve_card = 2131099783;
    public static final int ipos_input_sms_code = 2131099737;
    public static final int ipos_input_sms_code_title = 2131099739;
    public static final int ipos_largeAgreement_protocol_content_str = 2131099795;
    public static final int ipos_later_on = 2131099822;
    public static final int ipos_login = 2131099909;
    public static final int ipos_login_account = 2131099901;
    public static final int ipos_login_confirm = 2131099738;
    public static final int ipos_login_gotoreg_tips = 2131099835;
    public static final int ipos_login_password = 2131099759;
    public static final int ipos_main_bankcard = 2131099779;
    public static final int ipos_main_bankcard_no = 2131099781;
    public static final int ipos_mobile_number = 2131099678;
    /**
     * ipos_month (2131099712) and ipos_year (2131099713) are neighbouring entry indices, 0x70 and
     * 0x71 from the base 0x7F060000, even though many lines separate them in this listing.
     */
    public static final int ipos_month = 2131099712;
    public static final int ipos_new_password = 2131099774;
    public static final int ipos_next = 2131099748;
    public static final int ipos_nopasswords_protocol_content_str = 2131099794;
    public static final int ipos_nopasswords_protocol_title_str = 2131099793;
    public static final int ipos_number_password = 2131099763;
    public static final int ipos_or = 2131099689;
    public static final int ipos_original_pwd_show_msg = 2131099907;
    public static final int ipos_password_visible = 2131099765;
    public static final int ipos_pay_account = 2131099735;
    public static final int ipos_pay_agreement = 2131099720;
    public static final int ipos_pay_bankcard = 2131099731;
    public static final int ipos_pay_confirm = 2131099721;
    public static final int ipos_pay_password = 2131099746;
    public static final int ipos_pay_password_hb = 2131099762;
    public static final int ipos_pay_pwd = 2131099902;
    public static final int ipos_pay_sucess = 2131099749;
    public static final int ipos_paymentChoose_bankCard = 2131099839;
    public static final int ipos_paymentChoose_hebao = 2131099838;
    public static final int ipos_paymentChoose_title = 2131099837;
    public static final int ipos_payment_addTips = 2131099844;
    public static final int ipos_payment_change = 2131099846;
    public static final int ipos_payment_changepasswords_str = 2131099796;
    public static final int ipos_payment_determin = 2131099845;
    public static final int ipos_payment_forgetpwd = 2131099850;
    public static final int ipos_payment_gotoPay = 2131099851;
    public static final int ipos_payment_pwdEmpty = 2131099848;
    public static final int ipos_payment_pwdTooShort = 2131099849;
    public static final int ipos_payment_pwdWrong = 2131099847;
    public static final int ipos_payment_smallfree_no = 2131099842;
    public static final int ipos_payment_smallfree_yes = 2131099841;
    public static final int ipos_payment_tips = 2131099843;
    public static final int ipos_paymentsuccess_success = 2131099855;
    public static final int ipos_person = 2131099789;
    public static final int ipos_person_name = 2131099790;
    public static final int ipos_real_content_text = 2131099697;
    public static final int ipos_real_name = 2131099698;
    public static final int ipos_refresh = 2131099892;
    public static final int ipos_reg_regsuccess = 2131099836;
    public static final int ipos_regiest_account = 2131099903;
    public static final int ipos_register_title = 2131099677;
    public static final int ipos_registered = 2131099688;
    public static final int ipos_registered_account = 2131099758;
    public static final int ipos_registered_tips = 2131099757;
    public static final int ipos_reserve_real_bankinfo = 2131099792;
    public static final int ipos_reset_mode = 2131099771;
    public static final int ipos_reset_mode_text = 2131099772;
    public static final int ipos_reset_new_password = 2131099775;
    public static final int ipos_reset_password = 2131099767;
    public static final int ipos_reset_sms_answer = 2131099770;
    public static final int ipos_reset_sms_ques = 2131099769;
    public static final int ipos_resetpasswordscondition_customService_str = 2131099800;
    public static final int ipos_resetpasswordscondition_kjBankCard_str = 2131099799;
    public static final int ipos_resetpasswordscondition_morepattern = 2131099801;
    public static final int ipos_resetpasswordscondition_phone_str = 2131099797;
    public static final int ipos_resetpasswordscondition_pwdmanage = 2131099812;
    public static final int ipos_resetpasswordscondition_question_str = 2131099798;
    public static final int ipos_resetpasswordscondition_resetpwd = 2131099813;
    public static final int ipos_resetpasswordscondition_resetpwd_customService_content = 2131099814;
    public static final int ipos_rest_limit = 2131099754;
    public static final int ipos_return_btn = 2131099750;
    public static final int ipos_select_city = 2131099703;
    public static final int ipos_select_open_accounts = 2131099705;
    public static final int ipos_select_province = 2131099702;
    public static final int ipos_sendInstructions = 2131099893;
    /**
     * At 2131099911 this is the highest ipos_ value. Counting up from the table base 2131099648,
     * it is entry index 263 (0x107).
     */
    public static final int ipos_send_sms_to_port = 2131099911;
    public static final int ipos_set_new_password_hb = 2131099784;
    public static final int ipos_show_bind_bank = 2131099908;
    public static final int ipos_sms_code = 2131099717;
    public static final int ipos_sms_fail = 2131099751;
    public static final int ipos_support_bank = 2131099786;
    public static final int ipos_ticket_maxuse = 2131099727;
    public static final int ipos_ticket_maxuse_count = 2131099728;
    public static final int ipos_ticket_sel = 2131099729;
    public static final int ipos_ticket_sel_count = 2131099730;
    public static final int ipos_tickets_use = 2131099869;
    public static final int ipos_tickets_use_info = 2131099870;
    public static final int ipos_transaction_date = 2131099899;
    public static final int ipos_transaction_detail = 2131099895;
    public static final int ipos_transaction_goods = 2131099897;
    public static final int ipos_transaction_order_num = 2131099898;
    public static final int ipos_transaction_payment = 2131099900;
    public static final int ipos_transaction_status = 2131099896;
    public static final int ipos_update_title = 2131099787;
    public static final int ipos_upgrade_tips = 2131099868;
    /**
     * The uploadsms_ block takes 2131099871 to 2131099891. send_by_right (…875) is much lower than
     * its siblings send_by_left (…890) and send_by_top (…891), so the suffix does not predict the
     * value.
     */
    public static final int ipos_uploadsms_btn_conform1 = 2131099880;
    public static final int ipos_uploadsms_btn_conform2 = 2131099881;
    public static final int ipos_uploadsms_description = 2131099877;
    public static final int ipos_uploadsms_get_image_code = 2131099878;
    public static final int ipos_uploadsms_get_pay_result = 2131099879;
    public static final int ipos_uploadsms_popup_check = 2131099884;
    public static final int ipos_uploadsms_popup_content = 2131099885;
    public static final int ipos_uploadsms_popup_error_code = 2131099886;
    public static final int ipos_uploadsms_popup_error_code_expired = 2131099889;
    public static final int ipos_uploadsms_popup_error_no_received = 2131099888;
    public static final int ipos_uploadsms_popup_error_over_times = 2131099887;
    public static final int ipos_uploadsms_popup_title = 2131099883;
    public static final int ipos_uploadsms_popup_txt = 2131099882;
    public static final int ipos_uploadsms_send_by_left = 2131099890;
    public static final int ipos_uploadsms_send_by_right = 2131099875;
    public static final int ipos_uploadsms_send_by_top = 2131099891;
    public static final int ipos_uploadsms_send_code = 2131099874;
    public static final int ipos_uploadsms_send_code_to = 2131099876;
    public static final int ipos_uploadsms_send_mesg1 = 2131099872;
    public static final int ipos_uploadsms_send_mesg2 = 2131099873;
    public static final int ipos_uploadsms_title = 2131099871;
    public static final int ipos_use_other_mobile = 2131099766;
    public static final int ipos_used_ticket = 2131099732;
    public static final int ipos_valid = 2131099709;
    public static final int ipos_what_cvv2 = 2131099716;
    public static final int ipos_what_valid = 2131099711;
    public static final int ipos_year = 2131099713;
    /**
     * The three lottery_ entries hold the top of the table, 2131099919 to 2131099921.
     * activity_name has the highest ID even though it sorts first among the three by name.
     */
    public static final int lottery_activity_name = 2131099921;
    public static final int lottery_app_name = 2131099919;
    public static final int lottery_launcher_name = 2131099920;
    /**
     * The wt_dc_ entries use the low block from 2131099649 to 2131099667, just above app_name.
     * Several names read like settings (timeouts in millis, URL bases, percentages), but each
     * field here is only a string ID. Any value has to be fetched as text through the ID.
     */
    public static final int wt_dc_activity_automatics_enabled = 2131099667;
    public static final int wt_dc_auto_send_threshold_percent = 2131099651;
    public static final int wt_dc_battery_check_millis = 2131099659;
    public static final int wt_dc_battery_min_charge_percent = 2131099658;
    public static final int wt_dc_collection_url_base = 2131099654;
    public static final int wt_dc_dcsid = 2131099649;
    public static final int wt_dc_debug = 2131099655;
    public static final int wt_dc_event_send_maximum = 2131099652;
    public static final int wt_dc_event_table_size_maximum = 2131099650;
    public static final int wt_dc_http_connect_timeout_millis = 2131099656;
    public static final int wt_dc_http_read_timeout_millis = 2131099657;
    public static final int wt_dc_max_session_millis = 2131099665;
    public static final int wt_dc_rcs_enabled = 2131099661;
    public static final int wt_dc_rcs_poll_interval_millis = 2131099663;
    public static final int wt_dc_rcs_url_base = 2131099662;
    public static final int wt_dc_referrer_check_timeout_millis = 2131099664;
    public static final int wt_dc_send_interval_millis = 2131099653;
    public static final int wt_dc_session_timeout_millis = 2131099666;
    /**
     * The table ends with wt_dc_timezone (2131099660), which is neither the last nor the highest
     * ID. New entries have to be placed by name, and the largest value in use has to be found by
     * scanning.
     */
    public static final int wt_dc_timezone = 2131099660;
}
