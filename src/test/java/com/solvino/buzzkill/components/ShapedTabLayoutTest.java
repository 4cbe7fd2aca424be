/*
 * Checks that ShapedTabLayout turns its background into a MaterialShapeDrawable whose corners come
 * from the style it is created with. The style is passed as the style attribute of a built
 * attribute set. The top-left corner is then read back in pixels.
 */
package com.solvino.buzzkill.components;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.RectF;
import android.view.ContextThemeWrapper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.solvino.buzzkill.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapedTabLayoutTest {

  /** In the Widget.Tabs style the tab bar's background gets that style's rounded corners. */
  @Test
  public void backgroundTakesTheCornersOfItsStyle() {
    Context context = new ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), R.style.Theme_Buzzkill);
    // setStyleAttribute stands in for style="@style/Widget.Tabs" on an XML tag.
    ShapedTabLayout tabs = new ShapedTabLayout(context,
        Robolectric.buildAttributeSet().setStyleAttribute("@style/Widget.Tabs").build());

    // The cast fails the test with a ClassCastException if the background is not a
    // MaterialShapeDrawable.
    MaterialShapeDrawable background = (MaterialShapeDrawable) tabs.getBackground();
    // getCornerSize needs bounds because a corner can be relative. A 1000 by 1000 box leaves an
    // absolute size unchanged.
    float corner = background.getShapeAppearanceModel().getTopLeftCornerSize()
        .getCornerSize(new RectF(0, 0, 1000, 1000));
    // The corner is 16dp in pixels. With density 2 that is 32 px, matched to within 0.01 px.
    assertEquals(16 * context.getResources().getDisplayMetrics().density, corner, 0.01f);
  }
}
