/*
 * Draws a custom Android slider as a row of evenly spaced vertical lines, plus marker lines.
 * onDraw maps progress from 0 to 1 to an x position, and makes lines near it taller, thicker and
 * closer to the primary text colour. onTouchEvent turns horizontal drags into a new progress
 * relative to the value at touch-down, reports changes to the listener and redraws. setProgress
 * and setDots store state and invalidate, so the next draw uses it.
 */
package com.solvino.buzzkill.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.solvino.buzzkill.R;

import java.util.ArrayList;
import java.util.List;

import com.solvino.buzzkill.utils.extensions.DimensionsKt;
import com.solvino.buzzkill.utils.extensions.ThemeAttributesKt;
import kotlin.ranges.RangesKt;

/**
 * A slider-like control drawn as a row of vertical lines.
 */
public final class TunerView extends View {

    public final List<Float> dots = new ArrayList<>();
    public final Paint paint;
    public float progress = 1f;
    public ProgressListener listener;
    /**
     * Set on ACTION_DOWN so each drag moves progress relative to where it started, not to an
     * absolute touch position.
     */
    public float touchDownX;
    public float progressAtDown;
    public float lastHapticX;

    public TunerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // LIGHTEN keeps the lighter value of source and destination per channel wherever strokes
        // overlap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
    }

    /**
     * Sets the location of several dots on the slider.
     *
     * @param dots The dots.
     */
    public final void setDots(List<Float> dots) {
        // The items are copied into this view's own list, so later changes to the caller's list do
        // not show until setDots is called again.
        this.dots.clear();
        this.dots.addAll(dots);
        invalidate();
    }

    public final void setProgress(float x) {
        progress = x;
        invalidate();
    }

    public final void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With a width of 20 times getDp(14), sizes is 20 and step is width/21, leaving one step
        // of margin at each end.
        int sizes = getWidth() / DimensionsKt.getDp(14);

        float step = (float) getWidth() / (sizes + 1);
        // Clamped to [step, width - step] so the highlight centre never falls outside the first
        // and last line.
        float progressX = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(getWidth() * progress, step), getWidth() - step);

        for (int i = 1; i <= sizes; i++) {
            float x = i * step;

            // Measures the gap in units of getDp(28), so distance is 1 at the progress point and 0
            // beyond that gap; half the gap gives 0.5, and weight 0.25.
            float normal = RangesKt.coerceAtLeast(Math.abs(progressX - x) / DimensionsKt.getDp(28), 0f);
            float distance = 1 - RangesKt.coerceAtMost(normal, 1f);

            // Blend from the surface colour towards the primary text colour the closer the line is to the progress
            int surfaceColor = ThemeAttributesKt.resolveColorAttr(getContext(), R.attr.colorSurface);
            int primaryColor = ThemeAttributesKt.resolveColorAttr(getContext(), android.R.attr.textColorPrimary);
            float weight = (float) Math.pow(distance, 2.0F);
            float inverse = 1.0F - weight;
            paint.setColor(Color.argb(
                    (int) (Color.alpha(primaryColor) * weight + Color.alpha(surfaceColor) * inverse),
                    (int) (Color.red(primaryColor) * weight + Color.red(surfaceColor) * inverse),
                    (int) (Color.green(primaryColor) * weight + Color.green(surfaceColor) * inverse),
                    (int) (Color.blue(primaryColor) * weight + Color.blue(surfaceColor) * inverse)));
            // Lines near progress get thicker, up to getDp(8), and their tops rise from 40% to 20%
            // of the height.
            paint.setStrokeWidth(DimensionsKt.getDp(6) * (1 - distance) + DimensionsKt.getDp(8) * distance);

            canvas.drawLine(x, getHeight() * ((1 - distance) * 0.4f + distance * 0.2f), x, getHeight(), paint);
        }

        for (float dot : dots) {
            // Maps a dot of 0 to step and a dot of 1 to width - step.
            float x = ((this.getWidth() - (2 * step)) * dot) + step;

            paint.setColor(ThemeAttributesKt.resolveColorAttr(getContext(), R.attr.colorError));
            paint.setStrokeWidth(DimensionsKt.getDp(6));

            canvas.drawLine(x, getHeight() * 0.4f, x, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                progressAtDown = progress;

                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging across half the width changes progress by a full 1.0.
                float moved = (event.getX() - touchDownX) / (getWidth() * 0.5f);

                // Ticks once the finger has moved more than getDp(14) from the last tick position.
                if (Math.abs(lastHapticX - event.getX()) > DimensionsKt.getDp(14)) {
                    performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                    lastHapticX = event.getX();
                }

                float newProgress = RangesKt.coerceAtLeast(RangesKt.coerceAtMost(progressAtDown + moved, 1f), 0f);

                // The listener fires only when the clamped value actually changes, so dragging
                // past either end does not repeat calls.
                if (progress != newProgress) {
                    listener.onProgressChanged(newProgress);
                }

                progress = newProgress;

                invalidate();

                return true;
            case MotionEvent.ACTION_UP:
                // If the movement is small enough then treat it as a click
                if (Math.abs(touchDownX - event.getX()) < DimensionsKt.getDp(48)) {
                    // Replays the MOVE branch at the release point, so progress is recomputed from
                    // the drag offset at release.
                    MotionEvent clone = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_MOVE, event.getX(), event.getY(), event.getMetaState());
                    onTouchEvent(clone);
                }
        }

        // DOWN and MOVE have already returned true, so only UP and other actions reach here.
        return super.onTouchEvent(event);
    }

    public interface ProgressListener {
        void onProgressChanged(float newProgress);
    }
}
