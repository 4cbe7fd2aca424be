/*
 * Draws a horizontal row of rounded bars, one per TimelineItem, with heights scaled by each item's
 * count, and lets the user drag across it to select a bar. Touch events only record the x position
 * and request a redraw. onDraw then works out the selected index from that position, notifies the
 * SelectionListener and plays a haptic tick when the selection changes, and colours and labels the
 * bars. setItems replaces the list that drawing reads. The listener must be set before the first
 * touch, because onDraw calls it without a null check.
 */
package com.solvino.buzzkill.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import app.main.ui.history.timeline.TimelineItem;

import com.solvino.buzzkill.R;

import java.util.ArrayList;
import java.util.List;

import com.solvino.buzzkill.utils.extensions.DimensionsKt;
import com.solvino.buzzkill.utils.extensions.ThemeAttributesKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class TimelineView extends View {

  public final Paint barPaint = new Paint();
  public final TextPaint labelPaint = new TextPaint();
  public final List<TimelineItem> items = new ArrayList<>();

  public final int barWeight = 5;
  public final int gapWeight = 1;
  public final float cornerRadius = DimensionsKt.getDp(2);

  public TimelineItem selectedItem;
  public Float touchX;

  public TimelineView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    setClickable(true);

    barPaint.setAntiAlias(true);

    labelPaint.setAntiAlias(true);
    labelPaint.setTextSize(DimensionsKt.getDp(13));
    labelPaint.setTextAlign(Paint.Align.CENTER);
    labelPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.inter_extrabold));
  }

  @Override
  public void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    boolean isTouching = touchX != null;

    // With 10 items and a 590 px width, totalWeight is 50 + 9 = 59 and unit is 10 px, so bars are
    // 50 px wide with 10 px gaps, and the last bar ends at the right edge.
    int totalWeight = (items.size() * barWeight) + (items.size() - 1) * gapWeight;
    float unit = (float) getWidth() / totalWeight;

    // Find the highest count of any one timeline item.
    // This will be used to scale the bars
    TimelineItem maxItem = null;
    for (TimelineItem candidate : items) {
      if (maxItem == null || maxItem.count < candidate.count) {
        maxItem = candidate;
      }
    }
    // The floor of 3 stops small counts from filling the full bar height; an empty list falls back
    // to 1, which then becomes 3.
    int max = Math.max(3, maxItem != null ? maxItem.count : 1);

    // Use the touch position to find which item is selected
    Integer selectedIndex = null;
    if (touchX != null) {
      float position = (touchX / getWidth()) * items.size();
      // A zero width with a touch at x 0 gives 0/0, which is NaN, and this throws instead of
      // flooring.
      if (Float.isNaN(position)) {
        throw new IllegalArgumentException("Cannot round NaN value.");
      }
      // Clamping keeps the index valid; with an empty list it yields -1, which getOrNull turns
      // into no selection.
      selectedIndex = Math.min(items.size() - 1, Math.max(0, (int) Math.floor(position)));
    }
    TimelineItem selectedItem = CollectionsKt.getOrNull(items, selectedIndex != null ? selectedIndex : -1);

    // Trigger the listener being updated if the selection has changed
    if (selectedItem != null && !Intrinsics.areEqual(this.selectedItem, selectedItem)) {
      this.getListener().onItemSelected(selectedItem);
      performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
      this.selectedItem = selectedItem;
    }

    float startX = 0;
    // Iterate through each bar and draw it
    for (int i = 0; i < items.size(); i++) {
      TimelineItem item = items.get(i);
      float endX = (barWeight * unit) + startX;
      // The height is count/max, raised to at least 0.2, times 60% of the view, so bars stay
      // between 12% and 60% of the height; count 1 against max 10 gives 0.1, which is lifted to
      // 0.2, making a bar 12% tall.
      float barTop = getHeight() - ((RangesKt.coerceAtLeast(
          (float) item.count / max,
          0.2f // Anything 20% or below is changed to 20%
      ) * getHeight()) * 0.6f);

      // Whether the current item is selected from a touch
      boolean isSelected = selectedIndex != null && selectedIndex == i;
      // Whether the current item lies in the range around the selected item, spanning 20% of all items
      float neighborSpan = items.size() * 0.2f;
      if (Float.isNaN(neighborSpan)) {
        throw new IllegalArgumentException("Cannot round NaN value.");
      }
      int span = Math.round(neighborSpan);
      boolean inNeighborRange = false;
      if (selectedIndex != null) {
        int rangeStart = selectedIndex - span;
        int rangeEnd = selectedIndex + span;
        // Shift the range back inside the list when it runs past either end
        if (rangeStart < 0) {
          rangeEnd += Math.abs(rangeStart);
        } else if (rangeEnd > CollectionsKt.getLastIndex(items)) {
          rangeStart -= rangeEnd - CollectionsKt.getLastIndex(items);
        }
        // With 10 items the span is 2: selecting index 0 gives -2..2, widened to -2..4, and
        // selecting 9 gives 7..11, pulled back to 5..11, so five real items stay covered.
        inNeighborRange = rangeStart <= i && rangeEnd >= i;
      }
      // Neighbours lose their regular labels, so those labels cannot overlap the selected item's
      // label.
      boolean isNeighbor = !isSelected && inNeighborRange;

      // Draw the bar
      barPaint.setColor(isSelected
          ? ThemeAttributesKt.resolveColorAttr(getContext(), R.attr.colorPrimary)
          : isTouching
              ? ThemeAttributesKt.resolveColorAttr(getContext(), R.attr.colorSurfaceHighlight)
              : ThemeAttributesKt.resolveColorAttr(getContext(), android.R.attr.textColorPrimary));
      // While a touch position exists, unselected bars take the highlight colour, so the selected
      // bar in colorPrimary stands out.
      canvas.drawRoundRect(
          startX,
          barTop,
          endX,
          getHeight(),
          cornerRadius,
          cornerRadius,
          barPaint);

      // Draw a label if needed for the item
      if ((item.showLabel && !isNeighbor) || isSelected) {
        labelPaint.setColor(isSelected
            ? ThemeAttributesKt.resolveColorAttr(getContext(), R.attr.colorPrimary)
            : isTouching
                ? ThemeAttributesKt.resolveColorAttr(getContext(), R.attr.colorSurfaceHighlight)
                : ThemeAttributesKt.resolveColorAttr(getContext(), android.R.attr.textColorPrimary));
        float labelX = startX + (barWeight / 2f * unit);
        Paint.Align align = Paint.Align.CENTER;
        // A label within 32 dp of either edge is anchored to that edge instead of centred on its
        // bar, which keeps the text inside the view.
        if (startX < DimensionsKt.getDp(32)) {
          labelX = 0;
          align = Paint.Align.LEFT;
        } else if (getWidth() < endX + DimensionsKt.getDp(32)) {
          labelX = getWidth();
          align = Paint.Align.RIGHT;
        }

        labelPaint.setTextAlign(align);
        // The baseline at 20% of the height sits above the tallest possible bar, whose top is at
        // 40%.
        canvas.drawText(
            isSelected ? item.selectedLabel : item.label,
            labelX,
            getHeight() * 0.2f,
            labelPaint);
      }

      startX += (barWeight + gapWeight) * unit;
    }
  }

  @Override
  public boolean onTouchEvent(@NonNull MotionEvent event) {
    touchX = event.getX();
    invalidate();
    // This stops a scrolling parent from taking over a horizontal drag; setClickable(true) makes
    // the super call consume the gesture, so move events keep arriving.
    getParent().requestDisallowInterceptTouchEvent(true);
    return super.onTouchEvent(event);
  }

  public final void setItems(@NonNull List<TimelineItem> items) {
    this.items.clear();
    // The items are copied into the view's own list, so later changes to the caller's list are not
    // drawn until setItems runs again.
    this.items.addAll(items);
    invalidate();
  }

  public final void setListener(@NonNull SelectionListener listener) {
    this.listener = listener;
  }

  public interface SelectionListener {
    void onItemSelected(@NonNull TimelineItem item);
  }

  public final SelectionListener getListener() {
    return listener;
  }

  public SelectionListener listener;
}
