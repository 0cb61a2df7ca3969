/*
 * Holds int IDs for animation resources, each a compile-time constant of the kind
 * AnimationUtils.loadAnimation takes to build an Animation.
 */
package com.pelvotix.credit_card;

/**
 * 请不要修改此文件 自动生成由 aapt
 */
public final class R$anim {
    public static final int cyber_electronic_loading = 0x7f040002;//加载动画
    public static final int cyber_electronic_tip = 0x7f040003;
    public static final int cyber_interface_tip = 0x7f040004;
    public static final int ipos_cycle_7 = 0x7f040006;
    public static final int ipos_shake = 0x7f040007;//震动
    /**
     * This is a separate ID from lottery_fade_out, so the fade-in and the fade-out can be changed
     * independently.
     */
    public static final int lottery_fade_in = 0x7f040008;
    public static final int lottery_fade_out = 0x7f040009;
}
