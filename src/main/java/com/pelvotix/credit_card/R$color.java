/*
 * Holds int IDs of color resources, grouped by name prefix into cyber_electronic, cyber_interface
 * and ipos sets, plus a few entries with no prefix. Each field is a compile-time constant, so the
 * compiler copies its value into every class that reads it, and a changed ID reaches those callers
 * only after they are recompiled. The int is an ID, not an ARGB color: it must be resolved through
 * Resources or ContextCompat.getColor before drawing, because setTextColor(int) would read the ID
 * bits as a color. Fields are listed by name, not by value.
 */
package com.pelvotix.credit_card;

/**
 * 请不要修改此文件 自动生成由 aapt
 */
public final class R$color {
    /**
     * black, cyber_electronic_black, ipos_black and ipos_top_black are four distinct IDs, so
     * editing one color resource leaves the others as they are.
     */
    public static final int black = 0x7f080030;
    public static final int black_cyber_interface = 0x7f08003c;//电子信用卡黑色字体
    public static final int click_cyber_interface = 0x7f08004f;
    /**
     * The numeric suffixes do not follow ID order: color_3 has a lower ID than color_1, and
     * color_5 a lower one than color_4. Code must not find one of these colors by adding an offset
     * to another's ID.
     */
    public static final int color_1_cyber_interface = 0x7f080047;
    public static final int color_2_cyber_interface = 0x7f080048;
    public static final int color_3_cyber_interface = 0x7f080046;
    public static final int color_4_cyber_interface = 0x7f08004a;
    public static final int color_5_cyber_interface = 0x7f080049;
    public static final int color_6_cyber_interface = 0x7f08004b;
    public static final int cyber_electronic_backgroud_gray = 0x7f08002e;//灰色背景
    public static final int cyber_electronic_black = 0x7f080024;//黑色
    public static final int cyber_electronic_list_sel_background = 0x7f08002c;//电子电器页面Listview中被选择item的背景色
    public static final int cyber_electronic_text_background = 0x7f08002b;//页面背景色
    public static final int cyber_electronic_text_blue = 0x7f080029;//蓝色
    public static final int cyber_electronic_text_gray = 0x7f080025;//灰色
    public static final int cyber_electronic_text_left = 0x7f080026;//左边字的颜色
    public static final int cyber_electronic_text_orange = 0x7f080028;//橙色
    public static final int cyber_electronic_text_secord = 0x7f080027;
    public static final int cyber_electronic_transparent = 0x7f08002d;
    public static final int cyber_electronic_xian = 0x7f08002f;
    public static final int font_sel_cyber_interface = 0x7f08003a;
    public static final int ipos_bg_color = 0x7f080006;
    public static final int ipos_black = 0x7f080000;
    public static final int ipos_blue = 0x7f080009;
    public static final int ipos_btn_mazarine = 0x7f08000f;
    public static final int ipos_btn_normalBlue = 0x7f08000e;
    public static final int ipos_btn_normalGray = 0x7f080010;
    /**
     * The hex digits in the ipos_color_* names are only part of each name; nothing in this class
     * ties the resolved color to those digits.
     */
    public static final int ipos_color_0185d0 = 0x7f080021;// 蓝色
    public static final int ipos_color_13252e = 0x7f08001b;
    public static final int ipos_color_29bb05 = 0x7f08001f;// 绿色
    public static final int ipos_color_356285 = 0x7f080023;// 蓝色
    public static final int ipos_color_5a6164 = 0x7f080020;// 灰色
    public static final int ipos_color_888888 = 0x7f08001c;// 灰色
    public static final int ipos_color_aeaeae = 0x7f08001d;// 灰色
    public static final int ipos_color_aeafaf = 0x7f08001e;// 灰色
    public static final int ipos_content_blue = 0x7f08000c;
    public static final int ipos_content_grey = 0x7f080004;//灰色
    public static final int ipos_dividerLine = 0x7f08001a;// 分割线
    public static final int ipos_drak_grey = 0x7f080001;
    /**
     * ipos_gray and ipos_grey are two separate IDs despite the near-identical names, as is
     * ipos_content_grey, so pick the one whose resource you mean.
     */
    public static final int ipos_gray = 0x7f080015;
    public static final int ipos_green = 0x7f080008;
    public static final int ipos_grey = 0x7f080016;
    public static final int ipos_light_grey = 0x7f080002;
    public static final int ipos_lighter_grey = 0x7f080005;
    public static final int ipos_mid_grey = 0x7f080003;
    public static final int ipos_minipay_list_bg = 0x7f080014;
    public static final int ipos_minipay_list_divider = 0x7f080013;
    public static final int ipos_orange = 0x7f080007;
    public static final int ipos_pay_blue = 0x7f080012;
    public static final int ipos_pwd_divider = 0x7f080022;
    public static final int ipos_red = 0x7f08000d;
    public static final int ipos_string_color = 0x7f080011;
    public static final int ipos_text_black = 0x7f080019;
    public static final int ipos_text_blue = 0x7f080018;
    public static final int ipos_top_black = 0x7f080017;
    /**
     * ipos_transparent, cyber_electronic_transparent and transparent_cyber_interface are three
     * independent IDs; changing one resource does not affect views that use the others.
     */
    public static final int ipos_transparent = 0x7f08000b;
    public static final int ipos_white = 0x7f08000a;
    /**
     * This ID is distinct from cyber_electronic_list_sel_background, so the selected-row
     * background can differ between the two screen groups.
     */
    public static final int list_sel_background_cyber_interface = 0x7f080038;
    public static final int list_title_cyber_interface = 0x7f08004d;
    public static final int list_touch_cyber_interface = 0x7f08004c;
    public static final int no_click_cyber_interface = 0x7f08004e;
    public static final int radio_button_sel_cyber_interface = 0x7f080039;
    public static final int text6_cyber_interface = 0x7f080032;
    public static final int text_background_cyber_interface = 0x7f080037;//电子信用卡背景色
    public static final int text_black_cyber_interface = 0x7f080040;//电子信用卡黑色字体
    public static final int text_blue_cyber_interface = 0x7f080041;//电子信用卡蓝色字体
    public static final int text_gray1_cyber_interface = 0x7f080034;
    public static final int text_gray2_cyber_interface = 0x7f080035;
    public static final int text_gray_cyber_interface = 0x7f080031;
    public static final int text_hint_gray_cyber_interface = 0x7f080044;
    public static final int text_list_black_cyber_interface = 0x7f08003f;
    public static final int text_list_gray_cyber_interface = 0x7f08003e;
    public static final int text_merchant_black_cyber_interface = 0x7f080043;//电子信用卡黑色字体
    public static final int text_orange_cyber_interface = 0x7f080042;
    public static final int text_red_cyber_interface = 0x7f08003d;
    public static final int text_secord_cyber_interface = 0x7f080033;
    public static final int transparent_cyber_interface = 0x7f080050;
    public static final int view_background_cyber_interface = 0x7f080045;
    /**
     * white, ipos_white, white_cyber_electronic and white_cyber_interface are four separate IDs. A
     * view that should follow one group's palette must reference that group's entry.
     */
    public static final int white = 0x7f080036;
    public static final int white_cyber_electronic = 0x7f08002a;//白色
    public static final int white_cyber_interface = 0x7f08003b;//白色
}
