/*
 * Value holder for seven text styles, from title to label. equals compares every style with
 * Intrinsics.areEqual, hashCode folds them in declaration order with multiplier 31, and toString
 * lists each one by name.
 */
package app.theme;

import checks.Intrinsics;

import helpers.BooleanAppender;

import text.TypeStyle;

public final class ToolboxTypeFamily {

    public final TypeStyle title;

    public final TypeStyle heading;

    public final TypeStyle subheading;

    public final TypeStyle body;

    public final TypeStyle button;

    public final TypeStyle caption;

    public final TypeStyle label;

    /**
     * No null checks are made here, yet hashCode calls hashCode on title and label directly, so
     * those two must be non-null.
     */
    public ToolboxTypeFamily(TypeStyle title, TypeStyle heading, TypeStyle subheading, TypeStyle body, TypeStyle button, TypeStyle caption, TypeStyle label) {
        this.title = title;
        this.heading = heading;
        this.subheading = subheading;
        this.body = body;
        this.button = button;
        this.caption = caption;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolboxTypeFamily)) {
            return false;
        }
        ToolboxTypeFamily toolboxTypeFamily = (ToolboxTypeFamily) obj;
        // All seven styles must match; any unequal one makes the method return false.
        if (Intrinsics.areEqual(this.title, toolboxTypeFamily.title) && Intrinsics.areEqual(this.heading, toolboxTypeFamily.heading) && Intrinsics.areEqual(this.subheading, toolboxTypeFamily.subheading) && Intrinsics.areEqual(this.body, toolboxTypeFamily.body) && Intrinsics.areEqual(this.button, toolboxTypeFamily.button) && Intrinsics.areEqual(this.caption, toolboxTypeFamily.caption) && Intrinsics.areEqual(this.label, toolboxTypeFamily.label)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from title.hashCode() * 31, folds heading through caption with
        // BooleanAppender.hashObject and multiplier 31, and adds label.hashCode() at the end.
        return this.label.hashCode() + BooleanAppender.hashObject(this.caption, BooleanAppender.hashObject(this.button, BooleanAppender.hashObject(this.body, BooleanAppender.hashObject(this.subheading, BooleanAppender.hashObject(this.heading, this.title.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "ToolboxTypeFamily(title=" + this.title + ", heading=" + this.heading + ", subheading=" + this.subheading + ", body=" + this.body + ", button=" + this.button + ", caption=" + this.caption + ", label=" + this.label + ')';
    }
}
