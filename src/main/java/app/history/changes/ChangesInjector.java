/*
 * Contract that InjectableChangesFragment casts its component to for injecting a ChangesFragment.
 */
package app.history.changes;

import com.solvino.buzzkill.ui.history.changes.ChangesFragment;

public interface ChangesInjector {
  void injectChangesFragment(ChangesFragment changesFragment);
}
