/*
 * Defines one-shot commands for the create screen, one subclass per thing to do: dismiss, do
 * nothing, launch an Intent, show a toast, show the location-permission dialog, or open a picker
 * for a SentenceChunk. Most pickers carry the chunk they edit, and some also carry the current
 * value to pre-select. Dismiss and Empty are singletons without equals, so they compare by
 * identity. Each other subclass has equals, hashCode and toString over its fields, so two actions
 * with the same fields compare equal. Consumers such as TextPickerCallback check or cast to the
 * concrete subclass to read its fields.
 */
package com.solvino.buzzkill.ui.create;

import android.content.Intent;
import android.net.Uri;

import b1.cA.SOKovKqwwtDA;

import com.solvino.buzzkill.utils.sentences.ChunkSelectorType;
import com.solvino.buzzkill.utils.sentences.SentenceChunk;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalTime;

import xf.GEZe.PTLlIejw;

import ya.Dicj.XYpcblUG;

/**
 * Has no members of its own, so a handler can tell actions apart only by their concrete nested
 * type.
 */
public abstract class CreateAction {

    public static final class Dismiss extends CreateAction {

        /**
         * Dismiss does not override equals, and its implicit constructor is public, so a new
         * Dismiss() would not equal this shared instance; always use INSTANCE.
         */
        public static final Dismiss INSTANCE = new Dismiss();
    }

    public static final class Empty extends CreateAction {

        /**
         * Same rule as Dismiss: comparisons are by identity, so only INSTANCE matches INSTANCE.
         */
        public static final Empty INSTANCE = new Empty();
    }

    public static final class OpenActivityIntent extends CreateAction {

        /**
         * The constructor does not check for null, but hashCode calls intent.hashCode(), so a null
         * intent makes hashing this action throw NullPointerException.
         */
        public final Intent intent;

        public OpenActivityIntent(Intent intent) {
            this.intent = intent;
        }

        /**
         * Two actions are equal when their intents are equal under Intrinsics.areEqual, which is
         * null-safe and otherwise defers to the intent's own equals.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof OpenActivityIntent) {
                OpenActivityIntent openActivityIntent = (OpenActivityIntent) obj;
                if (Intrinsics.areEqual(this.intent, openActivityIntent.intent)) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            return this.intent.hashCode();
        }

        public final String toString() {
            return "OpenActivityIntent(intent=" + this.intent + ")";
        }
    }

    /**
     * Asks for the app picker for one chunk; the chunk is the only state, so equality and hashing
     * depend on it alone.
     */
    public static final class OpenAppPicker extends CreateAction {

        public final SentenceChunk chunk;

        public OpenAppPicker(SentenceChunk sentenceChunk) {
            // Rejects a null chunk at once, so equals and hashCode can use the field without a
            // null check.
            Intrinsics.checkNotNullParameter(sentenceChunk, "chunk");
            this.chunk = sentenceChunk;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof OpenAppPicker) {
                OpenAppPicker openAppPicker = (OpenAppPicker) obj;
                if (Intrinsics.areEqual(this.chunk, openAppPicker.chunk)) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            return this.chunk.hashCode();
        }

        public final String toString() {
            return "OpenAppPicker(chunk=" + this.chunk + ")";
        }
    }

    public static final class SelectChunk extends CreateAction {

        public final SentenceChunk chunk;

        public SelectChunk(SentenceChunk sentenceChunk) {
            // Fails fast on a null chunk like the other constructors; the parameter name in the
            // exception comes from a constant kept elsewhere.
            Intrinsics.checkNotNullParameter(sentenceChunk, XYpcblUG.cIAjaMkiTasMigo);
            this.chunk = sentenceChunk;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof SelectChunk) {
                SelectChunk selectChunk = (SelectChunk) obj;
                if (Intrinsics.areEqual(this.chunk, selectChunk.chunk)) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            return this.chunk.hashCode();
        }

        public final String toString() {
            // The opening text comes from a shared constant; this line appends only the chunk and
            // the closing parenthesis.
            return SOKovKqwwtDA.DHWlRrHhKwzyV + this.chunk + ')';
        }
    }

    /**
     * Carries only the chunk to focus, so two FocusChunk actions for equal chunks compare equal.
     */
    public static final class FocusChunk extends CreateAction {

        public final SentenceChunk chunk;

        public FocusChunk(SentenceChunk sentenceChunk) {
            Intrinsics.checkNotNullParameter(sentenceChunk, "chunk");
            this.chunk = sentenceChunk;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof FocusChunk) {
                FocusChunk focusChunk = (FocusChunk) obj;
                if (Intrinsics.areEqual(this.chunk, focusChunk.chunk)) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            return this.chunk.hashCode();
        }

