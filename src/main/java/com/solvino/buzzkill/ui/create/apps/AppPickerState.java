/*
 * Holds the app picker's screen state as an immutable value: a sentence chunk, the button text,
 * the selected, recent and full app lists, a loading flag, a title and a list of integer dropdown
 * options. Updates go through copy$default, which always carries the chunk over and replaces only
 * the chosen fields. equals compares all eight fields, so a copy that keeps every field equals its
 * source.
 */
package com.solvino.buzzkill.ui.create.apps;

import android.text.Spannable;

import androidx.databinding.fUq.JLiGoSAANN;

import com.google.android.gms.internal.wearable.g1_2;
import com.solvino.buzzkill.utils.holder.StringHolder;
import com.solvino.buzzkill.utils.sentences.SentenceChunk;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import v2.GU.sxZzKNbeL;

public final class AppPickerState {
    public final StringHolder buttonText;
    public final SentenceChunk chunk;
    public final List<Integer> dropdownOptions;
    public final List<AppPickerAppItem> recent;
    public final boolean loading;
    public final List<AppPickerAppItem> apps;
    public final List<AppPickerAppItem> selected;
    public final Spannable title;

    /**
     * Button text, the three app lists and the dropdown options must be non-null, or
     * checkNotNullParameter throws; chunk and title are not checked here.
     */
    public AppPickerState(SentenceChunk chunk, StringHolder buttonText, List<AppPickerAppItem> selected, List<AppPickerAppItem> recent, List<AppPickerAppItem> apps, boolean loading, Spannable title, List<Integer> dropdownOptions) {
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Intrinsics.checkNotNullParameter(selected, "selected");
        Intrinsics.checkNotNullParameter(recent, "recent");
        Intrinsics.checkNotNullParameter(apps, "apps");
        Intrinsics.checkNotNullParameter(dropdownOptions, "dropdownOptions");
        this.chunk = chunk;
        this.buttonText = buttonText;
        this.selected = selected;
        this.recent = recent;
        this.apps = apps;
        this.loading = loading;
        this.title = title;
        this.dropdownOptions = dropdownOptions;
    }

    /**
     * A set mask bit keeps the old field: 2 for button text, 4 for selected, 8 for recent, 16 for
     * apps, 32 for loading, 64 for title, 128 for dropdown options. The chunk has no bit and is
     * always kept. loading has no argument, so a clear bit 32 resets it to false. Mask 254 keeps
     * every field, while mask 222 (254 minus 32) keeps everything but sets loading to false.
     */
    public static AppPickerState copy$default(AppPickerState appPickerState, StringHolder buttonText, ArrayList selected, ArrayList recent, ArrayList apps, Spannable title, List dropdownOptions, int mask) {
        SentenceChunk newChunk = appPickerState.chunk;
        StringHolder newButtonText = (mask & 2) != 0 ? appPickerState.buttonText : buttonText;
        List newSelected = (mask & 4) != 0 ? appPickerState.selected : selected;
        List newRecent = (mask & 8) != 0 ? appPickerState.recent : recent;
        List newApps = (mask & 16) != 0 ? appPickerState.apps : apps;
        boolean newLoading = (mask & 32) != 0 ? appPickerState.loading : false;
        Spannable newTitle = (mask & 64) != 0 ? appPickerState.title : title;
        List newDropdownOptions;
        if ((mask & 128) != 0) {
            newDropdownOptions = appPickerState.dropdownOptions;
        } else {
            newDropdownOptions = dropdownOptions;
        }
        Intrinsics.checkNotNullParameter(newButtonText, "buttonText");
        Intrinsics.checkNotNullParameter(newSelected, "selected");
        Intrinsics.checkNotNullParameter(newRecent, "recent");
        Intrinsics.checkNotNullParameter(newApps, "apps");
        // Unlike the constructor, the copy path also requires a non-null title.
        Intrinsics.checkNotNullParameter(newTitle, "title");
        Intrinsics.checkNotNullParameter(newDropdownOptions, "dropdownOptions");
        return new AppPickerState(newChunk, newButtonText, newSelected, newRecent, newApps, newLoading, newTitle, newDropdownOptions);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppPickerState)) {
            return false;
        }
        AppPickerState appPickerState = (AppPickerState) other;
        // Intrinsics.areEqual accepts nulls, so a chunk or title that is null on both sides counts
        // as equal; the list fields compare through their own equals.
        return Intrinsics.areEqual(this.chunk, appPickerState.chunk) && Intrinsics.areEqual(this.buttonText, appPickerState.buttonText) && Intrinsics.areEqual(this.selected, appPickerState.selected) && Intrinsics.areEqual(this.recent, appPickerState.recent) && Intrinsics.areEqual(this.apps, appPickerState.apps) && this.loading == appPickerState.loading && Intrinsics.areEqual(this.title, appPickerState.title) && Intrinsics.areEqual(this.dropdownOptions, appPickerState.dropdownOptions);
    }

    @Override
    public final int hashCode() {
        // A null chunk contributes 0; the remaining fields are folded in through the g1_2 helpers
        // with a factor of 31.
        return this.dropdownOptions.hashCode() + ((this.title.hashCode() + g1_2.e(g1_2.f(g1_2.f(g1_2.f(g1_2.g(this.buttonText, (this.chunk == null ? 0 : this.chunk.hashCode()) * 31, 31), this.selected, 31), this.recent, 31), this.apps, 31), 31, this.loading)) * 31);
    }

    @Override
    public final String toString() {
        // Two of the separators come from string constants, and the other labels are written
        // inline.
        return "AppPickerState(chunk=" + this.chunk + JLiGoSAANN.umCjV + this.buttonText + ", selected=" + this.selected
                + ", recent=" + this.recent + ", apps=" + this.apps + ", loading=" + this.loading + ", title="
                + this.title + sxZzKNbeL.BfncbIHrwZe + this.dropdownOptions + ")";
    }
}
