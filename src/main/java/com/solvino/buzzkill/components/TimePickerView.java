/*
 * Draws a 24-hour bar with time blocks laid over it and hour labels beneath, and reports taps to a
 * listener. Block positions are proportional to seconds of the day out of one day's seconds.
 * computeBlockRect writes them into one reused RectF for both drawing and hit testing.
 * onTouchEvent records whether a finger is down and which block is under it, which onDraw uses to
 * dim the bar or a block. The event then goes to a gesture detector whose single tap calls
 * onSelectedBlock or onCreateNew. setUtils must be called before the first draw and setListener
 * before the first tap.
 */
package com.solvino.buzzkill.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GestureDetectorCompat;

import app.core.ui.base.BaseTimePickerView;
import com.solvino.buzzkill.utils.extensions.DimensionsKt;
import com.solvino.buzzkill.utils.extensions.ThemeAttributesKt;

import com.solvino.buzzkill.R;
import com.solvino.buzzkill.utils.TextFormatter;
import com.solvino.buzzkill.utils.TimeBlock;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalTime;

public final class TimePickerView extends BaseTimePickerView
    implements GestureDetector.OnGestureListener {

  public interface TimePickerListener {

    void onCreateNew(TimePickerView timePickerView);

    void onSelectedBlock(TimePickerView timePickerView, TimeBlock timeBlock);
  }

  public final float cornerRadius;
  /**
   * Starts empty; setTimeBlocks ignores null, so the last non-null list is kept.
   */
  public List<TimeBlock> blocks;
  public final int highlightColor;
  public final int primaryColor;
  public TextFormatter utils;
  /**
   * Seconds in one day, 86400, the denominator for mapping times to x.
   */
  public final long blockDuration;
  /**
   * Scratch rectangle shared by onDraw, blockAt and computeBlockRect; each overwrites it, so its
   * contents hold only right after the call that set them.
   */
  public final RectF blockRect;
  public TimePickerListener listener;
  public final GestureDetectorCompat gestureDetector;
  public final Paint blockPaint;
  public final TextPaint labelPaint;
  public boolean dragging;
  public TimeBlock selectedBlock;
  public final Path clipPath;

  private final int getBarHeight() {
    // The bottom 24dp is left for the hour labels, whose baseline sits at the view's bottom edge.
    return getHeight() - DimensionsKt.getDp(24);
  }

  public final void drawBlock(Canvas canvas, final RectF rect, final int color, final float alpha) {
    blockPaint.setColor(color);
    // An alpha of 0.5 becomes 127 out of 255.
    blockPaint.setAlpha((int) (alpha * 255));
    canvas.drawRoundRect(rect, 0.0F, 0.0F, blockPaint);
  }

  /** Maps the block's start and end times of day onto the width of the bar. */
  public final void computeBlockRect(TimeBlock block, RectF rect) {

    // With width 960, a block from 06:00 to 09:00 gives 21600 and 32400 seconds, so left is 240
    // and right is 360.
    long duration = block.getStart().toSecondOfDay();
    long durationTotal = blockDuration;
    rect.left = (float) duration / (float) durationTotal * (float) this.getWidth();
    long duration2 = block.getEnd().toSecondOfDay();
    long durationTotal2 = blockDuration;
    rect.right = (float) duration2 / (float) durationTotal2 * (float) this.getWidth();
    rect.top = 0.0F;
    rect.bottom = (float) this.getBarHeight();
  }

  public final TimeBlock blockAt(float x, float y) {

    // Blocks are tested in list order, so where blocks overlap the earlier one wins; a point in
    // the label area below the bar never matches.
    for (TimeBlock block : this.blocks) {
      computeBlockRect(block, this.blockRect);
      if (this.blockRect.contains(x, y)) {
        return block;
      }
    }

    return null;
  }

  public final List<TimeBlock> getBlocks() {
    return this.blocks;
  }

  public final TimePickerListener getListener() {
    TimePickerListener listener = this.listener;
    if (listener != null) {
      return listener;
    } else {
      throw new UninitializedPropertyAccessException(
          "lateinit property listener has not been initialized");
    }
  }

  public final TextFormatter getUtils() {
    TextFormatter utils = this.utils;
    if (utils != null) {
      return utils;
    } else {
      throw new UninitializedPropertyAccessException(
          "lateinit property utils has not been initialized");
    }
  }

  @Override
  public boolean onDown(MotionEvent e) {

    return false;
  }

  @Override
  public void onDraw(Canvas canvas) {

    super.onDraw(canvas);

    // Integer pixel width of one hour; labels are placed at multiples of it.
    int width = getWidth() / 24;
    // Hour labels every four hours, from 00:00 at the left edge to 24:00 at the right edge.
    for (int hour = 0; hour <= 24; hour += 4) {
      labelPaint.setTextAlign(hour == 0 ? Paint.Align.LEFT : (hour == 24 ? Paint.Align.RIGHT
          : Paint.Align.CENTER));
      float x = ((float) (width * hour));
      TextFormatter utils = this.utils;
      if (utils != null) {

        // LocalTime accepts only hours 0 to 23, so the final label formats midnight again.
        LocalTime time = LocalTime.of(hour % 24, 0);
        canvas.drawText(utils.formatTime(time), x, (float) getHeight(), labelPaint);
      } else {
        throw new UninitializedPropertyAccessException(
            "lateinit property utils has not been initialized");
      }
    }
    // With a finger down over empty bar, the whole background is drawn at half alpha.
    boolean dimmed = this.dragging && this.selectedBlock == null;
    this.blockRect.set(0.0F, 0.0F, (float) getWidth(), (float) getBarHeight());
    this.clipPath.reset();
    Path clipPath = this.clipPath;
    RectF rect = this.blockRect;
    float radius = this.cornerRadius;
    clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    // Clipping to the rounded bar rounds off blocks that touch either end, since the blocks
    // themselves are drawn with square corners.
    canvas.clipPath(this.clipPath);
    drawBlock(canvas, this.blockRect, this.highlightColor, dimmed ? 0.5F : 1.0F);

    // blockRect is overwritten for each block here, after the background was drawn from it.
    for (TimeBlock block : blocks) {
      computeBlockRect(block, this.blockRect);
      drawBlock(canvas, this.blockRect, this.primaryColor,
          Objects.equals(this.selectedBlock, block) ? 0.5F : 1.0F);
    }
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

    return false;
  }

  @Override
  public void onLongPress(MotionEvent e) {

  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

    return false;
  }

  @Override
  public void onShowPress(MotionEvent e) {

  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {

    // A null event is ignored and reported as not handled.
    if (e == null) {
      return false;
    }

    final TimeBlock block = blockAt(e.getX(), e.getY());
    if (block != null) {
      TimePickerListener listener = this.listener;
      if (listener != null) {
        listener.onSelectedBlock(this, block);
      } else {
        throw new UninitializedPropertyAccessException(
            "lateinit property listener has not been initialized");
      }
    } else {
      TimePickerListener listener = this.listener;
      if (listener != null) {
        listener.onCreateNew(this);
      } else {
        throw new UninitializedPropertyAccessException(
            "lateinit property listener has not been initialized");
      }
    }

    return true;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    // Action values 3 and 1 are ACTION_CANCEL and ACTION_UP; any other action counts as the finger
    // still being down.
    boolean released = event.getAction() == 3 || event.getAction() == 1;
    this.dragging = !released;
    // Releasing clears the pressed block, so onDraw draws everything at full alpha again.
    this.selectedBlock = released ? null : this.blockAt(event.getX(), event.getY());
    // The detector's result is ignored. Returning true keeps the rest of the gesture coming to
    // this view, even though onDown returns false.
    this.gestureDetector.onTouchEvent(event);
    this.invalidate();
    return true;
  }

  public final void setListener(TimePickerListener listener) {

    this.listener = listener;
  }

  public final void setTimeBlocks(List<TimeBlock> blocks) {

    // A null list is ignored, leaving the previous blocks in place and skipping the redraw.
    if (blocks == null) {
      return;
    } else {
      this.blocks = blocks;
      this.invalidate();
    }
  }

  public final void setUtils(TextFormatter utils) {

    this.utils = utils;
  }

  public TimePickerView(Context context, AttributeSet attributeSet) {

    super(context, attributeSet);

    this.cornerRadius =
        this.getContext().getResources().getDimension(R.dimen.small_radius);
    this.blocks = Collections.emptyList();
    this.highlightColor = ThemeAttributesKt.resolveColorAttr(this.getContext(), R.attr.colorSurfaceHighlight);
    this.primaryColor = ThemeAttributesKt.resolveColorAttr(this.getContext(), R.attr.colorPrimary);
    Duration day = Duration.ofDays(1);
    this.blockDuration = day.getSeconds();
    this.blockRect = new RectF();
    this.gestureDetector = new GestureDetectorCompat(this.getContext(), this);
    this.clipPath = new Path();
    // Flag 1 is Paint.ANTI_ALIAS_FLAG.
    Paint paint = new Paint(1);
    paint.setColor(highlightColor);
    this.blockPaint = paint;

    TextPaint textPaint = new TextPaint();
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(DimensionsKt.getDp(13));
    textPaint.setTextAlign(Paint.Align.CENTER);
    // Labels use the same theme color as the unpressed bar background.
    textPaint.setColor(ThemeAttributesKt.resolveColorAttr(this.getContext(), R.attr.colorSurfaceHighlight));
    textPaint.setTypeface(
        ResourcesCompat.getFont(this.getContext(), R.font.inter_extrabold));
    this.labelPaint = textPaint;
  }
}
