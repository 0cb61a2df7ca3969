/*
 * Maps 42 style resource names to int ids under type byte 0x07 of package 0x7f. The entries run
 * without gaps, but fields are sorted by name, so uppercase-led names like AppBaseTheme come first
 * and the ids do not follow the listed order. Names that differ only by an underscore or letter
 * case, such as ipos_contentFont and ipos_content_Font, are separate styles.
 */
package com.brinofen.ipos2;

public final class R$style {
    /**
     * The 42 fields cover entries 0x00 through 0x29 once each. AppBaseTheme is 0x00, AppTheme is
     * 0x01 and ipos_moneyStyle is the last at 0x29.
     */
    public static final int AppBaseTheme = 0x7f070000;
    public static final int AppTheme = 0x7f070001;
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
    /**
     * ipos_contentFont is entry 0x1c and ipos_content_Font is entry 0x0c, so the underscore alone
     * selects a different style.
     */
    public static final int ipos_contentFont = 0x7f07001c;
    public static final int ipos_contentRed = 0x7f07001d;
    public static final int ipos_content_Font = 0x7f07000c;
    /**
     * ipos_content_text_N equals 0x7f07000e + (N - 1). For example, ipos_content_text_4 is 0x11, a
     * style id unrelated to the string field ipos_content_text_4 at 0x7f06003b.
     */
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
}
