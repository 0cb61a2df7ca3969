/*
 * Maps view id names to int ids shaped 0x7f0bNNNN, with 0x0b as the type byte for ids. Apart from
 * action_settings, each field holds one entry from 0x3fc through 0x5de, one field per entry, 483
 * in all. Fields sorted by name in ASCII order do not follow the ids. Ids for one screen tend to
 * share a run of neighbouring entries, but a common name prefix does not prove a common run, and a
 * run can hold fields with other prefixes or none. Names differing only in letter case are
 * distinct fields with distinct ids.
 */
package com.brinofen.ipos2;

public final class R$id {
    /**
     * action_settings is entry 0x88a (2186), far above every other id here. It is listed first
     * only because 'a' sorts before 'b' and 'i'.
     */
    public static final int action_settings = 0x7f0b088a;
    /**
     * bank_list_orderNo (0x41e) and bank_list_payAmout (0x41d) have no ipos_ prefix, yet they sit
     * inside the 0x419–0x421 run with ipos_bank_list_title, ipos_bank_list_orders_info,
     * ipos_bank_list_shopName, ipos_bank_list_banktype and the two confirm buttons.
     */
    public static final int bank_list_orderNo = 0x7f0b041e;
    public static final int bank_list_payAmout = 0x7f0b041d;
    /**
     * Uppercase letters sort before lowercase in ASCII, so ipos_GWKJbank_orders_content,
     * ipos_LL_toSmsPort, ipos_LinearLayoutLoginOtherAcc and the ipos_TextView fields all come
     * before ipos_account_. ipos_GWKJbank_orders_content is 0x41a, inside the bank list run.
     */
    public static final int ipos_GWKJbank_orders_content = 0x7f0b041a;
    /**
     * ipos_LL_toSmsPort (0x598) and ipos_toSmsPort (0x599) are neighbours inside the 0x593–0x59b
     * run, which starts with ipos_uploadsms_return.
     */
    public static final int ipos_LL_toSmsPort = 0x7f0b0598;
    public static final int ipos_LinearLayoutLoginOtherAcc = 0x7f0b054f;
    /**
     * The ticket counters pair a label with a value in alternating entries: MaxUseLabel 0x4bc,
     * MaxUse 0x4bd, MaxUseCountLabel 0x4be, MaxCount 0x4bf, SelLabel 0x4c0, Sel 0x4c1,
     * SelCountLabel 0x4c2, SelCount 0x4c3. They lie in the 0x4ba–0x4c6 run, which opens with
     * ipos_tickets_title and ends with ipos_listViewTickets.
     */
    public static final int ipos_TextViewMaxCount = 0x7f0b04bf;
    public static final int ipos_TextViewMaxUse = 0x7f0b04bd;
    public static final int ipos_TextViewMaxUseCountLabel = 0x7f0b04be;
    public static final int ipos_TextViewMaxUseLabel = 0x7f0b04bc;
    public static final int ipos_TextViewSel = 0x7f0b04c1;
    public static final int ipos_TextViewSelCount = 0x7f0b04c3;
    public static final int ipos_TextViewSelCountLabel = 0x7f0b04c2;
    public static final int ipos_TextViewSelLabel = 0x7f0b04c0;
    /**
     * The 11 ipos_account_signed_pay_ fields fill 0x4af through 0x4b9 with nothing else between
     * them, from title at 0x4af to confrim_pay at 0x4b9.
     */
    public static final int ipos_account_signed_pay_bankName = 0x7f0b04b3;
    public static final int ipos_account_signed_pay_confrim_getmessage = 0x7f0b04b8;
    public static final int ipos_account_signed_pay_confrim_pay = 0x7f0b04b9;
    public static final int ipos_account_signed_pay_orderInfo = 0x7f0b04b4;
    public static final int ipos_account_signed_pay_orders_content = 0x7f0b04b0;
    public static final int ipos_account_signed_pay_orders_info = 0x7f0b04b1;
    public static final int ipos_account_signed_pay_payAmout = 0x7f0b04b2;
    public static final int ipos_account_signed_pay_smsMobileTips = 0x7f0b04b6;
    public static final int ipos_account_signed_pay_smsMobileTips2 = 0x7f0b04b7;
    public static final int ipos_account_signed_pay_sms_edit = 0x7f0b04b5;
    public static final int ipos_account_signed_pay_title = 0x7f0b04af;
    /**
     * The 19 ipos_account_signing_credit_ fields span 0x445 to 0x458. The one entry among them
     * they do not hold, 0x455, belongs to ipos_paymethod_mianmi_protocol.
     */
    public static final int ipos_account_signing_credit_CVV2 = 0x7f0b0450;
    public static final int ipos_account_signing_credit_bankName = 0x7f0b0449;
    public static final int ipos_account_signing_credit_btn_cvv2 = 0x7f0b0452;
    public static final int ipos_account_signing_credit_btn_validity = 0x7f0b0451;
    public static final int ipos_account_signing_credit_cardNo = 0x7f0b044d;
    public static final int ipos_account_signing_credit_checkProtal = 0x7f0b0456;
    public static final int ipos_account_signing_credit_confrim_getmessage = 0x7f0b0454;
    public static final int ipos_account_signing_credit_confrim_pay = 0x7f0b0458;
    public static final int ipos_account_signing_credit_id = 0x7f0b044c;
    public static final int ipos_account_signing_credit_orderInfo = 0x7f0b044a;
    public static final int ipos_account_signing_credit_orders_content = 0x7f0b0446;
    public static final int ipos_account_signing_credit_orders_info = 0x7f0b0447;
    public static final int ipos_account_signing_credit_payamount = 0x7f0b0448;
    public static final int ipos_account_signing_credit_realname = 0x7f0b044b;
    public static final int ipos_account_signing_credit_sms_edit = 0x7f0b0453;
    public static final int ipos_account_signing_credit_spinner_month = 0x7f0b044e;
    public static final int ipos_account_signing_credit_spinner_year = 0x7f0b044f;
    public static final int ipos_account_signing_credit_title = 0x7f0b0445;
    public static final int ipos_account_signing_credit_viewProtal = 0x7f0b0457;
    /**
     * The 14 ipos_account_signing_debit_ fields fill 0x459 to 0x466 exactly, starting right after
     * the credit run ends at 0x458.
     */
    public static final int ipos_account_signing_debit_bankName = 0x7f0b045d;
    public static final int ipos_account_signing_debit_cardNo = 0x7f0b0461;
    public static final int ipos_account_signing_debit_checkProtal = 0x7f0b0464;
    public static final int ipos_account_signing_debit_confrim_getmessage = 0x7f0b0463;
    public static final int ipos_account_signing_debit_confrim_pay = 0x7f0b0466;
    public static final int ipos_account_signing_debit_id = 0x7f0b0460;
    public static final int ipos_account_signing_debit_orderInfo = 0x7f0b045e;
    public static final int ipos_account_signing_debit_orders_content = 0x7f0b045a;
    public static final int ipos_account_signing_debit_orders_info = 0x7f0b045b;
    public static final int ipos_account_signing_debit_payAmout = 0x7f0b045c;
    public static final int ipos_account_signing_debit_realname = 0x7f0b045f;
    public static final int ipos_account_signing_debit_sms_edit = 0x7f0b0462;
    public static final int ipos_account_signing_debit_title = 0x7f0b0459;
    public static final int ipos_account_signing_debit_viewProtal = 0x7f0b0465;
    /**
     * ipos_addKjbankcard_return (0x409) and ipos_addkjbankcard_next (0x410) differ in the case of
     * one letter. Both fall inside the 0x3fc–0x410 run that begins with ipos_addbankcard_title.
     */
    public static final int ipos_addKjbankcard_return = 0x7f0b0409;
    /**
     * The ipos_addKjcard_inputpwd_ fields span 0x4c7 to 0x4ce. Entries 0x4c9 and 0x4ca inside that
     * span belong to ipos_addbankcard_view_ticket and ipos_addbankcard_check_ticket.
     */
    public static final int ipos_addKjcard_inputpwd_addTips = 0x7f0b04cd;
    public static final int ipos_addKjcard_inputpwd_monetary = 0x7f0b04c8;
    public static final int ipos_addKjcard_inputpwd_next = 0x7f0b04ce;
    public static final int ipos_addKjcard_inputpwd_pwd = 0x7f0b04cc;
    public static final int ipos_addKjcard_inputpwd_return = 0x7f0b04c7;
    public static final int ipos_addKjcard_inputpwd_ticket = 0x7f0b04cb;
    public static final int ipos_addbankcard_bankTips = 0x7f0b040a;
    /**
     * ipos_addbankcard_cardnoEdit (0x40d) and ipos_addbankcard_cardno_edit (0x400) are different
     * ids. ipos_addbankcard_cardno_text1 lies far away at 0x549 inside the register run, so a name
     * prefix does not place an id.
     */
    public static final int ipos_addbankcard_cardnoEdit = 0x7f0b040d;
    public static final int ipos_addbankcard_cardno_edit = 0x7f0b0400;
    public static final int ipos_addbankcard_cardno_text = 0x7f0b03ff;
    public static final int ipos_addbankcard_cardno_text1 = 0x7f0b0549;
    public static final int ipos_addbankcard_check_ticket = 0x7f0b04ca;
    public static final int ipos_addbankcard_creditCard = 0x7f0b0408;
    public static final int ipos_addbankcard_depositCard = 0x7f0b0407;
    public static final int ipos_addbankcard_dropdown = 0x7f0b0404;
    public static final int ipos_addbankcard_dropdown_img = 0x7f0b0406;
    public static final int ipos_addbankcard_dropdown_text = 0x7f0b0405;
    public static final int ipos_addbankcard_linearlayout = 0x7f0b0402;
    public static final int ipos_addbankcard_mobile_edit = 0x7f0b03fe;
    public static final int ipos_addbankcard_mobile_ll = 0x7f0b03fd;
    public static final int ipos_addbankcard_name_img = 0x7f0b040c;
    public static final int ipos_addbankcard_next = 0x7f0b0401;
    public static final int ipos_addbankcard_realflgTips = 0x7f0b040f;
    public static final int ipos_addbankcard_showBank_ll = 0x7f0b040e;
    public static final int ipos_addbankcard_title = 0x7f0b03fc;
    public static final int ipos_addbankcard_userName_edit = 0x7f0b040b;
    public static final int ipos_addbankcard_view_ticket = 0x7f0b04c9;
    public static final int ipos_addkjbankcard_next = 0x7f0b0410;
    /**
     * ipos_agreement_title (0x487) and ipos_agreement_Title (0x488) differ only in case. Java
     * treats them as separate fields, and each points to its own view.
     */
    public static final int ipos_agreement_Content = 0x7f0b048b;
    public static final int ipos_agreement_Title = 0x7f0b0488;
    public static final int ipos_agreement_buttonConfirm = 0x7f0b0489;
    public static final int ipos_agreement_orders_content = 0x7f0b048a;
    public static final int ipos_agreement_title = 0x7f0b0487;
    /**
     * The authentication run spans 0x412 to 0x418. ipos_layout_btn_ll takes 0x413 and
     * ipos_paymethod_mianmi_tips takes 0x416 within it, and ipos_paymethod_orders_info sits just
     * before it at 0x411.
     */
    public static final int ipos_authentication_btn = 0x7f0b0414;
    public static final int ipos_authentication_canel_btn = 0x7f0b0415;
    public static final int ipos_authentication_register_btn = 0x7f0b0417;
    public static final int ipos_authentication_return = 0x7f0b0412;
    public static final int ipos_authentication_use_other_btn = 0x7f0b0418;
    /**
     * The card-detail fields from ipos_inputCardInfor_include_signExpdt (0x5bb) to
     * ipos_inputCardInfo_include_cvv2 (0x5c3) form one run. It mixes the ipos_bankCardInfor_,
     * ipos_inputCardInfo_ and ipos_inputCardInfor_ prefixes.
     */
    public static final int ipos_bankCardInfor_indate = 0x7f0b05bc;
    public static final int ipos_bankCardInfor_monthText = 0x7f0b05be;
    public static final int ipos_bank_list_banktype = 0x7f0b041f;
    public static final int ipos_bank_list_credit_confrim = 0x7f0b0420;
    public static final int ipos_bank_list_debit_confrim = 0x7f0b0421;
    public static final int ipos_bank_list_orders_info = 0x7f0b041b;
    public static final int ipos_bank_list_shopName = 0x7f0b041c;
    public static final int ipos_bank_list_title = 0x7f0b0419;
    public static final int ipos_btn_confrim_reg = 0x7f0b051e;
    public static final int ipos_buttonCommit = 0x7f0b04e3;
    public static final int ipos_buttonGetMsg = 0x7f0b04e1;
    public static final int ipos_buttonGetSms = 0x7f0b055a;
    public static final int ipos_buttonGetSmsCode = 0x7f0b04d5;
    public static final int ipos_buttonNextStep = 0x7f0b055e;
    public static final int ipos_buttonProtocol = 0x7f0b0540;
    public static final int ipos_buttonSubmit = 0x7f0b04d6;
    public static final int ipos_canuseStr = 0x7f0b05ce;
    public static final int ipos_cardMsgLi = 0x7f0b0538;
    /**
     * ipos_cardno_fill_ fields fill 0x423 to 0x42b. ipos_kjbank_list_listview precedes them at
     * 0x422.
     */
    public static final int ipos_cardno_fill_bankName = 0x7f0b0427;
    public static final int ipos_cardno_fill_bankselect = 0x7f0b0428;
    public static final int ipos_cardno_fill_cardno = 0x7f0b0429;
    public static final int ipos_cardno_fill_cardtype = 0x7f0b0426;
    public static final int ipos_cardno_fill_confrim_btn = 0x7f0b042b;
    public static final int ipos_cardno_fill_mobileNo = 0x7f0b042a;
    public static final int ipos_cardno_fill_orders_content = 0x7f0b0424;
    public static final int ipos_cardno_fill_orders_info = 0x7f0b0425;
    public static final int ipos_cardno_fill_title = 0x7f0b0423;
    /**
     * ipos_change_payment (0x42c) heads a run with its title, return and tips at 0x42d to 0x42f.
     * ipos_string_view (0x430) and ipos_listViewPayType (0x431) follow.
     */
    public static final int ipos_change_payment = 0x7f0b042c;
    public static final int ipos_change_payment_return = 0x7f0b042e;
    public static final int ipos_change_payment_tips = 0x7f0b042f;
    public static final int ipos_change_payment_title = 0x7f0b042d;
    public static final int ipos_checkBoxAccountPay = 0x7f0b052d;
    public static final int ipos_checkBoxHejubaoPay = 0x7f0b0531;
    public static final int ipos_checkBoxNoPasswordsTrigger = 0x7f0b053e;
    public static final int ipos_checkBoxTicketsPay = 0x7f0b04fb;
    public static final int ipos_checkBoxTicketsPayIntro = 0x7f0b04fa;
    public static final int ipos_chooseCity_ok = 0x7f0b0592;
    public static final int ipos_clear_input_btn = 0x7f0b04d4;
    public static final int ipos_clear_mobile_btn = 0x7f0b0434;
    public static final int ipos_clear_mobile_btn_hb = 0x7f0b054b;
    /**
     * ipos_condition_view0 to view3 (0x561, 0x563, 0x565, 0x567) alternate with
     * ipos_condition_kjBankCard (0x562), ipos_condition_question (0x564) and ipos_condition_phone
     * (0x566). ipos_condition_kjBankCard with an uppercase C is not part of the
     * ipos_condition_kjBankcard_ fields at 0x573 to 0x57b. ipos_condition_kjBankcard_bankinfor
     * lies apart at 0x545.
     */
    public static final int ipos_condition_kjBankCard = 0x7f0b0562;
    public static final int ipos_condition_kjBankcard_bankNum = 0x7f0b0575;
    public static final int ipos_condition_kjBankcard_bankinfor = 0x7f0b0545;
    public static final int ipos_condition_kjBankcard_checkBoxNoPasswordsTrigger = 0x7f0b057a;
    public static final int ipos_condition_kjBankcard_confrimPSW = 0x7f0b0578;
    public static final int ipos_condition_kjBankcard_idNoEdit = 0x7f0b0576;
    public static final int ipos_condition_kjBankcard_morepattern = 0x7f0b0574;
    public static final int ipos_condition_kjBankcard_newPSW = 0x7f0b0577;
    public static final int ipos_condition_kjBankcard_next = 0x7f0b057b;
    public static final int ipos_condition_kjBankcard_relativeLayout = 0x7f0b0579;
    public static final int ipos_condition_kjBankcard_title = 0x7f0b0573;
    /**
     * The phone fields fill 0x57c to 0x585 and the question fields fill 0x586 to 0x58d. The
     * question group has no title field, so its run starts at morepattern.
     */
    public static final int ipos_condition_phone = 0x7f0b0566;
    public static final int ipos_condition_phone_checkBoxNoPasswordsTrigger = 0x7f0b0584;
    public static final int ipos_condition_phone_confrimPSW = 0x7f0b0582;
    public static final int ipos_condition_phone_edit = 0x7f0b057f;
    public static final int ipos_condition_phone_getsms = 0x7f0b0580;
    public static final int ipos_condition_phone_morepattern = 0x7f0b057d;
    public static final int ipos_condition_phone_newPSW = 0x7f0b0581;
    public static final int ipos_condition_phone_next = 0x7f0b0585;
    public static final int ipos_condition_phone_phonetips_text = 0x7f0b057e;
    public static final int ipos_condition_phone_relativeLayout = 0x7f0b0583;
    public static final int ipos_condition_phone_title = 0x7f0b057c;
    public static final int ipos_condition_question = 0x7f0b0564;
    public static final int ipos_condition_question_checkBoxNoPasswordsTrigger = 0x7f0b058c;
    public static final int ipos_condition_question_confrimPSW = 0x7f0b058a;
    public static final int ipos_condition_question_edit = 0x7f0b0588;
    public static final int ipos_condition_question_morepattern = 0x7f0b0586;
    public static final int ipos_condition_question_newPSW = 0x7f0b0589;
    public static final int ipos_condition_question_next = 0x7f0b058d;
    public static final int ipos_condition_question_queText = 0x7f0b0587;
    public static final int ipos_condition_question_relativeLayout = 0x7f0b058b;
    public static final int ipos_condition_return = 0x7f0b055f;
    public static final int ipos_condition_tips = 0x7f0b0560;
    public static final int ipos_condition_view0 = 0x7f0b0561;
    public static final int ipos_condition_view1 = 0x7f0b0563;
    public static final int ipos_condition_view2 = 0x7f0b0565;
    public static final int ipos_condition_view3 = 0x7f0b0567;
    public static final int ipos_conform_btn = 0x7f0b059a;
    public static final int ipos_customService_btn_morepattern = 0x7f0b0571;
    public static final int ipos_customService_name = 0x7f0b0572;
    public static final int ipos_deposit_cardInfor_agreement = 0x7f0b046c;
    public static final int ipos_deposit_cardInfor_cardName = 0x7f0b0468;
    public static final int ipos_deposit_cardInfor_check = 0x7f0b046b;
    public static final int ipos_deposit_cardInfor_idCard = 0x7f0b046a;
    public static final int ipos_deposit_cardInfor_text = 0x7f0b0467;
    public static final int ipos_deposit_cardInfor_username = 0x7f0b0469;
    /**
     * The dialog ids span 0x5a2 to 0x5ba. The message buttons and content take 0x5a2 to 0x5a4. The
     * date picker takes ipos_month_pv 0x5a9, ipos_year_pv 0x5aa and the Expdt buttons 0x5ab/0x5ac.
     * The order dialog takes 0x5b0 to 0x5b6, and the update dialog takes 0x5b8 to 0x5ba.
     */
    public static final int ipos_dialogExpdt_cancel_button = 0x7f0b05ab;
    public static final int ipos_dialogExpdt_ok_button = 0x7f0b05ac;
    public static final int ipos_dialog_content_img = 0x7f0b05a5;
    public static final int ipos_dialog_content_text = 0x7f0b05a8;
    public static final int ipos_dialog_explain_content = 0x7f0b05af;
    public static final int ipos_dialog_explain_dismissBtn = 0x7f0b05ae;
    public static final int ipos_dialog_explain_titleText = 0x7f0b05a6;
    public static final int ipos_dialog_message_cancel_button = 0x7f0b05a2;
    public static final int ipos_dialog_message_content = 0x7f0b05a4;
    public static final int ipos_dialog_message_ok_button = 0x7f0b05a3;
    public static final int ipos_dialog_order_content = 0x7f0b05b1;
    public static final int ipos_dialog_order_mer_name = 0x7f0b05b2;
    public static final int ipos_dialog_order_mer_orderId = 0x7f0b05b6;
    public static final int ipos_dialog_order_ok_button = 0x7f0b05b0;
    /**
     * ipos_dialog_order_pro_amt (0x5b5) and ipos_pro_amt (0x5b4) are adjacent but separate ids.
     */
    public static final int ipos_dialog_order_pro_amt = 0x7f0b05b5;
    public static final int ipos_dialog_order_pro_name = 0x7f0b05b3;
    public static final int ipos_dialog_titleRl = 0x7f0b05ad;
    public static final int ipos_dialog_update_downcount = 0x7f0b05b9;
    public static final int ipos_dialog_update_percentage = 0x7f0b05b8;
    public static final int ipos_dialog_update_progress = 0x7f0b05ba;
    public static final int ipos_dialog_view = 0x7f0b05a7;
    /**
     * ipos_digitN equals 0x7f0b05d2 + N for N from 0 to 5. For example, ipos_digit5 is 0x5d7.
     * ipos_pin_container sits just before them at 0x5d1, and ipos_payment_forgetpwd just after at
     * 0x5d8.
     */
    public static final int ipos_digit0 = 0x7f0b05d2;
    public static final int ipos_digit1 = 0x7f0b05d3;
    public static final int ipos_digit2 = 0x7f0b05d4;
    public static final int ipos_digit3 = 0x7f0b05d5;
    public static final int ipos_digit4 = 0x7f0b05d6;
    public static final int ipos_digit5 = 0x7f0b05d7;
    public static final int ipos_down_count_tips = 0x7f0b0594;
    public static final int ipos_editTextPasswords = 0x7f0b04e0;
    public static final int ipos_editTextPhoneNo = 0x7f0b0558;
    public static final int ipos_editTextSms = 0x7f0b0559;
    public static final int ipos_editTextSmsCode = 0x7f0b04d3;
    public static final int ipos_flash_dialog_text = 0x7f0b046d;
    public static final int ipos_getsms_ll = 0x7f0b050e;
    public static final int ipos_img = 0x7f0b0403;
    public static final int ipos_inputCardInfo_agreement = 0x7f0b0440;
    public static final int ipos_inputCardInfo_check = 0x7f0b043f;
    public static final int ipos_inputCardInfo_credit_cardName = 0x7f0b0432;
    public static final int ipos_inputCardInfo_credit_idCard = 0x7f0b0436;
    public static final int ipos_inputCardInfo_credit_mobile = 0x7f0b0433;
    public static final int ipos_inputCardInfo_credit_username = 0x7f0b0435;
    public static final int ipos_inputCardInfo_include_cvv2 = 0x7f0b05c3;
    public static final int ipos_inputCardInfo_large_agreement = 0x7f0b0443;
    public static final int ipos_inputCardInfo_large_check = 0x7f0b0442;
    public static final int ipos_inputCardInfo_largell = 0x7f0b0441;
    public static final int ipos_inputCardInfo_ll = 0x7f0b043e;
    public static final int ipos_inputCardInfo_nextBtn = 0x7f0b0444;
    public static final int ipos_inputCardInfo_payBtn = 0x7f0b0519;
    public static final int ipos_inputCardInfo_spinner_month = 0x7f0b05bd;
    public static final int ipos_inputCardInfo_spinner_year = 0x7f0b05bf;
    public static final int ipos_inputCardInfo_upgrade_check = 0x7f0b0518;
    public static final int ipos_inputCardInfo_upgrade_tips = 0x7f0b0515;
    public static final int ipos_inputCardInfor_include = 0x7f0b0437;
    public static final int ipos_inputCardInfor_include_cvv2_ll = 0x7f0b05c2;
    /**
     * The ipos_inputKjCardInfo_ fields fill 0x479 to 0x486, except 0x47a. That entry is held by
     * ipos_inputkjCardInfo_cardName with a lowercase k, which must be written exactly as spelled.
     */
    public static final int ipos_inputCardInfor_include_signExpdt = 0x7f0b05bb;
    public static final int ipos_inputCardInfor_whatIndata = 0x7f0b05c0;
    public static final int ipos_inputCardInfor_whatcvv2 = 0x7f0b05c1;
    public static final int ipos_inputKjCardInfo_agreement = 0x7f0b0485;
    public static final int ipos_inputKjCardInfo_check = 0x7f0b0484;
    public static final int ipos_inputKjCardInfo_cvv2_edit = 0x7f0b0480;
    public static final int ipos_inputKjCardInfo_cvv2ll = 0x7f0b047f;
    public static final int ipos_inputKjCardInfo_cvv2ll_view = 0x7f0b0482;
    public static final int ipos_inputKjCardInfo_expdtll = 0x7f0b047b;
    public static final int ipos_inputKjCardInfo_expdtll_view = 0x7f0b047e;
    public static final int ipos_inputKjCardInfo_explainExpdt_btn = 0x7f0b047d;
    public static final int ipos_inputKjCardInfo_idCard = 0x7f0b0481;
    public static final int ipos_inputKjCardInfo_mobile = 0x7f0b0483;
    public static final int ipos_inputKjCardInfo_nextBtn = 0x7f0b0486;
    public static final int ipos_inputKjCardInfo_return = 0x7f0b0479;
    public static final int ipos_inputKjCardInfo_signExpdt = 0x7f0b047c;
    /**
     * ipos_input_provAndCity_ll (0x438) through ipos_input_city (0x43d) sit inside the 0x432–0x444
     * card input run, between ipos_inputCardInfor_include and ipos_inputCardInfo_ll.
     */
    public static final int ipos_input_city = 0x7f0b043d;
    public static final int ipos_input_city_rl = 0x7f0b043c;
    public static final int ipos_input_divider = 0x7f0b043b;
    public static final int ipos_input_provAndCity_ll = 0x7f0b0438;
    public static final int ipos_input_province = 0x7f0b043a;
    public static final int ipos_input_province_rl = 0x7f0b0439;
    public static final int ipos_input_verify_code_edit = 0x7f0b0597;
    public static final int ipos_inputkjCardInfo_cardName = 0x7f0b047a;
    public static final int ipos_kjbank_list_listview = 0x7f0b0422;
    public static final int ipos_layout_btn_ll = 0x7f0b0413;
    public static final int ipos_linearLayoutContent = 0x7f0b05d9;
    public static final int ipos_linearLayoutReplenishment = 0x7f0b0532;
    public static final int ipos_listViewPayType = 0x7f0b0431;
    public static final int ipos_listViewTickets = 0x7f0b04c6;
    public static final int ipos_list_kj_bankBlind = 0x7f0b05d0;
    public static final int ipos_list_kj_bankName = 0x7f0b05cf;
    /**
     * The ipos_login_ ids are scattered. orders_content and orders_info are 0x4d0/0x4d1, title
     * through confrim_btn are 0x4d7 to 0x4db, and mobile_edit and payPSW_edit are 0x4e5/0x4e6.
     */
    public static final int ipos_login_SMSMessage_edit = 0x7f0b04d9;
    public static final int ipos_login_confrim_btn = 0x7f0b04db;
    public static final int ipos_login_getMessage_btn = 0x7f0b04da;
    public static final int ipos_login_mobile_edit = 0x7f0b04e5;
    public static final int ipos_login_orders_content = 0x7f0b04d0;
    public static final int ipos_login_orders_info = 0x7f0b04d1;
    public static final int ipos_login_payPSW_edit = 0x7f0b04e6;
    public static final int ipos_login_shopName = 0x7f0b04d8;
    public static final int ipos_login_title = 0x7f0b04d7;
    public static final int ipos_minimumPayment_titleText = 0x7f0b04f1;
    public static final int ipos_minimum_verificationTips_text = 0x7f0b04e2;
    public static final int ipos_month_pv = 0x7f0b05a9;
    public static final int ipos_paySuccess__icon = 0x7f0b051a;
    public static final int ipos_paySuccess_message = 0x7f0b051b;
    /**
     * ipos_pay_back_ fields fill 0x4e9 to 0x4f0, from title to confrim_btn.
     */
    public static final int ipos_pay_back_accountAmout = 0x7f0b04ef;
    public static final int ipos_pay_back_confrim_btn = 0x7f0b04f0;
    public static final int ipos_pay_back_orders_content = 0x7f0b04ea;
    public static final int ipos_pay_back_orders_info = 0x7f0b04eb;
    public static final int ipos_pay_back_payAmout = 0x7f0b04ee;
    public static final int ipos_pay_back_payBackResult = 0x7f0b04ed;
    public static final int ipos_pay_back_payIco = 0x7f0b04ec;
    public static final int ipos_pay_back_title = 0x7f0b04e9;
    public static final int ipos_paycard_rskrt_text = 0x7f0b0536;
    /**
     * Three similar families stay apart. ipos_paymentChoose_ is 0x59f/0x5a0, ipos_payment_Choose_
     * is 0x507 to 0x509 plus 0x50d, and ipos_payment_choose_ is 0x4ff and 0x503 to 0x505. For
     * example, ipos_paymentChoose_card is 0x5a0 but ipos_payment_Choose_card is 0x50d.
     */
    public static final int ipos_paymentChoose_card = 0x7f0b05a0;
    public static final int ipos_paymentChoose_other_accout = 0x7f0b059f;
    public static final int ipos_paymentGetsms_phoneTips_text = 0x7f0b050f;
    public static final int ipos_paymentGetsms_return = 0x7f0b04cf;
    public static final int ipos_paymentGetsms_verificationTips_text = 0x7f0b0513;
    public static final int ipos_payment_Choose_card = 0x7f0b050d;
    public static final int ipos_payment_Choose_iccidmobile = 0x7f0b0508;
    public static final int ipos_payment_Choose_mobile = 0x7f0b0507;
    public static final int ipos_payment_Choose_other_accout = 0x7f0b0509;
    public static final int ipos_payment_accountPay_re = 0x7f0b04f9;
    public static final int ipos_payment_addTips = 0x7f0b04fd;
    public static final int ipos_payment_authentication_faild = 0x7f0b0506;
    public static final int ipos_payment_canUse = 0x7f0b04f3;
    public static final int ipos_payment_change = 0x7f0b04de;
    public static final int ipos_payment_choose_orderNo = 0x7f0b0505;
    public static final int ipos_payment_choose_payAmout = 0x7f0b0504;
    public static final int ipos_payment_choose_shopName = 0x7f0b0503;
    public static final int ipos_payment_choose_title = 0x7f0b04ff;
    public static final int ipos_payment_confrim_getsms = 0x7f0b0511;
    public static final int ipos_payment_determin = 0x7f0b04fe;
    public static final int ipos_payment_forgetpwd = 0x7f0b05d8;
    public static final int ipos_payment_getsms_determin = 0x7f0b0512;
    public static final int ipos_payment_getsms_edit = 0x7f0b0510;
    public static final int ipos_payment_includepwd = 0x7f0b04f4;
    /**
     * ipos_payment_monetary through ipos_payment_determin fill 0x4f2 to 0x4fe. The ticket
     * checkboxes at 0x4fa/0x4fb and ipos_pwd_wrong at 0x4fc fall in that span.
     */
    public static final int ipos_payment_monetary = 0x7f0b04f2;
    public static final int ipos_payment_orders_content = 0x7f0b0500;
    public static final int ipos_payment_orders_header = 0x7f0b0502;
    public static final int ipos_payment_orders_info = 0x7f0b0501;
    public static final int ipos_payment_payType = 0x7f0b04f8;
    public static final int ipos_payment_pwd = 0x7f0b04f5;
    public static final int ipos_payment_return = 0x7f0b04dd;
    public static final int ipos_payment_text_other = 0x7f0b050a;
    public static final int ipos_payment_tips = 0x7f0b04f6;
    public static final int ipos_payment_title = 0x7f0b04dc;
    public static final int ipos_payment_type_re = 0x7f0b04f7;
    public static final int ipos_paymentchoose_payAmout = 0x7f0b059e;
    public static final int ipos_paymentchoose_return = 0x7f0b059d;
    /**
     * The paymethod screen runs from ipos_paymethod_title (0x51c) to ipos_textViewMianmiTips
     * (0x541). It interleaves ipos_paymethod_ fields with relativeLayout, textView and checkBox
     * fields, while ipos_paymethod_orders_info, ipos_paymethod_mianmi_tips and
     * ipos_paymethod_mianmi_protocol sit outside it.
     */
    public static final int ipos_paymethod_Account_balance = 0x7f0b052c;
    public static final int ipos_paymethod_Account_balancePay = 0x7f0b052b;
    public static final int ipos_paymethod_Account_info = 0x7f0b0525;
    public static final int ipos_paymethod_Account_mobile = 0x7f0b0526;
    public static final int ipos_paymethod_Account_replenishment = 0x7f0b0533;
    public static final int ipos_paymethod_Hejubao_balance = 0x7f0b0530;
    public static final int ipos_paymethod_Hejubao_balancePay = 0x7f0b052f;
    public static final int ipos_paymethod_bankCard = 0x7f0b0535;
    public static final int ipos_paymethod_btn = 0x7f0b051d;
    public static final int ipos_paymethod_mianmi_check = 0x7f0b053f;
    public static final int ipos_paymethod_mianmi_protocol = 0x7f0b0455;
    public static final int ipos_paymethod_mianmi_tips = 0x7f0b0416;
    public static final int ipos_paymethod_orderNo_tips = 0x7f0b0523;
    public static final int ipos_paymethod_orders_content = 0x7f0b051f;
    public static final int ipos_paymethod_orders_info = 0x7f0b0411;
    public static final int ipos_paymethod_passWord = 0x7f0b053b;
    public static final int ipos_paymethod_payAmt_tips = 0x7f0b0521;
    public static final int ipos_paymethod_shopName = 0x7f0b0520;
    public static final int ipos_paymethod_text = 0x7f0b053c;
    public static final int ipos_paymethod_title = 0x7f0b051c;
    public static final int ipos_pin_container = 0x7f0b05d1;
    public static final int ipos_pro_amt = 0x7f0b05b4;
    public static final int ipos_progressdialog_text = 0x7f0b05b7;
    public static final int ipos_pwd_wrong = 0x7f0b04fc;
    public static final int ipos_refresh_btn = 0x7f0b0596;
    public static final int ipos_registerGetsms_phoneTips_text = 0x7f0b04d2;
    public static final int ipos_registerGetsms_verificationTips_text = 0x7f0b0553;
    /**
     * The register run covers 0x542 to 0x553. It also holds ipos_condition_kjBankcard_bankinfor
     * (0x545), ipos_addbankcard_cardno_text1 (0x549) and ipos_LinearLayoutLoginOtherAcc (0x54f).
     */
    public static final int ipos_register_check_pass = 0x7f0b0547;
    public static final int ipos_register_check_pass_hb = 0x7f0b054a;
    public static final int ipos_register_confrim_btn = 0x7f0b054e;
    public static final int ipos_register_getMessage_btn = 0x7f0b0551;
    public static final int ipos_register_getsms_determin = 0x7f0b0552;
    public static final int ipos_register_getsms_edit = 0x7f0b0550;
    public static final int ipos_register_mobileNo = 0x7f0b0546;
    public static final int ipos_register_orders_content = 0x7f0b0543;
    public static final int ipos_register_orders_info = 0x7f0b0544;
    public static final int ipos_register_pswVisible = 0x7f0b054d;
    public static final int ipos_register_return = 0x7f0b04e4;
    public static final int ipos_register_set_loginPSW = 0x7f0b0548;
    public static final int ipos_register_set_payPSW = 0x7f0b054c;
    public static final int ipos_register_title = 0x7f0b0542;
    public static final int ipos_relativeLayoutAccount = 0x7f0b052a;
    public static final int ipos_relativeLayoutBank = 0x7f0b0534;
    public static final int ipos_relativeLayoutBankCard = 0x7f0b0537;
    public static final int ipos_relativeLayoutCoupon = 0x7f0b0527;
    public static final int ipos_relativeLayoutGotoReg = 0x7f0b050b;
    public static final int ipos_relativeLayoutHejubao = 0x7f0b052e;
    public static final int ipos_relativeLayoutPayPasswords = 0x7f0b053a;
    public static final int ipos_relativeLayoutUserNp = 0x7f0b053d;
    public static final int ipos_relativieLayoutPaymentItem = 0x7f0b05c8;
    /**
     * ipos_reset_by_sms_question (0x55b) and ipos_reset_by_sms_ques (0x55c) are separate ids. The
     * whole group spans 0x554 to 0x55e, with ipos_editTextPhoneNo, ipos_editTextSms,
     * ipos_buttonGetSms and ipos_buttonNextStep inside it.
     */
    public static final int ipos_reset_by_sms_answer = 0x7f0b055d;
    public static final int ipos_reset_by_sms_orders_info = 0x7f0b0556;
    public static final int ipos_reset_by_sms_ques = 0x7f0b055c;
    public static final int ipos_reset_by_sms_question = 0x7f0b055b;
    public static final int ipos_reset_by_sms_shopName = 0x7f0b0555;
    public static final int ipos_reset_by_sms_smscode = 0x7f0b0557;
    public static final int ipos_reset_by_sms_title = 0x7f0b0554;
    /**
     * ipos_reset_psw_ fields fill 0x568 to 0x570. The two customService fields follow at
     * 0x571/0x572.
     */
    public static final int ipos_reset_psw_Name = 0x7f0b0569;
    public static final int ipos_reset_psw_checkBoxNoPasswordsTrigger = 0x7f0b056f;
    public static final int ipos_reset_psw_confrimPSW = 0x7f0b056d;
    public static final int ipos_reset_psw_confrim_btn = 0x7f0b0570;
    public static final int ipos_reset_psw_newPSW = 0x7f0b056c;
    public static final int ipos_reset_psw_orders_info = 0x7f0b056b;
    public static final int ipos_reset_psw_relativeLayout = 0x7f0b056e;
    public static final int ipos_reset_psw_return = 0x7f0b056a;
    public static final int ipos_reset_psw_title = 0x7f0b0568;
    /**
     * The bank list item ids span 0x5c4 to 0x5ce, and ipos_canuseStr takes the last entry.
     * ipos_relativieLayoutPaymentItem is 0x5c8 and must be spelled as it stands.
     */
    public static final int ipos_showbankImg = 0x7f0b05c7;
    public static final int ipos_showbankNoLast = 0x7f0b05cd;
    public static final int ipos_showbankType = 0x7f0b05cb;
    public static final int ipos_showbankleft = 0x7f0b05cc;
    public static final int ipos_showbanklistType = 0x7f0b05c6;
    public static final int ipos_showbanknamme = 0x7f0b05c9;
    public static final int ipos_showbanknamme_ll = 0x7f0b05c4;
    /**
     * ipos_signed_kj_ fields fill 0x46e to 0x478, from title to confrim_pay.
     */
    public static final int ipos_signed_kj_bankName = 0x7f0b0473;
    public static final int ipos_signed_kj_bankNo = 0x7f0b0474;
    public static final int ipos_signed_kj_banktype = 0x7f0b0471;
    public static final int ipos_signed_kj_confrim_getsms = 0x7f0b0477;
    public static final int ipos_signed_kj_confrim_pay = 0x7f0b0478;
    public static final int ipos_signed_kj_orderInfo = 0x7f0b0475;
    public static final int ipos_signed_kj_orders_content = 0x7f0b046f;
    public static final int ipos_signed_kj_orders_info = 0x7f0b0470;
    public static final int ipos_signed_kj_payAmout = 0x7f0b0472;
    public static final int ipos_signed_kj_sms_edit = 0x7f0b0476;
    public static final int ipos_signed_kj_title = 0x7f0b046e;
    /**
     * ipos_signing_credit_ spans 0x48c to 0x49f. No ipos_signing_credit_spinner_month field
     * exists, and entry 0x494 in that span is vsigning_credit_spinner_month.
     */
    public static final int ipos_signing_credit_CVV2 = 0x7f0b0496;
    public static final int ipos_signing_credit_bankName = 0x7f0b0491;
    public static final int ipos_signing_credit_bankNo = 0x7f0b0492;
    public static final int ipos_signing_credit_btn_cvv2 = 0x7f0b0498;
    public static final int ipos_signing_credit_btn_validity = 0x7f0b0497;
    public static final int ipos_signing_credit_checkProtal = 0x7f0b049d;
    public static final int ipos_signing_credit_confrim_getmessage = 0x7f0b049c;
    public static final int ipos_signing_credit_confrim_pay = 0x7f0b049f;
    public static final int ipos_signing_credit_id = 0x7f0b049a;
    public static final int ipos_signing_credit_orderInfo = 0x7f0b0493;
    public static final int ipos_signing_credit_orders_content = 0x7f0b048d;
    public static final int ipos_signing_credit_orders_info = 0x7f0b048e;
    public static final int ipos_signing_credit_payAmout = 0x7f0b0490;
    public static final int ipos_signing_credit_realname = 0x7f0b0499;
    public static final int ipos_signing_credit_shopName = 0x7f0b048f;
    public static final int ipos_signing_credit_sms_edit = 0x7f0b049b;
    public static final int ipos_signing_credit_spinner_year = 0x7f0b0495;
    public static final int ipos_signing_credit_title = 0x7f0b048c;
    public static final int ipos_signing_credit_viewProtal = 0x7f0b049e;
    /**
     * ipos_signing_debit_ spans 0x4a0 to 0x4ae, and entry 0x4a5 inside it is
     * vsigning_debit_bankName.
     */
    public static final int ipos_signing_debit_bankNo = 0x7f0b04a6;
    public static final int ipos_signing_debit_checkProtal = 0x7f0b04ac;
    public static final int ipos_signing_debit_confrim_getsms = 0x7f0b04ab;
    public static final int ipos_signing_debit_confrim_pay = 0x7f0b04ae;
    public static final int ipos_signing_debit_id = 0x7f0b04a9;
    public static final int ipos_signing_debit_orderInfo = 0x7f0b04a7;
    public static final int ipos_signing_debit_orders_content = 0x7f0b04a1;
    public static final int ipos_signing_debit_orders_info = 0x7f0b04a2;
    public static final int ipos_signing_debit_payAmout = 0x7f0b04a4;
    public static final int ipos_signing_debit_realname = 0x7f0b04a8;
    public static final int ipos_signing_debit_sms_edit = 0x7f0b04aa;
    public static final int ipos_signing_debit_title = 0x7f0b04a0;
    public static final int ipos_signing_debit_type = 0x7f0b04a3;
    public static final int ipos_signing_debit_viewProtal = 0x7f0b04ad;
    public static final int ipos_spinner_city = 0x7f0b0591;
    public static final int ipos_spinner_provinces = 0x7f0b058f;
    public static final int ipos_string_view = 0x7f0b0430;
    public static final int ipos_textViewChangePasswords = 0x7f0b04e7;
    public static final int ipos_textViewCouponPayAmt = 0x7f0b0528;
    public static final int ipos_textViewCouponTotalAmt = 0x7f0b0529;
    public static final int ipos_textViewGotoReg = 0x7f0b050c;
    public static final int ipos_textViewMianmiTips = 0x7f0b0541;
    public static final int ipos_textViewOrderNo = 0x7f0b0524;
    public static final int ipos_textViewPasswordsTips = 0x7f0b0539;
    public static final int ipos_textViewPayAmt = 0x7f0b0522;
    public static final int ipos_textViewPaymentType = 0x7f0b05ca;
    public static final int ipos_textViewRegiestAccount = 0x7f0b04e8;
    public static final int ipos_textViewTips = 0x7f0b04df;
    public static final int ipos_textViewshowbanknamme = 0x7f0b05c5;
    /**
     * ipos_linearLayoutContent (0x5d9) and the four ipos_ticket_sel_item_ fields (0x5da to 0x5dd)
     * form one run. ipos_uploadsms_send_code_to_num (0x5de) closes the whole id range.
     */
    public static final int ipos_ticket_sel_item_check = 0x7f0b05da;
    public static final int ipos_ticket_sel_item_info = 0x7f0b05dc;
    public static final int ipos_ticket_sel_item_name = 0x7f0b05db;
    public static final int ipos_ticket_sel_item_vialday = 0x7f0b05dd;
    public static final int ipos_tickets_confrim_btn = 0x7f0b04c5;
    public static final int ipos_tickets_info = 0x7f0b04bb;
    public static final int ipos_tickets_pay_btn = 0x7f0b04c4;
    public static final int ipos_tickets_title = 0x7f0b04ba;
    public static final int ipos_title = 0x7f0b059c;
    public static final int ipos_toSmsPort = 0x7f0b0599;
    /**
     * The city chooser takes 0x58e to 0x592, ending at ipos_chooseCity_ok. ipos_upgrade_return,
     * ipos_upgrade_province_rl and ipos_upgrade_province sit at 0x514, 0x516 and 0x517.
     */
    public static final int ipos_upgrade_choose_cityll = 0x7f0b0590;
    public static final int ipos_upgrade_choose_provll = 0x7f0b058e;
    public static final int ipos_upgrade_province = 0x7f0b0517;
    public static final int ipos_upgrade_province_rl = 0x7f0b0516;
    public static final int ipos_upgrade_return = 0x7f0b0514;
    public static final int ipos_upload_sms_dropdown_text = 0x7f0b059b;
    public static final int ipos_uploadsms_return = 0x7f0b0593;
    public static final int ipos_uploadsms_send_code_to_num = 0x7f0b05de;
    public static final int ipos_verify_img = 0x7f0b0595;
    public static final int ipos_year_pv = 0x7f0b05aa;
    /**
     * layout_btn_ll (0x5a1) is a different id from ipos_layout_btn_ll (0x413).
     */
    public static final int layout_btn_ll = 0x7f0b05a1;
    /**
     * The two vsigning_ fields sort last because 'v' follows 'i', even though their ids fall
     * inside the signing runs.
     */
    public static final int vsigning_credit_spinner_month = 0x7f0b0494;
    public static final int vsigning_debit_bankName = 0x7f0b04a5;
}
