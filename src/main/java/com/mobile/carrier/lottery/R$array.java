/*
 * Android array resource ids, type byte 0x0a, entries 0x0000 to 0x0002.
 */
package com.mobile.carrier.lottery;

public final class R$array 
{
	public static final int spiner_value 						= 0x7f0a0000;
	public static final int spiner_discount 					= 0x7f0a0001;
	public static final int spiner_useful_date 					= 0x7f0a0002;
}
