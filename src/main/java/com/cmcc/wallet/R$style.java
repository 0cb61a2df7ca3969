/*
 * Maps each style name to a fixed int identifier through public static final int fields, and the
 * final class has no other state and no methods. Every field is a compile-time constant, so the
 * compiler copies its value into any class that reads it, and a changed number reaches those
 * callers only once they are recompiled. The fields are listed in ASCII order of their names,
 * capitals first, not in order of value. The values run from 2131165184 (AppBaseTheme) up to
 * 2131165361 (DialogButtonStyle).
 */
package com.cmcc.wallet;

public final class R$style
{
  /**
   * AppBaseTheme and AppTheme hold the two lowest values, 2131165184 and 2131165185, and all the
   * ipos_ fields follow directly after them by value.
   */
  public static final int AppBaseTheme = 2131165184;
  /**
   * All names ending in _cyber_gtf except my_checkbox_cyber_gtf pair with an unsuffixed name such
   * as AppBaseTheme, yet each carries its own number. The eighteen _cyber_gtf fields fill the
   * block 2131165266 to 2131165283 without a gap.
   */
  public static final int AppBaseTheme_cyber_gtf = 2131165266;
  public static final int AppTheme = 2131165185;
  public static final int AppTheme_cyber_gtf = 2131165267;
  public static final int ButtonTheme = 2131165253;
  public static final int ButtonTheme_cyber_gtf = 2131165274;
  /**
   * CustomProgressDialog_cyber_tranfer, at 2131165291, closes the block 2131165285 to 2131165291
   * that it shares with the six cyber_transfer_ fields, so it groups with them by value though it
   * sorts apart by name.
   */
  public static final int CustomProgressDialog_cyber_tranfer = 2131165291;
  public static final int CyberDialog = 2131165227;
  public static final int CyberDialogTheme = 2131165226;
  public static final int CyberDialogTheme_cyber_gtf = 2131165269;
  public static final int CyberDialog_cyber_gtf = 2131165270;
  public static final int DefaultCardDialog = 2131165305;
  public static final int DialogButtonStyle = 2131165361;
  public static final int EditTextTheme = 2131165235;
  public static final int EditTextTheme_cyber_gtf = 2131165275;
  /**
   * IposDialogActivity (2131165345) and ipos_IposDialogActivity (2131165187) are separate fields
   * with different values, so a caller gets whichever number matches the exact name it uses.
   */
  public static final int IposDialogActivity = 2131165345;
  public static final int MerchantTheme = 2131165234;
  public static final int MessageButtonTheme = 2131165233;
  public static final int NewCustomProgressDialog = 2131165284;
  public static final int NewCustomProgressDialog_credit_card = 2131165265;
  public static final int NewCustomProgressDialog_cyber_electronic = 2131165249;
  public static final int PINInputNum = 2131165303;
  public static final int ProgressBarStyleHorizontal = 2131165302;
  public static final int PromptTextTheme = 2131165236;
  public static final int PromptTextTheme_cyber_gtf = 2131165276;
  public static final int RadioTheme = 2131165229;
  public static final int RadioTheme_cyber_gtf = 2131165271;
  public static final int StartActivity = 2131165339;
  public static final int Text12LeftTheme = 2131165246;
  public static final int Text12LeftTheme_cyber_gtf = 2131165283;
  public static final int Text1BlackTheme = 2131165237;
  public static final int Text1BlackTheme12 = 2131165244;
  public static final int Text1BlackTheme2 = 2131165238;
  public static final int Text1BlackTheme22 = 2131165256;
  public static final int Text1BlackTheme_cyber_gtf = 2131165277;
  public static final int Text2GrayTheme = 2131165239;
  public static final int Text2GrayTheme2 = 2131165258;
  public static final int Text2GrayTheme3 = 2131165259;
  public static final int Text2GrayTheme_cyber_gtf = 2131165278;
  public static final int Text3LeftTheme = 2131165240;
  public static final int Text3LeftTheme_cyber_gtf = 2131165279;
  public static final int Text3SecondTheme = 2131165241;
  public static final int Text3SecondTheme_cyber_gtf = 2131165280;
  public static final int Text5OrangeTheme = 2131165242;
  public static final int Text5OrangeTheme12 = 2131165245;
  public static final int Text5OrangeTheme_cyber_gtf = 2131165281;
  public static final int Text6BuleTheme = 2131165243;
  public static final int Text6BuleTheme_cyber_gtf = 2131165282;
  public static final int TextBlackTheme3 = 2131165257;
  public static final int TextOrangeTheme = 2131165260;
  public static final int TextTitleWhite = 2131165338;
  public static final int Theme_NoBackground = 2131165306;
  public static final int Theme_dialog = 2131165247;
  public static final int TitleTheme = 2131165230;
  public static final int TitleTheme_cyber_gtf = 2131165273;
  public static final int TopButtonTheme = 2131165254;
  /**
   * TopButtonTheme_cyber_electronic (2131165232) sits next to cyber_electronic_ButtonTheme
   * (2131165231) and near cyber_electronic_mian_tab (2131165228) by value, even though the suffix
   * and prefix forms sort far apart.
   */
  public static final int TopButtonTheme_cyber_electronic = 2131165232;
  public static final int Transparent = 2131165337;
  /**
   * By value, UITableView (2131165323) is followed by list_container and the five list_item_
   * fields, which take 2131165324 to 2131165329.
   */
  public static final int UITableView = 2131165323;
  /**
   * The five comment fields, card_comment_btn included, take the run 2131165296 to 2131165300.
   */
  public static final int card_comment_btn = 2131165297;
  public static final int comment_btn = 2131165296;
  public static final int comment_large_textview = 2131165300;
  public static final int comment_textcotent = 2131165299;
  public static final int comment_textview = 2131165298;
  /**
   * The three content_page_ fields use 2131165330 to 2131165332, ordered large_text, small_text,
   * large_count_text by value.
   */
  public static final int content_page_large_count_text = 2131165332;
  public static final int content_page_large_text = 2131165330;
  public static final int content_page_small_text = 2131165331;
  public static final int cyber_electronic_ButtonTheme = 2131165231;
  public static final int cyber_electronic_mian_tab = 2131165228;
  public static final int cyber_electronic_newButtonTheme = 2131165251;
  public static final int cyber_interface_ButtonTheme = 2131165261;
  public static final int cyber_interface_Dialog_Fullscreen = 2131165264;
  public static final int cyber_interface_EditTextTheme = 2131165263;
  public static final int cyber_interface_dialog_ButtonTheme = 2131165262;
  public static final int cyber_transfer_AppBaseTheme = 2131165285;
  public static final int cyber_transfer_AppTheme = 2131165286;
  public static final int cyber_transfer_ButtonTheme = 2131165287;
  public static final int cyber_transfer_CyberDialog = 2131165288;
  public static final int cyber_transfer_Dialog_Fullscreen = 2131165290;
  public static final int cyber_transfer_EditTextTheme = 2131165289;
  public static final int dialog = 2131165343;
  public static final int dialog_title = 2131165344;
  public static final int dropLineTheme = 2131165248;
  public static final int edit_text_normal = 2131165320;
  public static final int edit_text_short = 2131165321;
  public static final int home_tab = 2131165313;
  /**
   * The forty ipos_ fields fill 2131165186 to 2131165225 with no gap, in a value order unlike the
   * name order used here. ipos_dialog_button holds the lowest of them and ipos_moneyStyle the
   * highest.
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
  public static final int list_container = 2131165324;
  public static final int list_item_bottom = 2131165327;
  public static final int list_item_chevron = 2131165329;
  public static final int list_item_middle = 2131165326;
  public static final int list_item_single = 2131165328;
  public static final int list_item_top = 2131165325;
  public static final int manage_text = 2131165304;
  public static final int market_card_item = 2131165301;
  public static final int mian_tab = 2131165252;
  public static final int mian_tab_cyber_gtf = 2131165272;
  public static final int my_checkbox_cyber_gtf = 2131165268;
  public static final int news_title = 2131165310;
  /**
   * The four passfree_ fields span 2131165333 to 2131165336: radiobutton is lowest, then textview,
   * space and imagebutton.
   */
  public static final int passfree_imagebutton_style = 2131165336;
  public static final int passfree_radiobutton_style = 2131165333;
  public static final int passfree_space_style = 2131165335;
  public static final int passfree_textview_style = 2131165334;
  public static final int popupAnimation = 2131165295;
  /**
   * The popupmenu_ fields occupy 2131165314 to 2131165319. The three style_ numbers come first,
   * then arrow_middle, arrow_left and arrow_right.
   */
  public static final int popupmenu_arrow_left = 2131165318;
  public static final int popupmenu_arrow_middle = 2131165317;
  public static final int popupmenu_arrow_right = 2131165319;
  public static final int popupmenu_style_1 = 2131165314;
  public static final int popupmenu_style_2 = 2131165315;
  public static final int popupmenu_style_3 = 2131165316;
  /**
   * scan_bottom_btn, scan_bottom_torch and scan_bottom_loger take 2131165340, 2131165341 and
   * 2131165342 in that order.
   */
  public static final int scan_bottom_btn = 2131165340;
  public static final int scan_bottom_loger = 2131165342;
  public static final int scan_bottom_torch = 2131165341;
  public static final int text_style_1 = 2131165307;
  public static final int text_style_3 = 2131165311;
  public static final int text_style_4 = 2131165312;
  public static final int text_title = 2131165308;
  public static final int text_title_bk = 2131165309;
  public static final int text_view_normal = 2131165322;
  public static final int toptitleTextView = 2131165250;
  public static final int toptitlt = 2131165255;
  /**
   * Most uni_ fields lie in 2131165346 to 2131165360. uni_style_progressdialog,
   * uni_style_alertdialog and uni_style_list_alertdialog instead take 2131165292 to 2131165294.
   */
  public static final int uni_btn_blue = 2131165360;
  public static final int uni_edit_text_layout = 2131165354;
  public static final int uni_edit_text_layout_bottom = 2131165358;
  public static final int uni_edit_text_layout_middle = 2131165357;
  public static final int uni_edit_text_layout_multi = 2131165355;
  public static final int uni_edit_text_layout_top = 2131165356;
  public static final int uni_help_btn = 2131165351;
  public static final int uni_help_btn_left = 2131165352;
  public static final int uni_help_btn_right = 2131165353;
  public static final int uni_listview_item_layout = 2131165348;
  public static final int uni_listview_item_text = 2131165349;
  public static final int uni_listview_item_text_top = 2131165350;
  public static final int uni_style_alertdialog = 2131165293;
  public static final int uni_style_list_alertdialog = 2131165294;
  public static final int uni_style_progressdialog = 2131165292;
  public static final int uni_text_view_normal = 2131165359;
  public static final int uni_title_bar_right_area = 2131165346;
  public static final int uni_title_layout = 2131165347;
}
