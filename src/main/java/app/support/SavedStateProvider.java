/*
 * Saved-state provider for an activity that returns a new, empty Bundle on each call after
 * touching the activity's delegate.
 */
package app.support;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final AppCompatActivity owner;

    public SavedStateProvider(AppCompatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        // fails fast when the delegate is missing
        this.owner.getDelegate().getClass();
        // Nothing is written into the bundle, so no keys from this provider appear on restore.
        return bundle;
    }
}
