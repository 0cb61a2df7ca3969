/*
 * Menu resource ID constants; cyber_electronic_start also names a layout, whose value differs.
 */
package com.pelvotix.transfer_accounts;

public final class R$menu {
    public static final int cyber_electronic_start = 0x7f0e0000;
    public static final int ipos_main = 0x7f0e0001;
    public static final int main_cyber_gtf = 0x7f0e0002;
    public static final int start = 0x7f0e0003;
}
