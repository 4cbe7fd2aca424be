package com.solvino.buzzkill.utils;

public enum Importance {
    IMPORTANT_AUDIBLE(true),
    IMPORTANT_BUT_MUTED(true),
    NOT_IMPORTANT(false);

    /**
     * True for both IMPORTANT_ constants; being muted does not clear it.
     */
    public final boolean important;
    Importance(boolean important) {
        this.important = important;
    }
}
