/*
 * Android menu resource ids, type byte 0x0e, entries 0x00 and 0x01.
 */
package com.mobile.carrier.lottery;

public final class R$menu 
{
    public static final int cyber_electronic_start 				= 0x7f0e0000;
    public static final int ipos_main 							= 0x7f0e0001;
}
