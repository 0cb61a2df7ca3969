/*
 * Holds two int constants, lottery_config and off_host_aid_list, as fixed identifiers.
 */
package com.cmcc.wallet;

public final class R$xml
{
  public static final int lottery_config = 2131034112;
  public static final int off_host_aid_list = 2131034113;
}
