/*
 * Holds integer IDs for animation resources, all sharing the prefix 0x7f04, which code passes to
 * resource-loading calls instead of naming the animation files directly.
 */
package com.pelvotix.transfer_accounts;

public final class R$anim {
  public static final int cyber_electronic_loading=0x7f040002;
  public static final int cyber_electronic_tip=0x7f040003;
  public static final int cyber_interface_tip=0x7f040004;
  public static final int cyber_transfer_tip=0x7f040005;
  public static final int ipos_cycle_7=0x7f040006;
  public static final int ipos_shake=0x7f040007;
  public static final int lottery_fade_in=0x7f040008;
  public static final int lottery_fade_out=0x7f040009;
  public static final int tip_cyber_gtf=0x7f04000c;
}
