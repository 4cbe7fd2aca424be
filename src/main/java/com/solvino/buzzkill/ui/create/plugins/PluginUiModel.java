/*
 * Immutable UI row for one plugin: its key, icon, title and description, selection state, the
 * Plugin payload it stands for, an experimental flag and a color. Equality covers every field, and
 * toString lists each one by name.
 */
package com.solvino.buzzkill.ui.create.plugins;

import android.graphics.drawable.Drawable;

import com.solvino.buzzkill.plugins.Plugin;
import com.solvino.buzzkill.utils.holder.StringHolder;

import mg.BYM.XjJgF;

/**
 * A plugin data class for the UI.
 */
public final class PluginUiModel {

  public final String key;
  public final Drawable icon;
  public final StringHolder title;
  public final StringHolder description;
  public final boolean selected;
  /**
   * The Plugin instance behind this row, kept so a chosen row can be mapped back to it.
   */
  public final Plugin<?> payload;
  public final boolean experimental;
  public final int color;

  /**
   * Nothing is null-checked here, yet equals calls equals on key, icon, title, description and
   * payload, so those must be non-null on the instance equals is called on.
   */
  public PluginUiModel(String key, Drawable icon, StringHolder title, StringHolder description, boolean selected, Plugin<?> payload, boolean experimental, int color) {
    this.key = key;
    this.icon = icon;
    this.title = title;
    this.description = description;
    this.selected = selected;
    this.payload = payload;
    this.experimental = experimental;
    this.color = color;
  }

  public final boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof PluginUiModel)) return false;
    PluginUiModel pluginUiModel = (PluginUiModel) object;
    // Fields are compared in declaration order, and the first mismatch returns false.
    if (!this.key.equals(pluginUiModel.key)) return false;
    if (!this.icon.equals(pluginUiModel.icon)) return false;
    if (!this.title.equals(pluginUiModel.title)) return false;
    if (!this.description.equals(pluginUiModel.description)) return false;
    if (this.selected != pluginUiModel.selected) return false;
    if (!this.payload.equals(pluginUiModel.payload)) return false;
    if (this.experimental != pluginUiModel.experimental) return false;
    if (this.color != pluginUiModel.color) return false;
    return true;
  }

  public final int hashCode() {
    // Folds key, icon, title, description, selected, payload, experimental and color, in that
    // order, with multiplier 31.
    return java.util.Objects.hash(this.key, this.icon, this.title, this.description, this.selected, this.payload, this.experimental, this.color);
  }

  public final String toString() {
    // Starts from a prefix held in a static field. Each field then follows as ", name=value", and
    // the text closes with ')'.
    StringBuilder stringBuilder = new StringBuilder(XjJgF.SEeICTtKVzWMn);
    stringBuilder.append(this.key);
    stringBuilder.append(", icon=");
    stringBuilder.append(this.icon);
    stringBuilder.append(", title=");
    stringBuilder.append(this.title);
    stringBuilder.append(", description=");
    stringBuilder.append(this.description);
    stringBuilder.append(", selected=");
    stringBuilder.append(this.selected);
    stringBuilder.append(", payload=");
    stringBuilder.append(this.payload);
    stringBuilder.append(", experimental=");
    stringBuilder.append(this.experimental);
    stringBuilder.append(", color=");
    stringBuilder.append(this.color);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }

}
