/*
 * Pairs int arrays with index constants: each Name_attr int is a position inside the array called
 * Name. For example, RoundProgressBar[RoundProgressBar_max] is RoundProgressBar[5], which holds
 * 2130771977, and single-entry arrays are read at index 0. Unlike the int fields, the arrays are
 * not compile-time constants, so callers read them at run time.
 */
package com.cmcc.wallet;

public final class R$styleable
{
  public static final int[] AutofitTextView = { 2130771980 };
  public static final int AutofitTextView_textCount = 0;
  public static final int[] LockPatternView = { 2130771968 };
  public static final int LockPatternView_aspect = 0;
  /**
   * The eight RoundProgressBar_ indexes cover 0 to 7 once each, and the array's values rise from
   * 2130771972 to 2130771979.
   */
  public static final int[] RoundProgressBar = { 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979 };
  public static final int RoundProgressBar_max = 5;
  public static final int RoundProgressBar_roundColor = 0;
  public static final int RoundProgressBar_roundProgressColor = 1;
  public static final int RoundProgressBar_roundWidth = 2;
  public static final int RoundProgressBar_style = 7;
  public static final int RoundProgressBar_textColor = 3;
  public static final int RoundProgressBar_textIsDisplayable = 6;
  public static final int RoundProgressBar_textSize = 4;
  /**
   * UIButton_title1, UIButton_subtitle1 and UIButton_image select 2130771969, 2130771970 and
   * 2130771971.
   */
  public static final int[] UIButton = { 2130771969, 2130771970, 2130771971 };
  public static final int UIButton_image = 2;
  public static final int UIButton_subtitle1 = 1;
  public static final int UIButton_title1 = 0;
}
