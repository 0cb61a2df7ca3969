/*
 * Array resource IDs; name order differs from ID order, spiner_value being lowest.
 */
package com.pelvotix.transfer_accounts;

public final class R$array {
  public static final int spiner_discount=0x7f0a0001;
  public static final int spiner_useful_date=0x7f0a0002;
  public static final int spiner_value=0x7f0a0000;
}
