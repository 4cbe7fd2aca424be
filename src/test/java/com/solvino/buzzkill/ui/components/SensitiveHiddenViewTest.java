/*
 * Draws a SensitiveHiddenView at 300 by 60 pixels into a native-graphics bitmap and samples pixels
 * to check that hidden text becomes two filled bars in the theme's highlight colour, the upper one
 * full and the lower one shorter.
 */
package com.solvino.buzzkill.ui.components;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.solvino.buzzkill.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SensitiveHiddenViewTest {

  /** Hidden text shows as a full line and a shorter one in the highlight colour. */
  @Test
  public void drawsTwoBlankedOutLines() {
    Context context = new ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), R.style.Theme_Buzzkill);
    // The views overlay is applied on top of the app theme so the view resolves its attributes as
    // it would in the app; the highlight colour is read from this same context.
    context.getTheme().applyStyle(R.style.ThemeOverlay_Views, true);
    SensitiveHiddenView view = new SensitiveHiddenView(context, null);
    view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 300, 60);
    Bitmap bitmap = Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));

    int highlight = context.getColor(R.color.views_surface_highlight);
    // The upper bar covers (250,10), the gap between the bars leaves (150,30) empty, and the lower
    // bar covers (100,50) but ends before (250,50).
    assertEquals(highlight, bitmap.getPixel(250, 10));
    assertEquals(Color.TRANSPARENT, bitmap.getPixel(150, 30));
    assertEquals(highlight, bitmap.getPixel(100, 50));
    assertEquals(Color.TRANSPARENT, bitmap.getPixel(250, 50));
  }
}