        public final String toString() {
            // As in SelectChunk, the prefix comes from a shared constant, followed by the chunk
            // and a closing parenthesis.
            return SOKovKqwwtDA.EufgR + this.chunk + ')';
        }
    }

    public static final class OpenDurationPicker extends CreateAction {

        public final SentenceChunk chunk;

        /**
         * May be null: the constructor does not check it, and equals and hashCode treat null as a
         * legal value.
         */
        public final Duration duration;

        public OpenDurationPicker(SentenceChunk sentenceChunk, Duration duration) {
            Intrinsics.checkNotNullParameter(sentenceChunk, "chunk");
            this.chunk = sentenceChunk;
            this.duration = duration;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof OpenDurationPicker) {
                OpenDurationPicker openDurationPicker = (OpenDurationPicker) obj;
                // Both the chunk and the possibly null duration must match; areEqual makes two
                // null durations equal.
                if (Intrinsics.areEqual(this.chunk, openDurationPicker.chunk) && Intrinsics.areEqual(this.duration, openDurationPicker.duration)) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            int hashCode = this.chunk.hashCode() * 31;
            Duration duration = this.duration;
            // Folds the fields in order, then adds a fixed term for the allowZero=false that
            // toString reports; there is no field for it, so every instance adds
            // Boolean.hashCode(false), which is 1237. With a chunk hash of 5 and a null duration,
            // (5 * 31 + 0) * 31 + 1237 gives 6042.
            return Boolean.hashCode(false) + ((hashCode + (duration == null ? 0 : duration.hashCode())) * 31);
        }

        public final String toString() {
            // allowZero is always reported as false, matching the fixed term in hashCode.
            return "OpenDurationPicker(chunk=" + this.chunk + ", duration=" + this.duration + ", allowZero=false)";
        }
    }

    /**
     * Opens the keyword picker for a chunk; the chunk is its only field.
     */
    public static final class OpenKeywordPicker extends CreateAction {

        public final SentenceChunk chunk;

        public OpenKeywordPicker(SentenceChunk sentenceChunk) {
            Intrinsics.checkNotNullParameter(sentenceChunk, "chunk");
            this.chunk = sentenceChunk;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof OpenKeywordPicker) {
                OpenKeywordPicker openKeywordPicker = (OpenKeywordPicker) obj;
                if (Intrinsics.areEqual(this.chunk, openKeywordPicker.chunk)) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            return this.chunk.hashCode();
        }

        public final String toString() {
            return "OpenKeywordPicker(chunk=" + this.chunk + ")";
        }
    }

    /**
     * Opens the location picker for a chunk; equality and hashing use the chunk alone.
     */
    public static final class OpenLocationPicker extends CreateAction {

        public final SentenceChunk chunk;

        public OpenLocationPicker(SentenceChunk sentenceChunk) {
            Intrinsics.checkNotNullParameter(sentenceChunk, "chunk");
            this.chunk = sentenceChunk;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof OpenLocationPicker) {
                OpenLocationPicker openLocationPicker = (OpenLocationPicker) obj;
                if (Intrinsics.areEqual(this.chunk, openLocationPicker.chunk)) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            return this.chunk.hashCode();
        }

        public final String toString() {
            return "OpenLocationPicker(chunk=" + this.chunk + ")";
        }
    }

    public static final class OpenOptionPicker extends CreateAction {

        public final SentenceChunk chunk;

        /**
         * Must not be null. List.equals compares elements in order, so the same options in a
         * different order make the actions unequal.
         */
        public final List<ChunkSelectorType.Options.Option> options;

        public OpenOptionPicker(SentenceChunk sentenceChunk, List<ChunkSelectorType.Options.Option> list) {
            Intrinsics.checkNotNullParameter(sentenceChunk, "chunk");
            Intrinsics.checkNotNullParameter(list, "options");
            this.chunk = sentenceChunk;
            // The list is stored by reference, so later changes to the caller's list also change
            // this action's equals and hashCode results.
            this.options = list;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof OpenOptionPicker) {
                OpenOptionPicker openOptionPicker = (OpenOptionPicker) obj;
                if (Intrinsics.areEqual(this.chunk, openOptionPicker.chunk) && Intrinsics.areEqual(this.options, openOptionPicker.options)) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            // The chunk hash is multiplied by 31 and the options hash is added, so swapping which
            // chunk goes with which options changes the result.
            return this.options.hashCode() + (this.chunk.hashCode() * 31);
        }

        public final String toString() {
            return "OpenOptionPicker(chunk=" + this.chunk + ", options=" + this.options + ")";
        }
    }

    /**
     * Opens the plugin picker for a chunk; the chunk is its only field.
     */
    public static final class OpenPluginPicker extends CreateAction {

        public final SentenceChunk chunk;

