/*
 * Checks that the app's string resources resolve under Robolectric by reading the application name
 * through the generated R class.
 */
package com.solvino.buzzkill;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appStringLoadsThroughR() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("Buzzkill", context.getString(R.string.app_name));
    }
}
