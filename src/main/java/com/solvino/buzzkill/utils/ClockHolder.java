/*
 * Wraps a single Clock in a holder exposed through an immutable public field.
 */
package com.solvino.buzzkill.utils;

import org.threeten.bp.Clock;

/**
 * Holds a [Clock].
 */
public final class ClockHolder {

    public final Clock clock;

    public ClockHolder(Clock clock) {
        this.clock = clock;
    }

}
