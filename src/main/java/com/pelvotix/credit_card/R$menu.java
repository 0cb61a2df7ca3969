/*
 * Holds int IDs of menu resources, as MenuInflater.inflate takes them.
 */
package com.pelvotix.credit_card;

/**
 * 请不要修改此文件 自动生成由 aapt
 */
public final class R$menu {
    public static final int cyber_electronic_start = 0x7f0e0000;
    public static final int ipos_main = 0x7f0e0001;
    public static final int start = 0x7f0e0003;
}
