/*
 * Holds Android animation resource ids as int constants; each value packs package byte 0x7f, type
 * byte 0x04 for anim, then a 16-bit entry index.
 */
package com.mobile.carrier.lottery;

public final class R$anim 
{
	public static final int cyber_electronic_loading 				= 0x7f040002;//异步加载动画
	public static final int cyber_electronic_tip 					= 0x7f040003;//提示点击动画

	public static final int ipos_cycle_7 							= 0x7f040006;
	public static final int ipos_shake 								= 0x7f040007;//抖动的时候用到

	public static final int lottery_fade_in                         = 0x7f040008;//彩票启动UI的动画
	public static final int lottery_fade_out                        = 0x7f040009;//彩票启动UI的动画
}
