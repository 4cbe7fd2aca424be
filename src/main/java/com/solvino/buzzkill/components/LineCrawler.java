/*
 * Draws an animated rounded-rectangle outline: a fixed dashed border in one color plus a moving
 * highlight segment drawn over it. Attaching to a window starts a handler loop that invalidates
 * about every 16 ms. Each draw advances the crawl offset, sometimes lengthens the segment, and
 * resets its length once it reaches the path length. Detaching removes all pending callbacks to
 * end the loop.
 */
package com.solvino.buzzkill.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.solvino.buzzkill.utils.extensions.DimensionsKt;

import com.solvino.buzzkill.R;

public final class LineCrawler extends View implements Runnable {

  public Handler handler;
  public float crawlOffset;
  public final float dashLength;
  public float segmentStart;
  public final Path path;
  public final int dashStep;
  public final Paint paint;
  public final PathMeasure pathMeasure;
  public final DashPathEffect dashEffect;

  public LineCrawler(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    this.handler = new Handler();
    this.dashLength = DimensionsKt.getDp(4);
    this.segmentStart = DimensionsKt.getDp(1);
    this.path = new Path();
    this.dashStep = DimensionsKt.getDp(4);

    this.segmentStart = DimensionsKt.getDp(16);

    Paint paint = new Paint();
    paint.setColor(getResources().getColor(R.color.dark_400));
    paint.setStrokeWidth(DimensionsKt.getDp(4));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setAntiAlias(true);
    this.paint = paint;

    this.pathMeasure = new PathMeasure();
    float[] interval = { dashLength, DimensionsKt.getDp(15) };
    this.dashEffect = new DashPathEffect(interval, 0.0F);
  }

  @Override
  public void draw(Canvas canvas) {

    super.draw(canvas);
    float stroke = paint.getStrokeWidth() / 2;
    final float radius = DimensionsKt.getDp(24);

    // The rectangle is inset by half the stroke width so the 4dp stroke stays inside the view
    // bounds.
    path.reset();
    path.addRoundRect(stroke, stroke, (float) this.getWidth() - stroke,
        (float) this.getHeight() - stroke, radius, radius, Path.Direction.CW);
    pathMeasure.setPath(this.path, false);
    float length = pathMeasure.getLength();
    crawlOffset += dashStep;
    // Wraps the offset to the whole-pixel path length so it cycles around the outline.
    crawlOffset %= (int) length;
    // The segment grows by one step only on frames where the offset lands within one step of a
    // multiple of 20dp.
    if (Math.abs(crawlOffset % DimensionsKt.getDp(20)) <= (float) dashStep) {
      segmentStart += dashStep;
    }

    if (segmentStart >= length) {
      segmentStart = DimensionsKt.getDp(16);
    }

    paint.setPathEffect(dashEffect);
    paint.setColor(getResources().getColor(R.color.dark_400));
    canvas.drawPath(this.path, this.paint);
    // Builds an on/off pattern showing a segment of length segmentStart that ends at crawlOffset.
    // With length 1000, segmentStart 100 and crawlOffset 400, it is off 300, on 100, off 900. With
    // crawlOffset 40 instead, it is on from 0 to 40, off 900, then on from 940 to 1000, so the
    // segment wraps across the path start.
    float offset1 = Math.max(crawlOffset - segmentStart, 0.0F);
    float blank1 = crawlOffset - offset1;
    float blank2 = segmentStart - blank1;
    float offset2 = length - segmentStart;
    paint.setPathEffect(new DashPathEffect(
        new float[]{0.0F, offset1, blank1, offset2, blank2, 0.0F}, 0.0F));
    // The segment lights up in the last step before the end and in the band three to two steps before it.
    int color = segmentStart >= length ? R.color.dark_300 : (
        segmentStart >= (length - (float) dashStep) ? R.color.light_700 : (
            segmentStart < (length - (float) (dashStep * 2)) && segmentStart >= (
                length - (float) (dashStep * 3)) ? R.color.light_700 : R.color.dark_300));
    paint.setColor(getResources().getColor(color));
    canvas.drawPath(path, paint);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    handler.post(this);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // A null token removes every pending callback and message on this handler, stopping the frame
    // loop.
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void run() {
    invalidate();
    handler.postDelayed(this, 16L);
  }
}
