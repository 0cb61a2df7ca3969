package com.cmcc.wallet;

/**
 * The class of anim.
 *
 */
public final class R$anim {

    /**
     * The anim_dialog_hide.
     */
    public static final int anim_dialog_hide = 2130968576;

    /**
     * The anim_dialog_show.
     */
    public static final int anim_dialog_show = 2130968577;

    /**
     * The cyber_electronic_loading.
     */
    public static final int cyber_electronic_loading = 2130968578;

    /**
     * The cyber_electronic_tip.
     */
    public static final int cyber_electronic_tip = 2130968579;

    /**
     * The cyber_interface_tip.
     */
    public static final int cyber_interface_tip = 2130968580;

    /**
     * The cyber_transfer_tip.
     */
    public static final int cyber_transfer_tip = 2130968581;

    /**
     * The ipos_cycle_7.
     */
    public static final int ipos_cycle_7 = 2130968582;

    /**
     * The ipos_shake.
     */
    public static final int ipos_shake = 2130968583;

    /**
     * The lottery_fade_in.
     */
    public static final int lottery_fade_in = 2130968584;

    /**
     * The lottery_fade_out.
     */
    public static final int lottery_fade_out = 2130968585;

    /**
     * The progress_rotate.
     */
    public static final int progress_rotate = 2130968586;

    /**
     * The scale_anim.
     */
    public static final int scale_anim = 2130968587;

    /**
     * The tip_cyber_gtf.
     */
    public static final int tip_cyber_gtf = 2130968588;

    /**
     * The translate_bottom_to_top.
     */
    public static final int translate_bottom_to_top = 2130968589;

    /**
     * The translate_left_to_right.
     */
    public static final int translate_left_to_right = 2130968590;

    /**
     * The translate_right_to_left.
     */
    public static final int translate_right_to_left = 2130968591;

    /**
     * The translate_top_to_bottom.
     */
    public static final int translate_top_to_bottom = 2130968592;

    /**
     * The uni_anim_dialog.
     */
    public static final int uni_anim_dialog = 2130968593;
}
