/*
 * Holds one immutable group of plugin rows for the picker, made of a color, a title, its
 * PluginUiModel list and a collapsed flag, compared by value.
 */
package com.solvino.buzzkill.ui.create.plugins;


import com.solvino.buzzkill.utils.holder.StringHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * A plugin group data class for the UI.
 */
public final class PluginGroupUiModel {

  public final int color;
  public final StringHolder title;
  public final List<PluginUiModel> plugins;
  /**
   * Part of equality, so toggling collapse yields a model unequal to the old one.
   */
  public final boolean collapsed;

  public PluginGroupUiModel(int color, StringHolder title, List<PluginUiModel> plugins, boolean collapsed) {
    // Only plugins is null-checked. title may be null, and equals and hashCode both tolerate that.
    Intrinsics.checkNotNullParameter(plugins, "plugins");
    this.color = color;
    this.title = title;
    this.plugins = plugins;
    this.collapsed = collapsed;
  }

  public final boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof PluginGroupUiModel)) return false;
    PluginGroupUiModel other = (PluginGroupUiModel) object;
    if (this.color != other.color) return false;
    if (!Intrinsics.areEqual(this.title, other.title)) return false;
    if (!Intrinsics.areEqual(this.plugins, other.plugins)) return false;
    if (this.collapsed != other.collapsed) return false;
    return true;
  }

  public final int hashCode() {
    // Equal to (((color·31 + hash(title))·31 + plugins.hashCode())·31) + hash(collapsed). Example:
    // color 0, null title, empty list (hash 1), not collapsed (1237): ((0+0)·31+1)·31 + 1237 = 31
    // + 1237 = 1268.
    return Boolean.hashCode(this.collapsed) + ((Integer.hashCode(this.color) * 31 + java.util.Objects.hashCode(this.title)) * 31 + this.plugins.hashCode()) * 31;
  }

  public final String toString() {
    return new StringBuilder("PluginGroupUIModel(color=").append(this.color).append(", title=").append(this.title).append(", plugins=").append(this.plugins).append(", collapsed=").append(this.collapsed).append(')').toString();
  }
}
