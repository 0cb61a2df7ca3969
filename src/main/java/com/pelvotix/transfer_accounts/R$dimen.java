/*
 * Maps dimension resource names to integer IDs beginning 0x7f09, used wherever layouts or code
 * request margins and sizes by ID. Like the other resource ID classes here, entries are sorted by
 * name rather than by value.
 */
package com.pelvotix.transfer_accounts;

public final class R$dimen {
  /**
   * The unprefixed and _cyber_gtf margin names hold 0x7f090026 to 0x7f090029, the top of the
   * range, and are distinct from the ipos_ margins.
   */
  public static final int activity_horizontal_margin=0x7f090026;
  public static final int activity_horizontal_margin_cyber_gtf=0x7f090028;
  public static final int activity_vertical_margin=0x7f090027;
  public static final int activity_vertical_margin_cyber_gtf=0x7f090029;
  /**
   * cyber_electronic_ dimensions use 0x7f090021 to 0x7f090025, just below those.
   */
  public static final int cyber_electronic_activity_button_edittext_high=0x7f090024;
  public static final int cyber_electronic_activity_margin_left_right=0x7f090021;
  public static final int cyber_electronic_activity_margin_top_bottom=0x7f090022;
  public static final int cyber_electronic_activity_title_high=0x7f090023;
  public static final int cyber_electronic_activity_title_textsize=0x7f090025;
  public static final int ipos_activity_horizontal_margin=0x7f090000;
  public static final int ipos_activity_vertical_margin=0x7f090001;
  /**
   * Name sorting is character by character, so ipos_margin_100_dp precedes ipos_margin_10_dp ('0'
   * before '_'); the numbers in the names do not order the IDs either, as 100_dp is 0x7f09001d and
   * 10_dp is 0x7f090009.
   */
  public static final int ipos_margin_100_dp=0x7f09001d;
  public static final int ipos_margin_10_dp=0x7f090009;
  public static final int ipos_margin_12_dp=0x7f09000a;
  public static final int ipos_margin_14_dp=0x7f09000b;
  public static final int ipos_margin_15_dp=0x7f09000c;
  public static final int ipos_margin_16_dp=0x7f09000d;
  /**
   * ipos_margin_18_dp, 42_dp and 43_dp hold 0x7f09001e to 0x7f090020, after 100_dp, so IDs rise
   * with size only among the other ipos_margin_ fields.
   */
  public static final int ipos_margin_18_dp=0x7f09001e;
  public static final int ipos_margin_1_dp=0x7f090002;
  public static final int ipos_margin_20_dp=0x7f09000e;
  public static final int ipos_margin_21_dp=0x7f09000f;
  public static final int ipos_margin_22_dp=0x7f090010;
  public static final int ipos_margin_23_dp=0x7f090011;
  public static final int ipos_margin_25_dp=0x7f090012;
  public static final int ipos_margin_2_dp=0x7f090003;
  public static final int ipos_margin_30_dp=0x7f090013;
  public static final int ipos_margin_32_dp=0x7f090014;
  public static final int ipos_margin_33_dp=0x7f090015;
  public static final int ipos_margin_35_dp=0x7f090016;
  public static final int ipos_margin_38_dp=0x7f090017;
  public static final int ipos_margin_3_dp=0x7f090004;
  public static final int ipos_margin_40_dp=0x7f090018;
  public static final int ipos_margin_42_dp=0x7f09001f;
  public static final int ipos_margin_43_dp=0x7f090020;
  public static final int ipos_margin_48_dp=0x7f090019;
  public static final int ipos_margin_4_dp=0x7f090005;
  public static final int ipos_margin_50_dp=0x7f09001a;
  public static final int ipos_margin_5_dp=0x7f090006;
  public static final int ipos_margin_6_dp=0x7f090007;
  public static final int ipos_margin_70_dp=0x7f09001b;
  public static final int ipos_margin_80_dp=0x7f09001c;
  public static final int ipos_margin_8_dp=0x7f090008;
}
