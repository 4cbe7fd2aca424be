package app.home.ui;

import androidx.fragment.app.Fragment;

import q5.b_2;

public final class TabAdapter extends b_2 {
  // Number of pages.
  @Override
  public final int c() {
    // The page count is fixed at four.
    return 4;
  }

  public TabAdapter(Fragment fragment) {
    super(fragment);
  }
}
