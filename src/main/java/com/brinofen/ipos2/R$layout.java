/*
 * Maps 61 layout resource names to int ids under type byte 0x03 of package 0x7f. The values rise
 * by one with each listed field, so a layout's id follows from its position in the list. The same
 * text can name resources of other types, such as ipos_dialog_message, which is a layout here at
 * 0x7f03010c and a style at 0x7f070024. The class used therefore decides which resource an id
 * points to.
 */
package com.brinofen.ipos2;

public final class R$layout {
    /**
     * The 61 fields fill entries 0xdc through 0x118 in listed order. For example,
     * ipos_activity_main, 21 places down, is 0xdc + 0x15 = 0xf1.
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
    public static final int ipos_activity_payment = 0x7f0300f5;
    public static final int ipos_activity_payment_choose = 0x7f0300f6;
    public static final int ipos_activity_payment_getsms = 0x7f0300f7;
    public static final int ipos_activity_payment_upgrade = 0x7f0300f8;
    public static final int ipos_activity_paymentsuccess = 0x7f0300f9;
    public static final int ipos_activity_paymethod = 0x7f0300fa;
    public static final int ipos_activity_register = 0x7f0300fb;
    public static final int ipos_activity_register_sms = 0x7f0300fc;
    public static final int ipos_activity_reset_bysms = 0x7f0300fd;
    /**
     * ipos_activity_reset_condition (0xfe) and ipos_activity_resetpwd_condition (0x100) are
     * different layouts, with ipos_activity_reset_psw (0xff) between them.
     */
    public static final int ipos_activity_reset_condition = 0x7f0300fe;
    public static final int ipos_activity_reset_psw = 0x7f0300ff;
    public static final int ipos_activity_resetpwd_condition = 0x7f030100;
    public static final int ipos_activity_resetpwd_customservice = 0x7f030101;
    public static final int ipos_activity_resetpwd_kjbankcard = 0x7f030102;
    public static final int ipos_activity_resetpwd_phone = 0x7f030103;
    public static final int ipos_activity_resetpwd_question = 0x7f030104;
    public static final int ipos_activity_upgrade_choosecity = 0x7f030105;
    public static final int ipos_activity_uploadsms = 0x7f030106;
    /**
     * ipos_choosetest (0x107) and ipos_test (0x116) are ordinary entries in the same run as the
     * activity layouts.
     */
    public static final int ipos_choosetest = 0x7f030107;
    public static final int ipos_dialog_confirm = 0x7f030108;
    public static final int ipos_dialog_credit_card_info = 0x7f030109;
    public static final int ipos_dialog_date_picker = 0x7f03010a;
    public static final int ipos_dialog_explain = 0x7f03010b;
    public static final int ipos_dialog_message = 0x7f03010c;
    public static final int ipos_dialog_order_info = 0x7f03010d;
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
     * iposs_activity_uploadsms (0x118) is a separate layout from ipos_activity_uploadsms (0x106).
     * Its extra s also places it last in sort order.
     */
    public static final int iposs_activity_uploadsms = 0x7f030118;
}
