/*
 * Checks that TimelineView reports the bar under a scrubbing finger to its listener, and reports
 * it only once while the finger stays on that bar. Ten items fill a 590 px wide view. Synthetic
 * down and move events are sent straight to onTouchEvent, with a draw after each one. The listener
 * adds every reported item to a list, which is then compared to the expected bars in order.
 */
package com.solvino.buzzkill.components;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import app.main.ui.history.timeline.TimelineItem;

import com.solvino.buzzkill.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimelineViewTest {

  /** Scrubbing across the bars reports the bar under the finger, once per bar. */
  @Test
  public void scrubbingSelectsTheNearestBarOncePerBar() {
    Context context = new ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), R.style.Theme_Buzzkill);
    TimelineView view = new TimelineView(context, null);
    // Gives the view a parent before it is measured and touched.
    new FrameLayout(context).addView(view);
    List<TimelineItem> items = new ArrayList<>();
    for (int i = 0; i < 10; i++) {
      // Every third item has true as its second argument, so both values appear in the timeline.
      items.add(new TimelineItem(i, i % 3 == 0, "d" + i, "day " + i));
    }
    view.setItems(items);
    List<TimelineItem> picked = new ArrayList<>();
    // Every report is appended, so a repeated report of the same bar would show up as a duplicate
    // in the list.
    view.setListener(picked::add);
    // If 10 bars share 590 px evenly, each bar is 59 px wide. Bar 4 then spans 236 to 295, and x
    // 280 lies in its right half.
    view.measure(View.MeasureSpec.makeMeasureSpec(590, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 590, 100);
    Canvas canvas = new Canvas(Bitmap.createBitmap(590, 100, Bitmap.Config.ARGB_8888));

    // the right half of bar 4
    touch(view, MotionEvent.ACTION_DOWN, 280f);
    // A draw follows each touch so that any work the view does while drawing runs before the next
    // event.
    view.draw(canvas);
    touch(view, MotionEvent.ACTION_MOVE, 300f);
    view.draw(canvas);
    // x 300 and x 305 both fall in bar 5 (295 to 354), so the second move must not report it
    // again.
    touch(view, MotionEvent.ACTION_MOVE, 305f);
    view.draw(canvas);
    // x 580 lies in bar 9 (531 to 590). Bars 6 to 8 are skipped because no event lands on them.
    touch(view, MotionEvent.ACTION_MOVE, 580f);
    view.draw(canvas);

    assertEquals(List.of(items.get(4), items.get(5), items.get(9)), picked);
  }

  /**
   * Builds a one-pointer event at x and mid-height (y 50 of 100), delivers it, and recycles it
   * back to the MotionEvent pool.
   */
  private static void touch(View view, int action, float x) {
    long now = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(now, now, action, x, 50f, 0);
    view.onTouchEvent(event);
    event.recycle();
  }
}
