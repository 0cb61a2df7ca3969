/*
 * Gives each named color resource a fixed int id for code that passes a color reference as an int.
 * The 92 fields take every value from 2131230720 through 2131230811 exactly once, so no two names
 * share an id and any of them can sit together as case labels in one switch. Fields are listed
 * alphabetically while ids follow another order, so a name's place in the list says nothing about
 * its number.
 */
package com.pelvotix.gtf;

/**
 * Each field is a constant variable, so Java copies its literal into every class that reads it at
 * that class's compile time; changing a number here reaches callers only once they are rebuilt.
 */
public final class R$color {
    /**
     * black is 2131230768, between cyber_electronic_xian at 2131230767 and
     * text_gray_cyber_interface at 2131230769, not beside black_cyber_gtf at 2131230801.
     */
    public static final int black = 2131230768;
    public static final int black_cyber_gtf = 2131230801;
    public static final int black_cyber_interface = 2131230780;
    public static final int click_cyber_interface = 2131230799;
    /**
     * The color_N ids are not in N order: color_3 is 2131230790, below color_1 at 2131230791 and
     * color_2 at 2131230792, and color_5 at 2131230793 precedes color_4 at 2131230794, so one id
     * must not be derived by adding to another.
     */
    public static final int color_1_cyber_interface = 2131230791;
    public static final int color_2_cyber_interface = 2131230792;
    public static final int color_3_cyber_interface = 2131230790;
    public static final int color_4_cyber_interface = 2131230794;
    public static final int color_5_cyber_interface = 2131230793;
    public static final int color_6_cyber_interface = 2131230795;
    public static final int cyber_electronic_backgroud_gray = 2131230766;
    /**
     * The cyber_electronic_ names fill 2131230756 to 2131230767 without a break, with
     * white_cyber_electronic at 2131230762 inside that block.
     */
    public static final int cyber_electronic_black = 2131230756;
    public static final int cyber_electronic_list_sel_background = 2131230764;
    public static final int cyber_electronic_text_background = 2131230763;
    public static final int cyber_electronic_text_blue = 2131230761;
    public static final int cyber_electronic_text_gray = 2131230757;
    public static final int cyber_electronic_text_left = 2131230758;
    public static final int cyber_electronic_text_orange = 2131230760;
    public static final int cyber_electronic_text_secord = 2131230759;
    public static final int cyber_electronic_transparent = 2131230765;
    public static final int cyber_electronic_xian = 2131230767;
    public static final int darkly_cyber_gtf = 2131230811;
    public static final int font_sel_cyber_interface = 2131230778;
    public static final int gray_cyber_gtf = 2131230810;
    public static final int ipos_bg_color = 2131230726;
    /**
     * ipos_black holds the lowest id of the class, 2131230720; the ipos_ names run unbroken up to
     * ipos_color_356285 at 2131230755.
     */
    public static final int ipos_black = 2131230720;
    public static final int ipos_blue = 2131230729;
    public static final int ipos_btn_mazarine = 2131230735;
    public static final int ipos_btn_normalBlue = 2131230734;
    public static final int ipos_btn_normalGray = 2131230736;
    /**
     * The suffix in these names is part of the name only; the field value is an id, for example
     * ipos_color_0185d0 is 2131230753.
     */
    public static final int ipos_color_0185d0 = 2131230753;
    public static final int ipos_color_13252e = 2131230747;
    public static final int ipos_color_29bb05 = 2131230751;
    public static final int ipos_color_356285 = 2131230755;
    public static final int ipos_color_5a6164 = 2131230752;
    public static final int ipos_color_888888 = 2131230748;
    public static final int ipos_color_aeaeae = 2131230749;
    public static final int ipos_color_aeafaf = 2131230750;
    public static final int ipos_content_blue = 2131230732;
    public static final int ipos_content_grey = 2131230724;
    public static final int ipos_dividerLine = 2131230746;
    public static final int ipos_drak_grey = 2131230721;
    public static final int ipos_gray = 2131230741;
    public static final int ipos_green = 2131230728;
    public static final int ipos_grey = 2131230742;
    public static final int ipos_light_grey = 2131230722;
    public static final int ipos_lighter_grey = 2131230725;
    public static final int ipos_mid_grey = 2131230723;
    public static final int ipos_minipay_list_bg = 2131230740;
    public static final int ipos_minipay_list_divider = 2131230739;
    public static final int ipos_orange = 2131230727;
    public static final int ipos_pay_blue = 2131230738;
    public static final int ipos_pwd_divider = 2131230754;
    public static final int ipos_red = 2131230733;
    public static final int ipos_string_color = 2131230737;
    public static final int ipos_text_black = 2131230745;
    public static final int ipos_text_blue = 2131230744;
    public static final int ipos_top_black = 2131230743;
    public static final int ipos_transparent = 2131230731;
    public static final int ipos_white = 2131230730;
    /**
     * The _cyber_gtf names use 2131230801 to 2131230811, the top of the range; darkly_cyber_gtf
     * holds the highest id here.
     */
    public static final int list_sel_background_cyber_gtf = 2131230809;
    public static final int list_sel_background_cyber_interface = 2131230776;
    public static final int list_title_cyber_interface = 2131230797;
    public static final int list_touch_cyber_interface = 2131230796;
    public static final int no_click_cyber_interface = 2131230798;
    public static final int radio_button_sel_cyber_interface = 2131230777;
    public static final int text6_cyber_interface = 2131230770;
    public static final int text_background_cyber_gtf = 2131230808;
    public static final int text_background_cyber_interface = 2131230775;
    public static final int text_black_cyber_interface = 2131230784;
    public static final int text_blue_cyber_gtf = 2131230806;
    public static final int text_blue_cyber_interface = 2131230785;
    public static final int text_gray1_cyber_interface = 2131230772;
    public static final int text_gray2_cyber_interface = 2131230773;
    public static final int text_gray_cyber_gtf = 2131230802;
    public static final int text_gray_cyber_interface = 2131230769;
    public static final int text_hint_gray_cyber_interface = 2131230788;
    public static final int text_left_cyber_gtf = 2131230803;
    public static final int text_list_black_cyber_interface = 2131230783;
    public static final int text_list_gray_cyber_interface = 2131230782;
    public static final int text_merchant_black_cyber_interface = 2131230787;
    public static final int text_orange_cyber_gtf = 2131230805;
    public static final int text_orange_cyber_interface = 2131230786;
    public static final int text_red_cyber_interface = 2131230781;
    public static final int text_secord_cyber_gtf = 2131230804;
    public static final int text_secord_cyber_interface = 2131230771;
    public static final int transparent_cyber_interface = 2131230800;
    public static final int view_background_cyber_interface = 2131230789;
    /**
     * white, at 2131230774, is a separate id from ipos_white at 2131230730 and from
     * white_cyber_electronic, white_cyber_gtf and white_cyber_interface, so each name resolves on
     * its own.
     */
    public static final int white = 2131230774;
    public static final int white_cyber_electronic = 2131230762;
    public static final int white_cyber_gtf = 2131230807;
    public static final int white_cyber_interface = 2131230779;
}
