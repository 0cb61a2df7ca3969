/*
 * Holds int IDs of array resources, resolved to entries at run time.
 */
package com.pelvotix.credit_card;

/**
 * 请不要修改此文件 自动生成由 aapt
 */
public final class R$array {
    public static final int spiner_discount = 0x7f0a0001;
    public static final int spiner_useful_date = 0x7f0a0002;
    public static final int spiner_value = 0x7f0a0000;
}
