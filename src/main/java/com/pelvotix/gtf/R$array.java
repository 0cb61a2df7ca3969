/*
 * Holds int ids for three array resources, 2131361792 to 2131361794.
 */
package com.pelvotix.gtf;

public final class R$array {
    public static final int spiner_discount = 2131361793;
    public static final int spiner_useful_date = 2131361794;
    public static final int spiner_value = 2131361792;
}
