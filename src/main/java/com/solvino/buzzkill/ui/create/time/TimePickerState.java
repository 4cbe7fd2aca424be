/*
 * Immutable state of the time picker screen: the sentence chunk, the button text, the list of
 * TimeListModel rows and the batch-mode title. Equality compares the four fields in order with
 * null-safe checks, and toString names each one.
 */
package com.solvino.buzzkill.ui.create.time;

import com.google.android.gms.internal.wearable.g1_2;
import com.solvino.buzzkill.utils.holder.StringHolder;
import com.solvino.buzzkill.utils.sentences.SentenceChunk;

import app.lambdas.TimeListModel;

import kf.Intrinsics;

import java.util.List;

public final class TimePickerState {
  public final SentenceChunk chunk;
  public final StringHolder buttonText;
  public final List<TimeListModel> models;
  /**
   * Either TimeBlockTitle.None or TimeBlockTitle.Enabled with its spannable title.
   */
  public final TimeBlockTitle batchModeTitle;

  public TimePickerState(SentenceChunk chunk, StringHolder buttonText, List<TimeListModel> models, TimeBlockTitle batchModeTitle) {
    // chunk is the one field left unchecked, although hashCode requires it to be non-null.
    Intrinsics.checkNotNullParameter(buttonText, "buttonText");
    Intrinsics.checkNotNullParameter(models, "models");
    Intrinsics.checkNotNullParameter(batchModeTitle, "batchModeTitle");
    this.chunk = chunk;
    this.buttonText = buttonText;
    this.models = models;
    this.batchModeTitle = batchModeTitle;
  }

  public final boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof TimePickerState)) return false;
    TimePickerState timePickerState = (TimePickerState) object;
    // areEqual is null-safe, so equals works even when chunk is null.
    if (!Intrinsics.areEqual(this.chunk, timePickerState.chunk)) return false;
    if (!Intrinsics.areEqual(this.buttonText, timePickerState.buttonText)) return false;
    if (!Intrinsics.areEqual(this.models, timePickerState.models)) return false;
    if (!Intrinsics.areEqual(this.batchModeTitle, timePickerState.batchModeTitle)) return false;
    return true;
  }

  public final int hashCode() {
    // Calls chunk.hashCode() directly, so hashing requires a non-null chunk. The batchModeTitle
    // hash is added to the value that two helper calls build from that hash, buttonText, models
    // and 31.
    return this.batchModeTitle.hashCode() + g1_2.f(g1_2.g(this.buttonText, this.chunk.hashCode() * 31, 31), this.models, 31);
  }

  public final String toString() {
    return "TimePickerState(chunk=" + this.chunk + ", buttonText=" + this.buttonText + ", models=" + this.models + ", batchModeTitle=" + this.batchModeTitle + ')';
  }
}
