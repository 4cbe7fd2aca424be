/*
 * Checks that NotificationView fills its title, description and image child views from XML
 * attributes and from setters. The card is inflated under the app theme with an attribute set that
 * has a title and an app name but no image. A setter then overrides the description before the
 * child views are read.
 */
package com.solvino.buzzkill.components;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.solvino.buzzkill.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationViewTest {

  /** The card shows the attributes it is declared with, and a setter replaces one; no image attribute hides the image. */
  @Test
  public void cardShowsItsAttributesAndSetters() {
    // The theme wrapper lets the card's themed attributes resolve. The attribute set is built in
    // code instead of being inflated from XML.
    NotificationView view = new NotificationView(
        new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Buzzkill),
        Robolectric.buildAttributeSet()
            .addAttribute(R.attr.title, "Invoice")
            .addAttribute(R.attr.appName, "Mail")
            .build());
    view.setDescription("Due today");
    // Idling the main looper runs any text or visibility updates the view posts instead of
    // applying at once.
    ShadowLooper.idleMainLooper();

    assertEquals("Invoice", ((TextView) view.findViewById(R.id.titleView)).getText().toString());
    assertEquals("Due today", ((TextView) view.findViewById(R.id.descriptionView)).getText().toString());
    // No image attribute was given, so the image view must be GONE, which also frees its space.
    assertEquals(View.GONE, view.findViewById(R.id.image).getVisibility());
  }
}
