/*
 * Supplies the four home pages to a ViewPager2 hosted by a fragment.
 */
package app.home.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solvino.buzzkill.ui.history.HistoryFragment;
import com.solvino.buzzkill.ui.rules.RulesFragment;
import com.solvino.buzzkill.ui.settings.SettingsFragment;
import com.solvino.buzzkill.ui.suggestions.SuggestionsFragment;

public final class TabAdapter extends FragmentStateAdapter {
  // Number of pages.
  @Override
  public final int getItemCount() {
    // Must match the number of cases in createFragment.
    return 4;
  }

  // The tabs in the order of the bottom navigation.
  @Override
  public final Fragment createFragment(int position) {
    // Each call builds a new fragment; position 3 and any larger value fall through to the
    // settings page.
    switch (position) {
      case 0: return new RulesFragment();
      case 1: return new HistoryFragment();
      case 2: return new SuggestionsFragment();
      default: return new SettingsFragment();
    }
  }

  public TabAdapter(Fragment fragment) {
    super(fragment);
  }
}
