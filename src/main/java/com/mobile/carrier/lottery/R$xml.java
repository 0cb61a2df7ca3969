/*
 * Holds the single XML resource ID, 2131034112 (0x7F050000, entry 0), for lottery_config.
 */
package com.mobile.carrier.lottery;

public final class R$xml {
    public static final int lottery_config = 2131034112;
}
