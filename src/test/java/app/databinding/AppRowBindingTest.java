/*
 * Checks that inflating row_app through DataBindingUtil yields CardItemBinding3 and that its title
 * and icon variables reach the views.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;

import icons.ColorHolder;
import kotlin.LazyKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRowBindingTest {
    @Test
    public void inflatedAppRowGetsItsBindingFromTheMapperAndShowsTheAppsLabelAndIcon() {
        // The context carries the app's theme, as the row would have inside the app's activities.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Buzzkill));
        // The generic inflate result is assigned to CardItemBinding3, so a different binding class
        // from the mapper fails the test with a cast error.
        CardItemBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.row_app, null, false);
        ColorDrawable icon = new ColorDrawable(0xff3366cc);
        binding.setVariable(BR.title, "Maps");
        // lazyOf wraps an already made drawable, so the holder yields that very object, which
        // assertSame then checks.
        binding.setVariable(BR.icon, new ColorHolder(LazyKt.lazyOf(icon)));
        binding.executePendingBindings();

        assertEquals("Maps", binding.label.getText().toString());
        assertSame(icon, binding.icon.getDrawable());
    }
}
