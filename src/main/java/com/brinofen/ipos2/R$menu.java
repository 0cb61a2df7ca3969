/*
 * Maps the single menu resource name to its int id, type byte 0x0e.
 */
package com.brinofen.ipos2;

public final class R$menu {
    public static final int ipos_main = 0x7f0e0001;
}
