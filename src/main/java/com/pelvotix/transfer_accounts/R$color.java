/*
 * Maps color resource names to integer IDs that all start with 0x7f08, so layouts and code can
 * fetch colors by ID. Fields are ordered by name, while the low half of each value groups names by
 * prefix into contiguous ranges. Being static final ints, the values are compile-time constants
 * that Java copies into calling classes, so a changed value here only reaches code that is
 * recompiled.
 */
package com.pelvotix.transfer_accounts;

public final class R$color {
  /**
   * black and white (0x7f080036) have IDs of their own, apart from ipos_black, ipos_white and the
   * other prefixed blacks and whites, so each prefix's colors can be retrieved independently of
   * the others.
   */
  public static final int black=0x7f080030;
  public static final int black_cyber_gtf=0x7f080051;
  public static final int black_cyber_interface=0x7f08003c;
  /**
   * The *_cyber_interface names hold low-half values 0x0031 through 0x0050, with white at
   * 0x7f080036 inside that range; none equals the cyber_transfer_ ID with the same suffix, e.g.
   * color_1_cyber_interface is 0x7f080047 while cyber_transfer_color_1 is 0x7f08006a.
   */
  public static final int click_cyber_interface=0x7f08004f;
  public static final int color_1_cyber_interface=0x7f080047;
  public static final int color_2_cyber_interface=0x7f080048;
  public static final int color_3_cyber_interface=0x7f080046;
  public static final int color_4_cyber_interface=0x7f08004a;
  public static final int color_5_cyber_interface=0x7f080049;
  public static final int color_6_cyber_interface=0x7f08004b;
  /**
   * The cyber_electronic_ names, plus white_cyber_electronic, fill the contiguous range 0x7f080024
   * to 0x7f08002f, directly after the ipos_ block.
   */
  public static final int cyber_electronic_backgroud_gray=0x7f08002e;
  public static final int cyber_electronic_black=0x7f080024;
  public static final int cyber_electronic_list_sel_background=0x7f08002c;
  public static final int cyber_electronic_text_background=0x7f08002b;
  public static final int cyber_electronic_text_blue=0x7f080029;
  public static final int cyber_electronic_text_gray=0x7f080025;
  public static final int cyber_electronic_text_left=0x7f080026;
  public static final int cyber_electronic_text_orange=0x7f080028;
  public static final int cyber_electronic_text_secord=0x7f080027;
  public static final int cyber_electronic_transparent=0x7f08002d;
  public static final int cyber_electronic_xian=0x7f08002f;
  /**
   * cyber_transfer_ names fill 0x7f08005c to 0x7f080072, the highest color IDs here; color_1 to
   * color_6 are not in numeric order, since color_3 is 0x7f080069 and color_1 is 0x7f08006a.
   */
  public static final int cyber_transfer_black=0x7f08005e;
  public static final int cyber_transfer_click=0x7f080072;
  public static final int cyber_transfer_color_1=0x7f08006a;
  public static final int cyber_transfer_color_2=0x7f08006b;
  public static final int cyber_transfer_color_3=0x7f080069;
  public static final int cyber_transfer_color_4=0x7f08006d;
  public static final int cyber_transfer_color_5=0x7f08006c;
  public static final int cyber_transfer_color_6=0x7f08006e;
  public static final int cyber_transfer_list_title=0x7f080070;
  public static final int cyber_transfer_list_touch=0x7f08006f;
  public static final int cyber_transfer_no_click=0x7f080071;
  public static final int cyber_transfer_text_black=0x7f080062;
  public static final int cyber_transfer_text_blue=0x7f080064;
  public static final int cyber_transfer_text_gray=0x7f080063;
  public static final int cyber_transfer_text_hint_gray=0x7f080067;
  public static final int cyber_transfer_text_list_black=0x7f080061;
  public static final int cyber_transfer_text_list_gray=0x7f080060;
  public static final int cyber_transfer_text_merchant_black=0x7f080066;
  public static final int cyber_transfer_text_orange=0x7f080065;
  public static final int cyber_transfer_text_red=0x7f08005f;
  public static final int cyber_transfer_transparent=0x7f08005c;
  public static final int cyber_transfer_view_background=0x7f080068;
  public static final int cyber_transfer_white=0x7f08005d;
  /**
   * The *_cyber_gtf names occupy 0x7f080051 to 0x7f08005b, between the cyber_interface and
   * cyber_transfer ranges.
   */
  public static final int darkly_cyber_gtf=0x7f08005b;
  public static final int font_sel_cyber_interface=0x7f08003a;
  public static final int gray_cyber_gtf=0x7f08005a;
  /**
   * The 36 ipos_ names take each low-half value from 0x0000 to 0x0023 exactly once; two fields
   * sharing an ID would resolve to the same resource.
   */
  public static final int ipos_bg_color=0x7f080006;
  public static final int ipos_black=0x7f080000;
  public static final int ipos_blue=0x7f080009;
  public static final int ipos_btn_mazarine=0x7f08000f;
  public static final int ipos_btn_normalBlue=0x7f08000e;
  public static final int ipos_btn_normalGray=0x7f080010;
  /**
   * The hex digits in the ipos_color_ names are not encoded in the field values, e.g.
   * ipos_color_0185d0 holds 0x7f080021, so code must reference the field rather than derive an ID
   * from the name.
   */
  public static final int ipos_color_0185d0=0x7f080021;
  public static final int ipos_color_13252e=0x7f08001b;
  public static final int ipos_color_29bb05=0x7f08001f;
  public static final int ipos_color_356285=0x7f080023;
  public static final int ipos_color_5a6164=0x7f080020;
  public static final int ipos_color_888888=0x7f08001c;
  public static final int ipos_color_aeaeae=0x7f08001d;
  public static final int ipos_color_aeafaf=0x7f08001e;
  public static final int ipos_content_blue=0x7f08000c;
  public static final int ipos_content_grey=0x7f080004;
  public static final int ipos_dividerLine=0x7f08001a;
  public static final int ipos_drak_grey=0x7f080001;
  public static final int ipos_gray=0x7f080015;
  public static final int ipos_green=0x7f080008;
  public static final int ipos_grey=0x7f080016;
  public static final int ipos_light_grey=0x7f080002;
  public static final int ipos_lighter_grey=0x7f080005;
  public static final int ipos_mid_grey=0x7f080003;
  public static final int ipos_minipay_list_bg=0x7f080014;
  public static final int ipos_minipay_list_divider=0x7f080013;
  public static final int ipos_orange=0x7f080007;
  public static final int ipos_pay_blue=0x7f080012;
  public static final int ipos_pwd_divider=0x7f080022;
  public static final int ipos_red=0x7f08000d;
  public static final int ipos_string_color=0x7f080011;
  public static final int ipos_text_black=0x7f080019;
  public static final int ipos_text_blue=0x7f080018;
  public static final int ipos_top_black=0x7f080017;
  public static final int ipos_transparent=0x7f08000b;
  public static final int ipos_white=0x7f08000a;
  public static final int list_sel_background_cyber_gtf=0x7f080059;
  public static final int list_sel_background_cyber_interface=0x7f080038;
  public static final int list_title_cyber_interface=0x7f08004d;
  public static final int list_touch_cyber_interface=0x7f08004c;
  public static final int no_click_cyber_interface=0x7f08004e;
  public static final int radio_button_sel_cyber_interface=0x7f080039;
  /**
   * text6_cyber_interface sorts before the text_ names because '6' precedes '_' in character
   * order, yet its ID 0x7f080032 is near the start of the cyber_interface range.
   */
  public static final int text6_cyber_interface=0x7f080032;
  public static final int text_background_cyber_gtf=0x7f080058;
  public static final int text_background_cyber_interface=0x7f080037;
  public static final int text_black_cyber_interface=0x7f080040;
  public static final int text_blue_cyber_gtf=0x7f080056;
  public static final int text_blue_cyber_interface=0x7f080041;
  public static final int text_gray1_cyber_interface=0x7f080034;
  public static final int text_gray2_cyber_interface=0x7f080035;
  public static final int text_gray_cyber_gtf=0x7f080052;
  public static final int text_gray_cyber_interface=0x7f080031;
  public static final int text_hint_gray_cyber_interface=0x7f080044;
  public static final int text_left_cyber_gtf=0x7f080053;
  public static final int text_list_black_cyber_interface=0x7f08003f;
  public static final int text_list_gray_cyber_interface=0x7f08003e;
  public static final int text_merchant_black_cyber_interface=0x7f080043;
  public static final int text_orange_cyber_gtf=0x7f080055;
  public static final int text_orange_cyber_interface=0x7f080042;
  public static final int text_red_cyber_interface=0x7f08003d;
  public static final int text_secord_cyber_gtf=0x7f080054;
  public static final int text_secord_cyber_interface=0x7f080033;
  public static final int transparent_cyber_interface=0x7f080050;
  public static final int view_background_cyber_interface=0x7f080045;
  /**
   * Fields are listed by name, so white (0x7f080036) follows view_background_cyber_interface even
   * though its ID is far lower.
   */
  public static final int white=0x7f080036;
  public static final int white_cyber_electronic=0x7f08002a;
  public static final int white_cyber_gtf=0x7f080057;
  public static final int white_cyber_interface=0x7f08003b;
}
