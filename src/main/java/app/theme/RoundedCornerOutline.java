/*
 * Builds a rounded-rectangle outline for a box of the given packed size, with a fixed corner
 * radius converted to pixels through the supplied density. A box with zero or negative width or
 * height gets a plain rectangle outline instead of a path. Otherwise the radius is clamped to fit,
 * and a closed path is traced clockwise from the left edge. Each corner is drawn as a cubic curve
 * whose two control points both sit on the box corner.
 */
package app.theme;

import android.graphics.RectF;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.unit.LayoutDirection;

import checks.Intrinsics;

import geometry.RectF2;

import graphics.OutlineShape;

import unit.ScreenDensity;

public final class RoundedCornerOutline implements OutlineShape {
    /**
     * Corner radius before density conversion; createOutline passes it to density.toPx on every
     * call.
     */
    public final float cornerRadius = 32;

    @Override
    public final Outline createOutline(long size, LayoutDirection layoutDirection, ScreenDensity density) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        Intrinsics.checkNotNullParameter(density, "density");
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits
        if ((Float.intBitsToFloat((int) (size >> 32)) <= 0.0f) || (Float.intBitsToFloat((int) (size & 0xffffffffL)) <= 0.0f)) {
            return new Outline.Rectangle(new RectF2(0.0f, 0.0f, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (size & 0xffffffffL))));
        }
        RectF bounds = new RectF(0.0f, 0.0f, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (size & 0xffffffffL)));
        float cornerPx = density.toPx(this.cornerRadius);
        // The radius is capped at half the shorter side; with a 32 dp radius at density 2 (64 px) on a
        // 40 x 100 box it becomes 20.
        float clamped = cornerPx > Math.min(bounds.width(), bounds.height()) / 2.0f ? Math.min(bounds.width(), bounds.height()) / 2.0f : cornerPx;
        // A negative pixel radius becomes 0, which makes every corner curve collapse onto the box
        // corner and leaves a plain rectangular path.
        float radius = !(clamped < 0.0f) ? clamped : 0.0f;
        float left = bounds.left;
        float right = bounds.right;
        float top = bounds.top;
        float bottom = bounds.bottom;
        Path path = AndroidPath_androidKt.Path();
        // Example with a 100 x 60 box and a 30 px radius: start at (0, 30), curve to (30, 0), line
        // to (70, 0), curve down to (100, 30), and so on round to (0, 30), where close() joins the
        // path.
        path.moveTo(left, top + radius);
        path.cubicTo(left, top, left, top, left + radius, top);
        path.lineTo(right - radius, top);
        path.cubicTo(right, top, right, top, right, top + radius);
        path.lineTo(right, bottom - radius);
        path.cubicTo(right, bottom, right, bottom, right - radius, bottom);
        path.lineTo(left + radius, bottom);
        path.cubicTo(left, bottom, left, bottom, left, bottom - radius);
        path.close();
        return new Outline.Generic(path);
    }
}
