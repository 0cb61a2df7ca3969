package com.cmcc.wallet;

/**
 * The class of attr.
 *
 */
public final class R$attr {

    /**
     * The aspect.
     */
    public static final int aspect = 2130771968;

    /**
     * The image.
     */
    public static final int image = 2130771971;

    /**
     * The max.
     */
    public static final int max = 2130771977;

    /**
     * The roundColor.
     */
    public static final int roundColor = 2130771972;

    /**
     * The roundProgressColor.
     */
    public static final int roundProgressColor = 2130771973;

    /**
     * The roundWidth.
     */
    public static final int roundWidth = 2130771974;

    /**
     * The subtitle1.
     */
    public static final int subtitle1 = 2130771970;

    /**
     * The textColor.
     */
    public static final int textColor = 2130771975;

    /**
     * The textCount.
     */
    public static final int textCount = 2130771980;

    /**
     * The text of size .
     */
    public static final int textSize = 2130771976;

    /**
     * The textIsDisplayable.
     */
    public static final int textIsDisplayable = 2130771978;

    /**
     * The style.
     */
    public static final int style = 2130771979;

    /**
     * The title1.
     */
    public static final int title1 = 2130771969;
}
