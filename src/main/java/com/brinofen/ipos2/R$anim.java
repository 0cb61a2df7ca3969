/*
 * Maps two animation resource names to int ids under type byte 0x04.
 */
package com.brinofen.ipos2;

public final class R$anim {
    public static final int ipos_cycle_7 = 0x7f040006;
    public static final int ipos_shake = 0x7f040007;
}
