/*
 * Assigns each named animation resource a fixed int id; the eight ids are distinct, lie between
 * 2130968578 and 2130968588, and are constants copied into callers when they compile.
 */
package com.pelvotix.gtf;

public final class R$anim {
    public static final int cyber_electronic_loading = 2130968578;
    public static final int cyber_electronic_tip = 2130968579;
    public static final int cyber_interface_tip = 2130968580;
    public static final int ipos_cycle_7 = 2130968582;
    public static final int ipos_shake = 2130968583;
    public static final int lottery_fade_in = 2130968584;
    public static final int lottery_fade_out = 2130968585;
    public static final int tip_cyber_gtf = 2130968588;
}
