/*
 * Context-available callback whose work depends on kind. Kind 0 restores the owner's delegate from
 * the state saved under "androidx:appcompat"; any other kind casts the owner to HostScreen and
 * calls onContextReady.
 */
package app.support;

import contextaware.ContextAvailableListener;

import savedstate.StateRegistry;

import screens.HostScreen;

public final class DispatchRunnable implements ContextAvailableListener {
    public final int kind;
    public final SupportHost owner;

    public DispatchRunnable(SupportHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable() {
        switch (this.kind) {
            case 0:
                SupportHost host = this.owner;
                ViewModelComponentBase delegate = host.getDelegate();
                // beforeRestore and afterRestore wrap the state consumption, so the delegate sees
                // both sides of the restore.
                delegate.beforeRestore();
                ((StateRegistry) host.savedStateController.registry).consumeRestoredState("androidx:appcompat");
                delegate.afterRestore();
                break;
            default:
                ((HostScreen) this.owner).onContextReady();
                break;
        }
    }
}
