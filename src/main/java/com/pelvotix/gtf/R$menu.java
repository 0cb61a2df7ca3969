/*
 * Holds four menu resource ids, consecutive from 2131623936 to 2131623939 and distinct, so all can
 * serve as case labels together.
 */
package com.pelvotix.gtf;

public final class R$menu {
    public static final int cyber_electronic_start = 2131623936;
    public static final int ipos_main = 2131623937;
    public static final int main_cyber_gtf = 2131623938;
    public static final int start = 2131623939;
}
