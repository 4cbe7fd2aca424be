/*
 * Holds an immutable snapshot of the torch picker screen. It records the sentence chunk being
 * edited, enable flags for the enabled, undo, reset and off controls, and label lists for
 * durations, presets and intensities. It also holds the chosen pattern and two display flags.
 * Changes go through copy, which uses a bitmask to choose which fields keep their current values.
 * equals and hashCode cover all eleven fields, so states with equal contents are interchangeable.
 */
package ui.create.torch;

import androidx.core.view.NIW.QhTylwCgFMe;
import androidx.navigation.fragment.nJ.njKnnpeRFGJCcY;

import com.solvino.buzzkill.utils.TorchPattern;
import com.solvino.buzzkill.utils.sentences.SentenceChunk;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import lg.qWJ.FxJLQ;

import ya.Dicj.XYpcblUG;

public final class TorchPickerState {

    public final SentenceChunk chunk;
    public final boolean enabled;
    public final boolean undoEnabled;
    public final boolean resetEnabled;
    public final boolean offEnabled;
    public final List<String> durationOptions;
    public final List<String> presetOptions;
    public final List<String> intensityOptions;
    public final TorchPattern pattern;
    public final boolean highlightOnButton;
    public final boolean intensityEnabled;

    public TorchPickerState(SentenceChunk chunk, boolean enabled, boolean undoEnabled, boolean resetEnabled,
                            boolean offEnabled, List<String> durationOptions, List<String> presetOptions,
                            List<String> intensityOptions, TorchPattern pattern, boolean highlightOnButton,
                            boolean intensityEnabled) {
        // Only the three lists are checked here; chunk and pattern may be null through this
        // constructor, although copy rejects a null pattern.
        Intrinsics.checkNotNullParameter(durationOptions, "durationOptions");
        Intrinsics.checkNotNullParameter(presetOptions, "presetOptions");
        Intrinsics.checkNotNullParameter(intensityOptions, "intensityOptions");
        this.chunk = chunk;
        this.enabled = enabled;
        this.undoEnabled = undoEnabled;
        this.resetEnabled = resetEnabled;
        this.offEnabled = offEnabled;
        this.durationOptions = durationOptions;
        this.presetOptions = presetOptions;
        this.intensityOptions = intensityOptions;
        this.pattern = pattern;
        this.highlightOnButton = highlightOnButton;
        this.intensityEnabled = intensityEnabled;
    }

