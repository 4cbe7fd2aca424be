/*
 * Immutable set of theme colours handed down through ColorTheme.localColors. It holds a light/dark
 * flag, four legacy colour groups and eight packed long colour values. Value equality compares the
 * legacy groups with Intrinsics.areEqual and the packed colours with ColorValue.equalsValue.
 */
package app.theme;

import checks.Intrinsics;

import graphics.ColorValue;

import helpers.BooleanAppender;

import resources.strings.EncodedStrings;

public final class ToolboxColors {
    public final LegacyGradient legacyBackground;

    public final LegacyGradient legacyForeground;

    public final BorderColors legacyBorder;

    public final AccentColors legacyAccent;
    /**
     * Packed colour values, compared in equals through ColorValue.equalsValue and hashed as raw
     * longs.
     */
    public final long background;
    public final long backgroundHighlight;
    public final long textSecondary;
    public final long accent;
    public final long textAccent;
    public final long surfaceDefault;
    public final long surfaceHighlight;
    public final long surfaceBorder;

    /**
     * True for a light palette; it is the first field folded into hashCode and the first compared
     * in equals.
     */
    public final boolean isLight;

    /**
     * The constructor rejects null for all four legacy groups, while the boolean and long fields
     * are stored as given.
     */
    public ToolboxColors(boolean isLight, LegacyGradient legacyBackground, LegacyGradient legacyForeground, BorderColors legacyBorder, AccentColors legacyAccent, long background, long backgroundHighlight, long textSecondary, long accent, long textAccent, long surfaceDefault, long surfaceHighlight, long surfaceBorder) {
        Intrinsics.checkNotNullParameter(legacyBackground, "legacyBackground");
        Intrinsics.checkNotNullParameter(legacyForeground, "legacyForeground");
        Intrinsics.checkNotNullParameter(legacyBorder, "legacyBorder");
        Intrinsics.checkNotNullParameter(legacyAccent, "legacyAccent");
        this.isLight = isLight;
        this.legacyBackground = legacyBackground;
        this.legacyForeground = legacyForeground;
        this.legacyBorder = legacyBorder;
        this.legacyAccent = legacyAccent;
        this.background = background;
        this.backgroundHighlight = backgroundHighlight;
        this.textSecondary = textSecondary;
        this.accent = accent;
        this.textAccent = textAccent;
        this.surfaceDefault = surfaceDefault;
        this.surfaceHighlight = surfaceHighlight;
        this.surfaceBorder = surfaceBorder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ToolboxColors) {
            ToolboxColors toolboxColors = (ToolboxColors) obj;
            // Checks the boolean first, then the four legacy groups, then the eight colours; any
            // mismatch ends the chain with false.
            return this.isLight == toolboxColors.isLight && Intrinsics.areEqual(this.legacyBackground, toolboxColors.legacyBackground) && Intrinsics.areEqual(this.legacyForeground, toolboxColors.legacyForeground) && Intrinsics.areEqual(this.legacyBorder, toolboxColors.legacyBorder) && Intrinsics.areEqual(this.legacyAccent, toolboxColors.legacyAccent) && ColorValue.equalsValue(this.background, toolboxColors.background) && ColorValue.equalsValue(this.backgroundHighlight, toolboxColors.backgroundHighlight) && ColorValue.equalsValue(this.textSecondary, toolboxColors.textSecondary) && ColorValue.equalsValue(this.accent, toolboxColors.accent) && ColorValue.equalsValue(this.textAccent, toolboxColors.textAccent) && ColorValue.equalsValue(this.surfaceDefault, toolboxColors.surfaceDefault) && ColorValue.equalsValue(this.surfaceHighlight, toolboxColors.surfaceHighlight) && ColorValue.equalsValue(this.surfaceBorder, toolboxColors.surfaceBorder);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode(isLight) * 31, then adds and multiplies by 31 for
        // legacyBackground, legacyForeground, the border member of legacyBorder and the accent
        // member of legacyAccent, in that order.
        int hashCode = (this.legacyAccent.accent.hashCode() + ((this.legacyBorder.border.hashCode() + ((this.legacyForeground.hashCode() + ((this.legacyBackground.hashCode() + (Boolean.hashCode(this.isLight) * 31)) * 31)) * 31)) * 31)) * 31;
        int colorHash = ColorValue.hashBase;
        // Seven colours are folded in order through BooleanAppender.hashLong with multiplier 31,
        // from background to surfaceHighlight, and Long.hashCode(surfaceBorder) is added last
        // without a further multiply.
        return Long.hashCode(this.surfaceBorder) + BooleanAppender.hashLong(BooleanAppender.hashLong(BooleanAppender.hashLong(BooleanAppender.hashLong(BooleanAppender.hashLong(BooleanAppender.hashLong(BooleanAppender.hashLong(hashCode, 31, this.background), 31, this.backgroundHighlight), 31, this.textSecondary), 31, this.accent), 31, this.textAccent), 31, this.surfaceDefault), 31, this.surfaceHighlight);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ToolboxColors(isLight=");
        sb2.append(this.isLight);
        sb2.append(", legacyBackground=");
        sb2.append(this.legacyBackground);
        sb2.append(", legacyForeground=");
        sb2.append(this.legacyForeground);
        sb2.append(", legacyBorder=");
        sb2.append(this.legacyBorder);
        sb2.append(", legacyAccent=");
        sb2.append(this.legacyAccent);
        sb2.append(", background=");
        // Each appendLong call hands one packed colour and a label string to the shared builder;
        // surfaceBorder is written last through ColorValue.describe, followed by the closing
        // parenthesis.
        BooleanAppender.appendLong(this.background, sb2, ", backgroundHighlight=");
        BooleanAppender.appendLong(this.backgroundHighlight, sb2, EncodedStrings.entryLabel);
        BooleanAppender.appendLong(this.textSecondary, sb2, ", textSecondary=");
        BooleanAppender.appendLong(this.accent, sb2, ", accent=");
        BooleanAppender.appendLong(this.textAccent, sb2, ", textAccent=");
        BooleanAppender.appendLong(this.surfaceDefault, sb2, ", surfaceDefault=");
        BooleanAppender.appendLong(this.surfaceHighlight, sb2, ", surfaceHighlight=");
        sb2.append((Object) ColorValue.describe(this.surfaceBorder));
        sb2.append(')');
        return sb2.toString();
    }
}
