/*
 * Maps each style resource name to the int ID that Android's resource table gives that style. The
 * ID is meant for APIs that take a style or theme, such as Context.setTheme(int) or a Dialog
 * constructor with a theme argument. Every value has the form 0x7f07NNNN: package byte 0x7f, type
 * byte 0x07 for styles, and a 16-bit entry index. Fields follow ASCII name order rather than entry
 * order.
 */
package com.pelvotix.gtf;

/**
 * All fields are constant ints, so callers keep their own copy of each value until they are
 * recompiled. Every value must agree with the packaged resource table, or a style lookup fails or
 * picks another style.
 */
public final class R$style {
    /**
     * Entry 0x0000 of the style type. Every ID here has type byte 0x07, while every string ID has
     * 0x06, so no value in this class equals a value in R$string.
     */
    public static final int AppBaseTheme = 0x7f070000;
    /**
     * The _cyber_gtf style names fill the consecutive entries 0x52 through 0x63, which is 18
     * styles. Name sorting puts each one right after its base name, so the block is not visible in
     * declaration order.
     */
    public static final int AppBaseTheme_cyber_gtf = 0x7f070052;
    public static final int AppTheme = 0x7f070001;
    public static final int AppTheme_cyber_gtf = 0x7f070053;
    public static final int ButtonTheme = 0x7f070045;
    public static final int ButtonTheme_cyber_gtf = 0x7f07005a;
    public static final int CyberDialog = 0x7f07002b;
    public static final int CyberDialogTheme = 0x7f07002a;
    public static final int CyberDialogTheme_cyber_gtf = 0x7f070055;
    public static final int CyberDialog_cyber_gtf = 0x7f070056;
    public static final int EditTextTheme = 0x7f070033;
    public static final int EditTextTheme_cyber_gtf = 0x7f07005b;
    public static final int MerchantTheme = 0x7f070032;
    public static final int MessageButtonTheme = 0x7f070031;
    /**
     * 0x64 = 100 is the highest style entry declared here.
     */
    public static final int NewCustomProgressDialog = 0x7f070064;
    public static final int NewCustomProgressDialog_credit_card = 0x7f070051;
    public static final int NewCustomProgressDialog_cyber_electronic = 0x7f070041;
    public static final int PromptTextTheme = 0x7f070034;
    public static final int PromptTextTheme_cyber_gtf = 0x7f07005c;
    public static final int RadioTheme = 0x7f07002d;
    public static final int RadioTheme_cyber_gtf = 0x7f070057;
    public static final int Text12LeftTheme = 0x7f07003e;
    public static final int Text12LeftTheme_cyber_gtf = 0x7f070063;
    public static final int Text1BlackTheme = 0x7f070035;
    public static final int Text1BlackTheme12 = 0x7f07003c;
    public static final int Text1BlackTheme2 = 0x7f070036;
    public static final int Text1BlackTheme22 = 0x7f070048;
    public static final int Text1BlackTheme_cyber_gtf = 0x7f07005d;
    public static final int Text2GrayTheme = 0x7f070037;
    public static final int Text2GrayTheme2 = 0x7f07004a;
    public static final int Text2GrayTheme3 = 0x7f07004b;
    public static final int Text2GrayTheme_cyber_gtf = 0x7f07005e;
    public static final int Text3LeftTheme = 0x7f070038;
    public static final int Text3LeftTheme_cyber_gtf = 0x7f07005f;
    public static final int Text3SecondTheme = 0x7f070039;
    public static final int Text3SecondTheme_cyber_gtf = 0x7f070060;
    public static final int Text5OrangeTheme = 0x7f07003a;
    public static final int Text5OrangeTheme12 = 0x7f07003d;
    public static final int Text5OrangeTheme_cyber_gtf = 0x7f070061;
    public static final int Text6BuleTheme = 0x7f07003b;
    public static final int Text6BuleTheme_cyber_gtf = 0x7f070062;
    public static final int TextBlackTheme3 = 0x7f070049;
    public static final int TextOrangeTheme = 0x7f07004c;
    public static final int Theme_dialog = 0x7f07003f;
    public static final int TitleTheme = 0x7f07002e;
    public static final int TitleTheme_cyber_gtf = 0x7f070059;
    public static final int TopButtonTheme = 0x7f070046;
    public static final int TopButtonTheme_cyber_electronic = 0x7f070030;
    public static final int cyber_electronic_ButtonTheme = 0x7f07002f;
    public static final int cyber_electronic_mian_tab = 0x7f07002c;
    public static final int cyber_electronic_newButtonTheme = 0x7f070043;
    public static final int cyber_interface_ButtonTheme = 0x7f07004d;
    public static final int cyber_interface_Dialog_Fullscreen = 0x7f070050;
    public static final int cyber_interface_EditTextTheme = 0x7f07004f;
    public static final int cyber_interface_dialog_ButtonTheme = 0x7f07004e;
    public static final int dropLineTheme = 0x7f070040;
    /**
     * The ipos_ styles take entries 0x02 through 0x29. This one sorts first among them because 'D'
     * sorts below every lowercase letter, yet its entry is 0x26, near the end of that range.
     */
    public static final int ipos_DialogTheme = 0x7f070026;
    public static final int ipos_IposDialogActivity = 0x7f070003;
    public static final int ipos_MyCheckBox1 = 0x7f070005;
    public static final int ipos_MyCheckBox2 = 0x7f070006;
    public static final int ipos_MyCheckBox3 = 0x7f070007;
    public static final int ipos_TextSelectTitle = 0x7f070008;
    public static final int ipos_TextTitle = 0x7f070009;
    public static final int ipos_TextTitle1 = 0x7f07000a;
    public static final int ipos_TextTitleWhite = 0x7f07000b;
    public static final int ipos_btnTitle = 0x7f07001e;
    public static final int ipos_btnTitle1 = 0x7f070020;
    public static final int ipos_contentFont = 0x7f07001c;
    public static final int ipos_contentRed = 0x7f07001d;
    public static final int ipos_content_Font = 0x7f07000c;
    public static final int ipos_content_text_1 = 0x7f07000e;
    public static final int ipos_content_text_2 = 0x7f07000f;
    public static final int ipos_content_text_3 = 0x7f070010;
    public static final int ipos_content_text_4 = 0x7f070011;
    public static final int ipos_content_text_5 = 0x7f070012;
    public static final int ipos_dialog = 0x7f070004;
    public static final int ipos_dialogStyle = 0x7f070025;
    public static final int ipos_dialogStyleNoAnimation = 0x7f070027;
    public static final int ipos_dialog_button = 0x7f070002;
    public static final int ipos_dialog_message = 0x7f070024;
    public static final int ipos_dialog_title = 0x7f070023;
    public static final int ipos_edit_text = 0x7f070017;
    public static final int ipos_getSms = 0x7f07001f;
    public static final int ipos_hint_text_1 = 0x7f070016;
    public static final int ipos_item_text_1 = 0x7f070014;
    public static final int ipos_item_text_2 = 0x7f070015;
    public static final int ipos_list_item_text = 0x7f07001b;
    public static final int ipos_minibtnTitle = 0x7f070021;
    public static final int ipos_moneyStyle = 0x7f070029;
    public static final int ipos_nameTitle = 0x7f070022;
    public static final int ipos_testProgressBarStyle = 0x7f070028;
    public static final int ipos_text_about_item = 0x7f07001a;
    public static final int ipos_text_btn = 0x7f070018;
    public static final int ipos_text_in_gh_item = 0x7f070019;
    public static final int ipos_title_bar_text = 0x7f07000d;
    public static final int ipos_title_text_1 = 0x7f070013;
    public static final int mian_tab = 0x7f070044;
    public static final int mian_tab_cyber_gtf = 0x7f070058;
    public static final int my_checkbox_cyber_gtf = 0x7f070054;
    public static final int toptitleTextView = 0x7f070042;
    public static final int toptitlt = 0x7f070047;
}
