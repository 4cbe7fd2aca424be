/*
 * Hilt component contract that injects dependencies into a HomeFragment.
 */
package app.home.ui;

import com.solvino.buzzkill.ui.home.HomeFragment;

public interface HomeFragmentInjector {
  void inject(HomeFragment fragment);
}
