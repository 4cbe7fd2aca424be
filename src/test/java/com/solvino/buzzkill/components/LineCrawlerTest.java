/*
 * Checks that LineCrawler keeps itself queued on its own handler while it is attached and drops
 * that queued callback once it is detached. The view is posted as its own Runnable, and the test
 * reads the queue through the package-visible handler field.
 */
package com.solvino.buzzkill.components;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LineCrawlerTest {

  /** The outline keeps redrawing every frame while it is on screen and stops when removed. */
  @Test
  public void redrawsWhileAttachedOnly() {
    // setup() takes the activity through its lifecycle, so a view added to its content gets
    // attached to a window.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    LineCrawler crawler = new LineCrawler(activity, null);
    root.addView(crawler, 300, 200);
    // Advancing the main looper by 100 ms runs several frames, so the callback is still queued
    // only if each run posts the next one.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertTrue(crawler.handler.hasCallbacks(crawler));

    root.removeView(crawler);
    // No looper idling happens after removal, so detaching itself must take the callback off the
    // queue.
    assertFalse(crawler.handler.hasCallbacks(crawler));
  }
}
