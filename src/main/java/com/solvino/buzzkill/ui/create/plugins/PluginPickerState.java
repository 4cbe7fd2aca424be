/*
 * Immutable state of the plugin picker: the sentence chunk, whether the button is enabled, and the
 * plugin groups. Equality and hashing go field by field.
 */
package com.solvino.buzzkill.ui.create.plugins;

import com.solvino.buzzkill.utils.sentences.SentenceChunk;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/** The state for the plugin picker screen. */
public final class PluginPickerState {

  public final SentenceChunk chunk;
  public final boolean buttonEnabled;
  /**
   * groups is the only field checked non-null, and hashCode calls groups.hashCode() directly.
   */
  public final List<PluginGroupUiModel> groups;

  public PluginPickerState(SentenceChunk chunk, boolean buttonEnabled, List<PluginGroupUiModel> groups) {
    // chunk is not null-checked here; hashCode treats a null chunk as 0.
    Intrinsics.checkNotNullParameter(groups, "groups");
    this.chunk = chunk;
    this.buttonEnabled = buttonEnabled;
    this.groups = groups;
  }

  public final boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof PluginPickerState)) return false;
    PluginPickerState other = (PluginPickerState) object;
    // Intrinsics.areEqual is null-safe, so two states with null chunks compare equal here.
    if (!Intrinsics.areEqual(this.chunk, other.chunk)) return false;
    if (this.buttonEnabled != other.buttonEnabled) return false;
    if (!Intrinsics.areEqual(this.groups, other.groups)) return false;
    return true;
  }

  public final int hashCode() {
    // Equal to (chunkHash·31 + hash(buttonEnabled))·31 + groups.hashCode(). Example: null chunk,
    // enabled (1231), empty groups (1): 1231·31 + 1 = 38162.
    return this.groups.hashCode() + ((this.chunk == null ? 0 : this.chunk.hashCode()) * 31 + Boolean.hashCode(this.buttonEnabled)) * 31;
  }

  public final String toString() {
    return "PluginPickerState(chunk=" + this.chunk + ", buttonEnabled=" + this.buttonEnabled + ", groups=" + this.groups + ")";
  }
}
