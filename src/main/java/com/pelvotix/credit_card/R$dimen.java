/*
 * Holds int IDs of dimension resources for margins, heights and text sizes. The number in each
 * ipos_margin_* name is only part of the name; the field is an ID, and the size it names is read
 * at run time, for example through Resources.getDimensionPixelSize, which returns pixels for the
 * current screen. Fields sort by name as text, so ipos_margin_100_dp comes before
 * ipos_margin_10_dp, because the character 0 precedes _.
 */
package com.pelvotix.credit_card;

/**
 * 请不要修改此文件 自动生成由 aapt
 */
public final class R$dimen {
    /**
     * activity_horizontal_margin and ipos_activity_horizontal_margin are separate IDs, so changing
     * one margin resource leaves the other unchanged.
     */
    public static final int activity_horizontal_margin = 0x7f090026;
    public static final int activity_vertical_margin = 0x7f090027;
    public static final int cyber_electronic_activity_button_edittext_high = 0x7f090024;//电子电器页面button和EditText的高度
    public static final int cyber_electronic_activity_margin_left_right = 0x7f090021;
    public static final int cyber_electronic_activity_margin_top_bottom = 0x7f090022;
    public static final int cyber_electronic_activity_title_high = 0x7f090023;
    /**
     * A text size here is still only an ID. Once it is resolved to pixels, TextView.setTextSize
     * needs TypedValue.COMPLEX_UNIT_PX, because the one-argument form treats its number as sp.
     */
    public static final int cyber_electronic_activity_title_textsize = 0x7f090025;
    public static final int ipos_activity_horizontal_margin = 0x7f090000;
    public static final int ipos_activity_vertical_margin = 0x7f090001;
    public static final int ipos_margin_100_dp = 0x7f09001d;//100dp
    public static final int ipos_margin_10_dp = 0x7f090009;//10dp
    public static final int ipos_margin_12_dp = 0x7f09000a;//12dp
    public static final int ipos_margin_14_dp = 0x7f09000b;//14dp
    public static final int ipos_margin_15_dp = 0x7f09000c;//15dp
    public static final int ipos_margin_16_dp = 0x7f09000d;//16dp
    public static final int ipos_margin_18_dp = 0x7f09001e;//18dp
    public static final int ipos_margin_1_dp = 0x7f090002;//1dp
    public static final int ipos_margin_20_dp = 0x7f09000e;//20dp
    public static final int ipos_margin_21_dp = 0x7f09000f;//21dp
    public static final int ipos_margin_22_dp = 0x7f090010;//22dp
    public static final int ipos_margin_23_dp = 0x7f090011;//23dp
    public static final int ipos_margin_25_dp = 0x7f090012;//25dp
    public static final int ipos_margin_2_dp = 0x7f090003;//2dp
    public static final int ipos_margin_30_dp = 0x7f090013;//30dp
    public static final int ipos_margin_32_dp = 0x7f090014;//32dp
    public static final int ipos_margin_33_dp = 0x7f090015;//33dp
    public static final int ipos_margin_35_dp = 0x7f090016;//35dp
    public static final int ipos_margin_38_dp = 0x7f090017;//38dp
    public static final int ipos_margin_3_dp = 0x7f090004;//3dp
    public static final int ipos_margin_40_dp = 0x7f090018;//40dp
    public static final int ipos_margin_42_dp = 0x7f09001f;//42dp
    public static final int ipos_margin_43_dp = 0x7f090020;//43dp
    public static final int ipos_margin_48_dp = 0x7f090019;//48dp
    public static final int ipos_margin_4_dp = 0x7f090005;//4dp
    public static final int ipos_margin_50_dp = 0x7f09001a;//50dp
    public static final int ipos_margin_5_dp = 0x7f090006;//5dp
    public static final int ipos_margin_6_dp = 0x7f090007;//6dp
    public static final int ipos_margin_70_dp = 0x7f09001b;//70dp
    public static final int ipos_margin_80_dp = 0x7f09001c;//80dp
    public static final int ipos_margin_8_dp = 0x7f090008;//8dp
}