        public OpenPluginPicker(SentenceChunk sentenceChunk) {
            Intrinsics.checkNotNullParameter(sentenceChunk, "chunk");
            this.chunk = sentenceChunk;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof OpenPluginPicker) {
                OpenPluginPicker openPluginPicker = (OpenPluginPicker) obj;
                if (Intrinsics.areEqual(this.chunk, openPluginPicker.chunk)) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            return this.chunk.hashCode();
        }

        public final String toString() {
            return "OpenPluginPicker(chunk=" + this.chunk + ")";
        }
    }

    /**
     * Opens the schedule picker for a chunk; the chunk is its only field.
     */
    public static final class OpenSchedulePicker extends CreateAction {

        public final SentenceChunk chunk;

        public OpenSchedulePicker(SentenceChunk sentenceChunk) {
            Intrinsics.checkNotNullParameter(sentenceChunk, "chunk");
            this.chunk = sentenceChunk;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof OpenSchedulePicker) {
                OpenSchedulePicker openSchedulePicker = (OpenSchedulePicker) obj;
                if (Intrinsics.areEqual(this.chunk, openSchedulePicker.chunk)) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            return this.chunk.hashCode();
        }

        public final String toString() {
            return "OpenSchedulePicker(chunk=" + this.chunk + ")";
        }
    }

    public static final class OpenSoundPicker extends CreateAction {

        public final SentenceChunk chunk;

        /**
         * Sound to pre-select; may be null, which equals and hashCode both accept.
         */
        public final Uri selected;

        /**
         * Plain flag that also takes part in equality and hashing; nothing in this class reads it
         * in any other way.
         */
        public final boolean toggle;

        public OpenSoundPicker(SentenceChunk sentenceChunk, Uri uri, boolean z) {
            Intrinsics.checkNotNullParameter(sentenceChunk, "chunk");
            this.chunk = sentenceChunk;
            this.selected = uri;
            this.toggle = z;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof OpenSoundPicker) {
                OpenSoundPicker openSoundPicker = (OpenSoundPicker) obj;
                // All three fields must match: chunk and selected by null-safe equality, and
                // toggle by value.
                if (Intrinsics.areEqual(this.chunk, openSoundPicker.chunk) && Intrinsics.areEqual(this.selected, openSoundPicker.selected) && this.toggle == openSoundPicker.toggle) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            int hashCode = this.chunk.hashCode() * 31;
            Uri uri = this.selected;
            // Computed as ((chunk * 31 + selected-or-0) * 31) + toggle hash, with Boolean.hashCode
            // giving 1231 for true and 1237 for false. A chunk hash of 2 and a null uri give 62 *
            // 31 = 1922, plus 1231 or 1237.
            return Boolean.hashCode(this.toggle) + ((hashCode + (uri == null ? 0 : uri.hashCode())) * 31);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("OpenSoundPicker(chunk=");
            sb.append(this.chunk);
            sb.append(", selected=");
            sb.append(this.selected);
            // The separator before the toggle value comes from a shared constant.
            sb.append(PTLlIejw.DeekufVlxrYek);
            return sb.append(this.toggle).append(')').toString();
        }
    }

    public static final class OpenTextPicker extends CreateAction {

        public final SentenceChunk chunk;

        /**
         * Text to pre-fill the picker; null is rejected in the constructor, so hashCode can call
         * text.hashCode() directly.
         */
        public final String text;

        public OpenTextPicker(SentenceChunk sentenceChunk, String str) {
            Intrinsics.checkNotNullParameter(sentenceChunk, "chunk");
            Intrinsics.checkNotNullParameter(str, "text");
            this.chunk = sentenceChunk;
            this.text = str;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof OpenTextPicker) {
                OpenTextPicker openTextPicker = (OpenTextPicker) obj;
                if (Intrinsics.areEqual(this.chunk, openTextPicker.chunk) && Intrinsics.areEqual(this.text, openTextPicker.text)) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            // Computed as chunk * 31 plus the text hash, the same pattern as the other two-field
            // actions.
            return this.text.hashCode() + (this.chunk.hashCode() * 31);
        }

        public final String toString() {
            return "OpenTextPicker(chunk=" + this.chunk + ", text=" + this.text + ')';
        }
    }

    public static final class OpenTimePicker extends CreateAction {

        public final SentenceChunk chunk;

        /**
         * Time to pre-select; may be null, and a null time adds 0 to the hash.
         */
        public final LocalTime selected;

