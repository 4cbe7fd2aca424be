/*
 * Checks AnimatingTextView's span handling. It paints a BackgroundSpan once per wrapped line, and
 * it sets hasSpans only while its text holds an AnimatedSpan. The first test measures and lays out
 * the view at a fixed width so the span wraps. It then draws into a bitmap while a recording span
 * collects every box it is asked to paint.
 */
package com.solvino.buzzkill.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.core.ui.components.spans.AnimatedSpan;
import app.shared.core.ui.spans.BackgroundSpan;

import com.solvino.buzzkill.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes text measuring and drawing run for real, so line breaks and draw
 * calls happen as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpanViewsTest {

  /**
   * Every view in the test is built under the app theme, so themed attributes resolve.
   */
  private final Context context = new ContextThemeWrapper(
      ApplicationProvider.getApplicationContext(), R.style.Theme_Buzzkill);

  /** A background span that wraps over three lines is painted as one box per line. */
  @Test
  public void wrappedBackgroundSpanIsDrawnOncePerLine() {
    AnimatingTextView view = new AnimatingTextView(context, null);
    List<int[]> boxes = new ArrayList<>();
    // The span is written as a lambda that only records each box, so the boxes the view asks it to
    // paint can be counted afterwards.
    BackgroundSpan span = (canvas, left, top, right, bottom) ->
        boxes.add(new int[]{left, top, right, bottom});
    SpannableString text = new SpannableString("aaaa bbbb cccc dddd eeee ffff");
    // Offsets 2 to 27 leave two characters out at each end, so the span starts and ends partway
    // through a line.
    text.setSpan(span, 2, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    view.setText(text);
    // The width is fixed at 120 px so the text has to wrap. The height is left open so the view
    // takes as many lines as the text needs.
    view.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, 0));
    view.layout(0, 0, 120, view.getMeasuredHeight());
    int lines = view.getLayout().getLineForOffset(27) - view.getLayout().getLineForOffset(2) + 1;
    // This guards the test's premise: if the span fitted on one line, per-line drawing would go
    // untested.
    assertTrue(lines > 1);

    view.draw(new Canvas(Bitmap.createBitmap(120, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));

    assertEquals(lines, boxes.size());
    // Each box must have a width of zero or more and a height above zero.
    for (int[] box : boxes) {
      assertTrue(box[0] <= box[2]);
      assertTrue(box[1] < box[3]);
    }
  }

  /** The text view animates only while its text holds an animated span. */
  @Test
  public void animatesOnlyTextWithAnimatedSpans() {
    AnimatingTextView view = new AnimatingTextView(context, null);
    SpannableString text = new SpannableString("pulse");
    // The anonymous subclass has an empty body, so only the span's type can matter to the view.
    text.setSpan(new AnimatedSpan() {}, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The SPANNABLE buffer type keeps the spans in the text the view stores.
    view.setText(text, TextView.BufferType.SPANNABLE);
    assertTrue(view.hasSpans);
    // Plain text without spans must clear the flag again.
    view.setText("still");
    assertFalse(view.hasSpans);
  }
}
