/*
 * Gives each named dimension resource a fixed int id. The 42 fields use every value from
 * 2131296256 through 2131296297 once, so ids are unique within the class and do not overlap the
 * color ids, which end at 2131230811.
 */
package com.pelvotix.gtf;

public final class R$dimen {
    /**
     * activity_horizontal_margin (2131296294) and ipos_activity_horizontal_margin (2131296256) are
     * distinct ids although their names differ only by prefix.
     */
    public static final int activity_horizontal_margin = 2131296294;
    public static final int activity_horizontal_margin_cyber_gtf = 2131296296;
    public static final int activity_vertical_margin = 2131296295;
    public static final int activity_vertical_margin_cyber_gtf = 2131296297;
    /**
     * The cyber_electronic_ dimensions occupy 2131296289 to 2131296293, right after
     * ipos_margin_43_dp at 2131296288.
     */
    public static final int cyber_electronic_activity_button_edittext_high = 2131296292;
    public static final int cyber_electronic_activity_margin_left_right = 2131296289;
    public static final int cyber_electronic_activity_margin_top_bottom = 2131296290;
    public static final int cyber_electronic_activity_title_high = 2131296291;
    public static final int cyber_electronic_activity_title_textsize = 2131296293;
    public static final int ipos_activity_horizontal_margin = 2131296256;
    public static final int ipos_activity_vertical_margin = 2131296257;
    public static final int ipos_margin_100_dp = 2131296285;
    public static final int ipos_margin_10_dp = 2131296265;
    public static final int ipos_margin_12_dp = 2131296266;
    public static final int ipos_margin_14_dp = 2131296267;
    public static final int ipos_margin_15_dp = 2131296268;
    public static final int ipos_margin_16_dp = 2131296269;
    /**
     * The number in an ipos_margin_ name does not order its id: ipos_margin_18_dp is 2131296286
     * while ipos_margin_16_dp is 2131296269 and ipos_margin_20_dp is 2131296270, so ids must not
     * be derived by arithmetic.
     */
    public static final int ipos_margin_18_dp = 2131296286;
    public static final int ipos_margin_1_dp = 2131296258;
    public static final int ipos_margin_20_dp = 2131296270;
    public static final int ipos_margin_21_dp = 2131296271;
    public static final int ipos_margin_22_dp = 2131296272;
    public static final int ipos_margin_23_dp = 2131296273;
    public static final int ipos_margin_25_dp = 2131296274;
    public static final int ipos_margin_2_dp = 2131296259;
    public static final int ipos_margin_30_dp = 2131296275;
    public static final int ipos_margin_32_dp = 2131296276;
    public static final int ipos_margin_33_dp = 2131296277;
    public static final int ipos_margin_35_dp = 2131296278;
    public static final int ipos_margin_38_dp = 2131296279;
    public static final int ipos_margin_3_dp = 2131296260;
    public static final int ipos_margin_40_dp = 2131296280;
    public static final int ipos_margin_42_dp = 2131296287;
    public static final int ipos_margin_43_dp = 2131296288;
    public static final int ipos_margin_48_dp = 2131296281;
    public static final int ipos_margin_4_dp = 2131296261;
    public static final int ipos_margin_50_dp = 2131296282;
    public static final int ipos_margin_5_dp = 2131296262;
    public static final int ipos_margin_6_dp = 2131296263;
    public static final int ipos_margin_70_dp = 2131296283;
    public static final int ipos_margin_80_dp = 2131296284;
    /**
     * Like every field here this is a compile-time constant, so callers compiled against it keep
     * the old number if it changes.
     */
    public static final int ipos_margin_8_dp = 2131296264;
}
