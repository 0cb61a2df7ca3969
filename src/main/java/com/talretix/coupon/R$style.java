/*
 * Gives the app's style resources integer identifiers as compile-time constants, which Java code
 * reads by name and the compiler inlines as literals. Every value starts with 0x7f07, so a style
 * and a string that share a name, such as ipos_content_text_4, still get different numbers.
 */
package com.talretix.coupon;

/**
 * Holds only constants and no state. Callers hand these IDs to style or theme lookups, and nothing
 * here changes at run time.
 */
public final class R$style {
	public static final int ipos_DialogTheme = 0x7f070026;
	public static final int AppTheme = 0x7f070001;
	public static final int ipos_IposDialogActivity = 0x7f070003;
	public static final int ipos_MyCheckBox1 = 0x7f070005;
	public static final int ipos_MyCheckBox2 = 0x7f070006;
	public static final int ipos_MyCheckBox3 = 0x7f070007;
	public static final int ipos_TextTitle = 0x7f070009;
	public static final int ipos_TextTitle1 = 0x7f07000a;
	public static final int ipos_TextSelectTitle = 0x7f070008;
	/**
	 * Low half 0x0000 makes this entry 0, with AppTheme next at entry 1.
	 */
	public static final int AppBaseTheme = 0x7f070000;
	public static final int ipos_TextTitleWhite = 0x7f07000b;
	/**
	 * Entry 0x11 (17) in the style range. The string field of the same name is 0x7f06003b, so the
	 * two must not be swapped.
	 */
	public static final int ipos_content_text_4 = 0x7f070011;
	public static final int ipos_content_text_1 = 0x7f07000e;
	public static final int ipos_content_text_2 = 0x7f07000f;
	public static final int ipos_content_Font = 0x7f07000c;
	public static final int ipos_dialog_button = 0x7f070002;
	public static final int ipos_content_text_3 = 0x7f070010;
	public static final int ipos_item_text_1 = 0x7f070014;
	public static final int ipos_content_text_5 = 0x7f070012;
	public static final int ipos_list_item_text = 0x7f07001b;
	public static final int ipos_hint_text_1 = 0x7f070016;
	public static final int ipos_edit_text = 0x7f070017;
	public static final int ipos_testProgressBarStyle = 0x7f070028;
	public static final int ipos_getSms = 0x7f07001f;
	public static final int ipos_btnTitle = 0x7f07001e;
	public static final int ipos_contentFont = 0x7f07001c;
	public static final int ipos_contentRed = 0x7f07001d;
	public static final int ipos_btnTitle1 = 0x7f070020;
	public static final int ipos_minibtnTitle = 0x7f070021;
	public static final int ipos_nameTitle = 0x7f070022;
	public static final int ipos_dialog_title = 0x7f070023;
	public static final int ipos_dialogStyle = 0x7f070025;
	public static final int ipos_dialog_message = 0x7f070024;
	public static final int ipos_dialogStyleNoAnimation = 0x7f070027;
	public static final int ipos_moneyStyle = 0x7f070029;
	public static final int ipos_text_about_item = 0x7f07001a;
	public static final int ipos_text_btn = 0x7f070018;
	public static final int ipos_text_in_gh_item = 0x7f070019;
	/**
	 * Theme- and cyber-named styles sit in the upper part of the range. For example,
	 * CyberDialogTheme is 0x2a (42) and cyber_electronic_newButtonTheme is 0x43 (67).
	 */
	public static final int NewCustomProgressDialog_cyber_electronic = 0x7f070041;
	public static final int CyberDialog = 0x7f07002b;
	public static final int CyberDialogTheme = 0x7f07002a;
	public static final int EditTextTheme = 0x7f070033;
	public static final int MerchantTheme = 0x7f070032;
	public static final int MessageButtonTheme = 0x7f070031;
	public static final int PromptTextTheme = 0x7f070034;
	public static final int RadioTheme = 0x7f07002d;
	public static final int Text12LeftTheme = 0x7f07003e;
	public static final int Text1BlackTheme = 0x7f070035;
	public static final int Text1BlackTheme12 = 0x7f07003c;
	public static final int Text1BlackTheme2 = 0x7f070036;
	public static final int Text2GrayTheme = 0x7f070037;
	public static final int Text3LeftTheme = 0x7f070038;
	public static final int Text3SecondTheme = 0x7f070039;
	public static final int Text5OrangeTheme = 0x7f07003a;
	public static final int Text5OrangeTheme12 = 0x7f07003d;
	public static final int Text6BuleTheme = 0x7f07003b;
	public static final int Theme_dialog = 0x7f07003f;
	public static final int TitleTheme = 0x7f07002e;
	public static final int TopButtonTheme_cyber_electronic = 0x7f070030;
	public static final int cyber_electronic_ButtonTheme = 0x7f07002f;
	public static final int cyber_electronic_mian_tab = 0x7f07002c;
	public static final int cyber_electronic_newButtonTheme = 0x7f070043;
	public static final int dropLineTheme = 0x7f070040;
	/**
	 * Declared near the end but numbered low, at 0x04. Fields such as ipos_title_bar_text (0x0d)
	 * likewise show that listing order and entry numbers are unrelated.
	 */
	public static final int ipos_dialog = 0x7f070004;
	public static final int ipos_item_text_2 = 0x7f070015;
	public static final int ipos_title_bar_text = 0x7f07000d;
	public static final int ipos_title_text_1 = 0x7f070013;
	/**
	 * 0x42 is 66, one below cyber_electronic_newButtonTheme at 0x43.
	 */
	public static final int toptitleTextView = 0x7f070042;
}
