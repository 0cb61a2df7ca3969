/*
 * Maps 36 color resource names to int ids shaped 0x7f08NNNN: the top byte 0x7f is the package, the
 * next byte 0x08 marks the color type and the low 16 bits are the entry index. Fields are sorted
 * by name, not by id, so a field's position says nothing about its number. Each field is a
 * compile-time constant, so code that reads it keeps its own copy of the number and sees a changed
 * value only after that code is built again.
 */
package com.brinofen.ipos2;

public final class R$color {
    /**
     * The 36 entries cover 0x00 through 0x23 once each with no gaps; ipos_bg_color is entry 6,
     * while ipos_black, listed second, is entry 0.
     */
    public static final int ipos_bg_color = 0x7f080006;
    public static final int ipos_black = 0x7f080000;
    public static final int ipos_blue = 0x7f080009;
    public static final int ipos_btn_mazarine = 0x7f08000f;
    public static final int ipos_btn_normalBlue = 0x7f08000e;
    public static final int ipos_btn_normalGray = 0x7f080010;
    public static final int ipos_color_0185d0 = 0x7f080021;
    public static final int ipos_color_13252e = 0x7f08001b;
    public static final int ipos_color_29bb05 = 0x7f08001f;
    public static final int ipos_color_356285 = 0x7f080023;
    public static final int ipos_color_5a6164 = 0x7f080020;
    public static final int ipos_color_888888 = 0x7f08001c;
    public static final int ipos_color_aeaeae = 0x7f08001d;
    public static final int ipos_color_aeafaf = 0x7f08001e;
    public static final int ipos_content_blue = 0x7f08000c;
    public static final int ipos_content_grey = 0x7f080004;
    public static final int ipos_dividerLine = 0x7f08001a;
    public static final int ipos_drak_grey = 0x7f080001;
    /**
     * ipos_gray (entry 0x15) and ipos_grey (entry 0x16) are two separate colors, so the exact
     * spelling decides which one a caller gets.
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
    public static final int ipos_transparent = 0x7f08000b;
    public static final int ipos_white = 0x7f08000a;
}
