/*
 * Holds the generated integer resource identifier for the lottery_config XML resource.
 */
package com.pelvotix.gtf;

public final class R$xml {
    public static final int lottery_config = 2131034112;
}
