/*
 * Holds the integer resource IDs of the app's style and theme resources, for code that applies a
 * theme or text style by ID. The values run from 2131165184 (0x7F070000, entry index 0) to
 * 2131165251 (0x7F070043, index 67), sharing the high 16 bits 0x7F07. They are sorted by name with
 * uppercase before lowercase, so the capitalised themes come first and toptitleTextView comes
 * last. As compile-time constants, the numbers are copied into every class that references them.
 */
package com.mobile.carrier.lottery;

/**
 * Only the static ID fields are meant for use. Code compiled against an earlier value keeps that
 * old number.
 */
public final class R$style {
    /**
     * AppBaseTheme is entry 0 (2131165184) and AppTheme is entry 1.
     */
    public static final int AppBaseTheme = 2131165184;
    public static final int AppTheme = 2131165185;
    public static final int CyberDialog = 2131165227;
    public static final int CyberDialogTheme = 2131165226;
    public static final int EditTextTheme = 2131165235;
    public static final int MerchantTheme = 2131165234;
    public static final int MessageButtonTheme = 2131165233;
    public static final int NewCustomProgressDialog_cyber_electronic = 2131165249;
    public static final int PromptTextTheme = 2131165236;
    public static final int RadioTheme = 2131165229;
    public static final int Text12LeftTheme = 2131165246;
    public static final int Text1BlackTheme = 2131165237;
    /**
     * Text1BlackTheme12 (2131165244) is listed before Text1BlackTheme2 (2131165238) because names
     * sort character by character, so "1" comes before "2".
     */
    public static final int Text1BlackTheme12 = 2131165244;
    public static final int Text1BlackTheme2 = 2131165238;
    public static final int Text2GrayTheme = 2131165239;
    public static final int Text3LeftTheme = 2131165240;
    public static final int Text3SecondTheme = 2131165241;
    public static final int Text5OrangeTheme = 2131165242;
    public static final int Text5OrangeTheme12 = 2131165245;
    public static final int Text6BuleTheme = 2131165243;
    public static final int Theme_dialog = 2131165247;
    public static final int TitleTheme = 2131165230;
    public static final int TopButtonTheme_cyber_electronic = 2131165232;
    public static final int cyber_electronic_ButtonTheme = 2131165231;
    public static final int cyber_electronic_mian_tab = 2131165228;
    public static final int cyber_electronic_newButtonTheme = 2131165251;
    public static final int dropLineTheme = 2131165248;
    /**
     * The ipos_ styles fill the middle of the range, from 2131165186 (ipos_dialog_button) to
     * 2131165225 (ipos_moneyStyle). ipos_DialogTheme (…222) sorts first only because uppercase "D"
     * comes before lowercase letters.
     */
    public static final int ipos_DialogTheme = 2131165222;
    public static final int ipos_IposDialogActivity = 2131165187;
    public static final int ipos_MyCheckBox1 = 2131165189;
    public static final int ipos_MyCheckBox2 = 2131165190;
    public static final int ipos_MyCheckBox3 = 2131165191;
    public static final int ipos_TextSelectTitle = 2131165192;
    public static final int ipos_TextTitle = 2131165193;
    public static final int ipos_TextTitle1 = 2131165194;
    public static final int ipos_TextTitleWhite = 2131165195;
    public static final int ipos_btnTitle = 2131165214;
    public static final int ipos_btnTitle1 = 2131165216;
    public static final int ipos_contentFont = 2131165212;
    public static final int ipos_contentRed = 2131165213;
    public static final int ipos_content_Font = 2131165196;
    public static final int ipos_content_text_1 = 2131165198;
    public static final int ipos_content_text_2 = 2131165199;
    public static final int ipos_content_text_3 = 2131165200;
    public static final int ipos_content_text_4 = 2131165201;
    public static final int ipos_content_text_5 = 2131165202;
    public static final int ipos_dialog = 2131165188;
    public static final int ipos_dialogStyle = 2131165221;
    public static final int ipos_dialogStyleNoAnimation = 2131165223;
    public static final int ipos_dialog_button = 2131165186;
    public static final int ipos_dialog_message = 2131165220;
    public static final int ipos_dialog_title = 2131165219;
    public static final int ipos_edit_text = 2131165207;
    public static final int ipos_getSms = 2131165215;
    public static final int ipos_hint_text_1 = 2131165206;
    public static final int ipos_item_text_1 = 2131165204;
    public static final int ipos_item_text_2 = 2131165205;
    public static final int ipos_list_item_text = 2131165211;
    public static final int ipos_minibtnTitle = 2131165217;
    public static final int ipos_moneyStyle = 2131165225;
    public static final int ipos_nameTitle = 2131165218;
    public static final int ipos_testProgressBarStyle = 2131165224;
    public static final int ipos_text_about_item = 2131165210;
    public static final int ipos_text_btn = 2131165208;
    public static final int ipos_text_in_gh_item = 2131165209;
    public static final int ipos_title_bar_text = 2131165197;
    public static final int ipos_title_text_1 = 2131165203;
    /**
     * toptitleTextView (2131165250) sorts last because it starts with a lowercase "t". The highest
     * value, 2131165251, belongs to cyber_electronic_newButtonTheme instead.
     */
    public static final int toptitleTextView = 2131165250;
}
