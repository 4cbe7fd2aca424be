/*
 * Holds one row of the app picker as an immutable value: package name, display name, optional
 * icon, a color attribute for text drawn on the icon, and a selection flag. Variants are made
 * through copy$default instead of by mutation. equals and hashCode cover all five fields, so two
 * items built from the same data compare equal and hash alike.
 */
package com.solvino.buzzkill.ui.create.apps;

import com.solvino.buzzkill.plugins.keep.GpVf.ASWSQA;
import com.solvino.buzzkill.data.model.PackageName;

import icons.ImageSource;

import kotlin.jvm.internal.Intrinsics;

import nc.WMP.MnmayiLd;

public final class AppPickerAppItem {
    public final ImageSource icon;
    public final String name;
    public final String packageName;
    public final int textOnIconColorAttr;
    public final boolean selected;

    /**
     * Package name and name must be non-null, or checkNotNullParameter throws; icon is not checked
     * and may be null.
     */
    public AppPickerAppItem(String packageName, String name, ImageSource icon, int textOnIconColorAttr, boolean selected) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(name, "name");
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
        this.textOnIconColorAttr = textOnIconColorAttr;
        this.selected = selected;
    }

    /**
     * A set mask bit keeps the old value: 4 for icon, 8 for the color attribute, 16 for selected.
     * Package name and name always come from the source item. For mask 20 (4 + 16), the copy keeps
     * the icon and the selection and takes the passed color attribute.
     */
    public static AppPickerAppItem copy$default(AppPickerAppItem appPickerAppItem, ImageSource icon, int textOnIconColorAttr, boolean selected, int mask) {
        String newPackageName = appPickerAppItem.packageName;
        String newName = appPickerAppItem.name;
        ImageSource newIcon = (mask & 4) != 0 ? appPickerAppItem.icon : icon;
        int newTextOnIconColorAttr = (mask & 8) != 0 ? appPickerAppItem.textOnIconColorAttr : textOnIconColorAttr;
        boolean newSelected = (mask & 16) != 0 ? appPickerAppItem.selected : selected;
        Intrinsics.checkNotNullParameter(newPackageName, "packageName");
        Intrinsics.checkNotNullParameter(newName, ASWSQA.UnYlvHbIRB);
        // Icon is nullable, as in the constructor.
        return new AppPickerAppItem(newPackageName, newName, newIcon, newTextOnIconColorAttr, newSelected);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppPickerAppItem)) {
            return false;
        }
        AppPickerAppItem appPickerAppItem = (AppPickerAppItem) other;
        // Intrinsics.areEqual accepts nulls, so two items whose icons are both null still match on
        // that field.
        return Intrinsics.areEqual(this.packageName, appPickerAppItem.packageName) && Intrinsics.areEqual(this.name, appPickerAppItem.name) && Intrinsics.areEqual(this.icon, appPickerAppItem.icon) && this.textOnIconColorAttr == appPickerAppItem.textOnIconColorAttr && this.selected == appPickerAppItem.selected;
    }

    @Override
    public final int hashCode() {
        // A null icon hashes as 0.
        return Boolean.hashCode(this.selected) + (Integer.hashCode(this.textOnIconColorAttr) + ((this.icon == null ? 0 : this.icon.hashCode()) + (this.packageName.hashCode() * 31 + this.name.hashCode()) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // The package name is wrapped by PackageName.of before it is appended, so its text form
        // comes from that type rather than from the raw string.
        return new StringBuilder(MnmayiLd.ALlzISNhAFrR)
                .append((Object) PackageName.of(this.packageName)).append(", name=").append(this.name)
                .append(", icon=").append(this.icon).append(", textOnIconColorAttr=").append(this.textOnIconColorAttr)
                .append(", selected=").append(this.selected).append(')').toString();
    }
}