        public OpenTimePicker(SentenceChunk sentenceChunk, LocalTime localTime) {
            Intrinsics.checkNotNullParameter(sentenceChunk, "chunk");
            this.chunk = sentenceChunk;
            this.selected = localTime;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof OpenTimePicker) {
                OpenTimePicker openTimePicker = (OpenTimePicker) obj;
                if (Intrinsics.areEqual(this.chunk, openTimePicker.chunk) && Intrinsics.areEqual(this.selected, openTimePicker.selected)) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            int hashCode = this.chunk.hashCode() * 31;
            LocalTime localTime = this.selected;
            // The last field is added without another * 31 step, unlike OpenDurationPicker and
            // OpenSoundPicker, which add a trailing term.
            return hashCode + (localTime == null ? 0 : localTime.hashCode());
        }

        public final String toString() {
            return "OpenTimePicker(chunk=" + this.chunk + ", selected=" + this.selected + ")";
        }
    }

    /**
     * Opens the torch picker for a chunk; the chunk is its only field.
     */
    public static final class OpenTorchPicker extends CreateAction {

        public final SentenceChunk chunk;

        public OpenTorchPicker(SentenceChunk sentenceChunk) {
            Intrinsics.checkNotNullParameter(sentenceChunk, "chunk");
            this.chunk = sentenceChunk;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof OpenTorchPicker) {
                OpenTorchPicker openTorchPicker = (OpenTorchPicker) obj;
                if (Intrinsics.areEqual(this.chunk, openTorchPicker.chunk)) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            return this.chunk.hashCode();
        }

        public final String toString() {
            return "OpenTorchPicker(chunk=" + this.chunk + ")";
        }
    }

    /**
     * Opens the vibration picker for a chunk; the chunk is its only field.
     */
    public static final class OpenVibrationPicker extends CreateAction {

        public final SentenceChunk chunk;

        public OpenVibrationPicker(SentenceChunk sentenceChunk) {
            Intrinsics.checkNotNullParameter(sentenceChunk, "chunk");
            this.chunk = sentenceChunk;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof OpenVibrationPicker) {
                OpenVibrationPicker openVibrationPicker = (OpenVibrationPicker) obj;
                if (Intrinsics.areEqual(this.chunk, openVibrationPicker.chunk)) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            return this.chunk.hashCode();
        }

        public final String toString() {
            return "OpenVibrationPicker(chunk=" + this.chunk + ")";
        }
    }

    public static final class ShowLocationDialog extends CreateAction {

        public final boolean foregroundEnabled;

        public final boolean backgroundEnabled;

        /**
         * Neither callback class overrides equals, so areEqual here compares them by identity: two
         * dialogs built with separate callback objects never compare equal, even for the same
         * chunk.
         */
        public final RequestLocationPermission onForeground;

        public final RequestBackgroundLocationPermission onBackground;

        /**
         * No argument is null-checked, but hashCode calls hashCode on both callbacks, so both must
         * be non-null.
         */
        public ShowLocationDialog(boolean z, boolean z2, RequestLocationPermission requestLocationPermission, RequestBackgroundLocationPermission requestBackgroundLocationPermission) {
            this.foregroundEnabled = z;
            this.backgroundEnabled = z2;
            this.onForeground = requestLocationPermission;
            this.onBackground = requestBackgroundLocationPermission;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof ShowLocationDialog) {
                ShowLocationDialog showLocationDialog = (ShowLocationDialog) obj;
                if (this.foregroundEnabled == showLocationDialog.foregroundEnabled && this.backgroundEnabled == showLocationDialog.backgroundEnabled && Intrinsics.areEqual(this.onForeground, showLocationDialog.onForeground) && Intrinsics.areEqual(this.onBackground, showLocationDialog.onBackground)) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            // Folds foregroundEnabled, backgroundEnabled, onForeground and onBackground in that
            // order, multiplying by 31 between steps.
            return this.onBackground.hashCode() + ((this.onForeground.hashCode() + (Boolean.hashCode(this.foregroundEnabled) * 31 + Boolean.hashCode(this.backgroundEnabled)) * 31) * 31);
        }

        public final String toString() {
            return "ShowLocationDialog(foregroundEnabled=" + this.foregroundEnabled + ", backgroundEnabled=" + this.backgroundEnabled + ", onForeground=" + this.onForeground + ", onBackground=" + this.onBackground + ")";
        }
    }

    public static final class ShowToast extends CreateAction {

        /**
         * Plain int with no checks; equality and hashing use its value.
         */
        public final int message;

        public ShowToast(int i) {
            this.message = i;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof ShowToast) {
                ShowToast showToast = (ShowToast) obj;
                if (this.message == showToast.message) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            // Integer.hashCode returns the value itself, so the hash of ShowToast(7) is 7.
            return Integer.hashCode(this.message);
        }

        public final String toString() {
            // The printed name is Toast, not the class name ShowToast.
            return new StringBuilder("Toast(message=").append(this.message).append(')').toString();
        }
    }
}
