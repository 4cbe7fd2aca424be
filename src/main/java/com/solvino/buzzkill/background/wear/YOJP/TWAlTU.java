package com.solvino.buzzkill.background.wear.YOJP;

/**
 * String holder read by the tree under this name.
 */
public final class TWAlTU {
    public static final String ARiCUqahmG = "layout/fragment_changes_0";

    private TWAlTU() {
    }
}
