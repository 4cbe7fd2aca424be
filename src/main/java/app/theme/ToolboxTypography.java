/*
 * Pairs a heavy and a regular type family, with value equality, hashing and a readable string
 * built over both.
 */
package app.theme;

import checks.Intrinsics;

public final class ToolboxTypography {

    public final ToolboxTypeFamily heavy;

    public final ToolboxTypeFamily regular;

    public ToolboxTypography(ToolboxTypeFamily heavy, ToolboxTypeFamily regular) {
        this.heavy = heavy;
        this.regular = regular;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ToolboxTypography) {
            ToolboxTypography toolboxTypography = (ToolboxTypography) obj;
            return Intrinsics.areEqual(this.heavy, toolboxTypography.heavy) && Intrinsics.areEqual(this.regular, toolboxTypography.regular);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: with a heavy hash of 2 and a regular hash of 5, the result is 5 + 2 * 31 = 67.
        return this.regular.hashCode() + (this.heavy.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The regular family is printed under the label default.
        return "ToolboxTypography(heavy=" + this.heavy + ", default=" + this.regular + ')';
    }
}
