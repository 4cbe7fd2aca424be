/*
 * Checks that a horizontal drag on TunerView changes its progress and reports the new value to its
 * listener. The view is laid out 1000 px wide and given two dots. A down, move and up sequence is
 * sent to onTouchEvent, followed by one draw. The test then reads the package-visible progress
 * field and the list of values the listener received.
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

import androidx.test.core.app.ApplicationProvider;

import com.solvino.buzzkill.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TunerViewTest {

  /** A drag over a quarter of the width lowers the progress by half and tells the listener. */
  @Test
  public void draggingChangesProgressAndNotifies() {
    Context context = new ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), R.style.Theme_Buzzkill);
    TunerView view = new TunerView(context, null);
    // The dots are given as fractions of the width.
    view.setDots(Arrays.asList(0.25f, 0.75f));
    view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 1000, 120);
    // Each value the listener receives is kept, so a single entry proves the whole drag reported
    // only once.
    List<Float> changes = new ArrayList<>();
    view.setListener(changes::add);

    touch(view, MotionEvent.ACTION_DOWN, 600f);
    // The finger moves from 600 to 350, which is 250 px or a quarter of the 1000 px width. The
    // assertions then expect progress 0.5.
    touch(view, MotionEvent.ACTION_MOVE, 350f);
    touch(view, MotionEvent.ACTION_UP, 350f);
    view.draw(new Canvas(Bitmap.createBitmap(1000, 120, Bitmap.Config.ARGB_8888)));

    // Progress must be 0.5 within 0.0001 after the drag and the draw.
    assertEquals(0.5f, view.progress, 0.0001f);
    assertEquals(Arrays.asList(0.5f), changes);
  }

  /**
   * Builds a one-pointer event at x and mid-height (y 60 of 120), delivers it, and recycles it
   * back to the MotionEvent pool.
   */
  private static void touch(View view, int action, float x) {
    long now = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(now, now, action, x, 60f, 0);
    view.onTouchEvent(event);
    event.recycle();
  }
}
