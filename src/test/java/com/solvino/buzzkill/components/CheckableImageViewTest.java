/*
 * Checks that CheckableImageView adds and removes the platform checked state in its drawable state
 * as setChecked and toggle flip it. No layout or looper idling happens, so the drawable state must
 * be refreshed synchronously by each call.
 */
package com.solvino.buzzkill.components;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckableImageViewTest {

  /** Checking the image puts state_checked into its drawable state at once; toggling takes it out. */
  @Test
  public void checkedStateReachesTheDrawableState() {
    // Built with a null attribute set, so the view starts from its defaults.
    CheckableImageView view = new CheckableImageView(ApplicationProvider.getApplicationContext(), null);
    view.setChecked(true);
    assertTrue(hasChecked(view.getDrawableState()));
    view.toggle();
    assertFalse(hasChecked(view.getDrawableState()));
  }

  /**
   * Scans the drawable state array for the platform state_checked attribute. An empty array gives
   * false.
   */
  private static boolean hasChecked(int[] state) {
    return Arrays.stream(state).anyMatch(s -> s == android.R.attr.state_checked);
  }
}
