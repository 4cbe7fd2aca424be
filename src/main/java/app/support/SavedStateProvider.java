package app.support;

import android.os.Bundle;

import savedstate.StateRegistry;

public final class SavedStateProvider implements StateRegistry.BundleProvider {
    public final SupportHost owner;

    public SavedStateProvider(SupportHost owner) {
        this.owner = owner;
    }

    @Override
    public final Bundle saveState() {
        // Always returns an empty bundle; nothing from the delegate is written into it.
        Bundle bundle = new Bundle();
        // fails fast when the delegate is missing
        this.owner.getDelegate().getClass();
        return bundle;
    }
}