    // Each set bit in mask keeps the current state's value for that position instead of the argument
    public static TorchPickerState copy(TorchPickerState torchPickerState, boolean enabled, boolean undoEnabled,
            boolean resetEnabled, boolean offEnabled, ArrayList durationOptions, List presetOptions, List intensityOptions,
            TorchPattern pattern, boolean highlightOnButton, boolean intensityEnabled, int mask) {
        // The chunk always comes from the source state, so no argument and no mask bit can change
        // it, and bit 1 has no effect.
        SentenceChunk sentenceChunk = torchPickerState.chunk;
        // Example: mask 799 is 512+256+16+8+4+2+1, so the copy keeps enabled, undo, reset, off,
        // pattern and highlight from the source and takes the three lists and intensityEnabled
        // from the arguments; a null pattern argument is then harmless.
        boolean newEnabled = (mask & 2) != 0 ? torchPickerState.enabled : enabled;
        boolean newUndoEnabled = (mask & 4) != 0 ? torchPickerState.undoEnabled : undoEnabled;
        boolean newResetEnabled = (mask & 8) != 0 ? torchPickerState.resetEnabled : resetEnabled;
        boolean newOffEnabled = (mask & 16) != 0 ? torchPickerState.offEnabled : offEnabled;
        List newDurationOptions = (mask & 32) != 0 ? torchPickerState.durationOptions : durationOptions;
        List newPresetOptions = (mask & 64) != 0 ? torchPickerState.presetOptions : presetOptions;
        List newIntensityOptions = (mask & 128) != 0 ? torchPickerState.intensityOptions : intensityOptions;
        TorchPattern newPattern = (mask & 256) != 0 ? torchPickerState.pattern : pattern;
        boolean newHighlightOnButton = (mask & 512) != 0 ? torchPickerState.highlightOnButton : highlightOnButton;
        boolean newIntensityEnabled = (mask & 1024) != 0 ? torchPickerState.intensityEnabled : intensityEnabled;
        torchPickerState.getClass();
        // The checks run on the merged values, so a null argument passes when its mask bit keeps
        // the source value, but a null that survives the merge throws here.
        Intrinsics.checkNotNullParameter(newDurationOptions, XYpcblUG.UBnC);
        Intrinsics.checkNotNullParameter(newPresetOptions, "presetOptions");
        Intrinsics.checkNotNullParameter(newIntensityOptions, QhTylwCgFMe.nGkYeHvBFfD);
        Intrinsics.checkNotNullParameter(newPattern, njKnnpeRFGJCcY.nDZMN);
        // Always a new object; the source state is left unchanged.
        return new TorchPickerState(sentenceChunk, newEnabled, newUndoEnabled, newResetEnabled, newOffEnabled,
                newDurationOptions, newPresetOptions, newIntensityOptions, newPattern, newHighlightOnButton,
                newIntensityEnabled);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut first, then the type test, then the fields in declaration order,
        // stopping at the first difference.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TorchPickerState)) {
            return false;
        }
        TorchPickerState torchPickerState = (TorchPickerState) obj;
        // areEqual treats two nulls as equal and otherwise uses equals, so lists compare by
        // content and a null chunk matches only another null chunk.
        if (!Intrinsics.areEqual(this.chunk, torchPickerState.chunk)) {
            return false;
        }
        if (this.enabled != torchPickerState.enabled) {
            return false;
        }
        if (this.undoEnabled != torchPickerState.undoEnabled) {
            return false;
        }
        if (this.resetEnabled != torchPickerState.resetEnabled) {
            return false;
        }
        if (this.offEnabled != torchPickerState.offEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationOptions, torchPickerState.durationOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.presetOptions, torchPickerState.presetOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intensityOptions, torchPickerState.intensityOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pattern, torchPickerState.pattern)) {
            return false;
        }
        if (this.highlightOnButton != torchPickerState.highlightOnButton) {
            return false;
        }
        return this.intensityEnabled == torchPickerState.intensityEnabled;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields equals compares, so equal states get equal hashes; nulls
        // contribute 0 and booleans are boxed.
        return java.util.Objects.hash(this.chunk, this.enabled, this.undoEnabled, this.resetEnabled, this.offEnabled, this.durationOptions, this.presetOptions, this.intensityOptions, this.pattern, this.highlightOnButton, this.intensityEnabled);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, with lists rendered by their own toString.
        StringBuilder sb2 = new StringBuilder("TorchPickerState(chunk=");
        sb2.append(this.chunk);
        sb2.append(FxJLQ.aCiB);
        sb2.append(this.enabled);
        sb2.append(", undoEnabled=");
        sb2.append(this.undoEnabled);
        sb2.append(", resetEnabled=");
        sb2.append(this.resetEnabled);
        sb2.append(", offEnabled=");
        sb2.append(this.offEnabled);
        sb2.append(", durationOptions=");
        sb2.append(this.durationOptions);
        sb2.append(", presetOptions=");
        sb2.append(this.presetOptions);
        sb2.append(", intensityOptions=");
        sb2.append(this.intensityOptions);
        sb2.append(", pattern=");
        sb2.append(this.pattern);
        sb2.append(", highlightOnButton=");
        sb2.append(this.highlightOnButton);
        sb2.append(", intensityEnabled=");
        sb2.append(this.intensityEnabled);
        return sb2.append(')').toString();
    }
}
