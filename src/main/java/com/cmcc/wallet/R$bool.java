package com.cmcc.wallet;

/**
 * The class of bool.
 *
 */
public final class R$bool {
    // 分页列表类型 true：grid false：List
    public static final int def_pop_type_is_grid_view = 2131492864;
}
