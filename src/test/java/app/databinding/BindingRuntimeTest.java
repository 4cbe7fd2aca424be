/*
 * Checks at runtime how the generated row bindings push variables into their views, using
 * Robolectric with the application context. The first test builds a binding by hand over an
 * inflated row and shows that a set variable stays pending until executePendingBindings runs. The
 * second inflates a header through DataBindingUtil and checks which views get text when only the
 * description is set.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingRuntimeTest {
    @Test
    public void boundTitleReachesTheRowWhenPendingBindingsRun() {
        View root = LayoutInflater.from(ApplicationProvider.getApplicationContext())
                .inflate(R.layout.row_header_no_spacing, null, false);
        SingleTextBinding binding = new SingleTextBinding(null, root);
        // Running the queued main-looper work first means any binding work posted during
        // construction has already run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The constructor ties the binding to its root view, so the root lookup returns this same
        // instance.
        assertSame(binding, ViewDataBinding.getBinding(root));
        binding.setVariable(BR.title, "Quiet hours");
        // setVariable only marks the binding dirty, so the view still shows no text at this point.
        assertEquals("", ((TextView) root).getText().toString());
        binding.executePendingBindings();
        assertEquals("Quiet hours", binding.label.getText().toString());
    }

    @Test
    public void headerWithADescriptionAndNoTitleBindsWithoutAText() {
        StatusBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationProvider.getApplicationContext()),
                R.layout.row_header, null, false);
        // A string resource id is passed as the description, and no title is set.
        binding.setVariable(BR.description, R.string.app_name);
        binding.executePendingBindings();
        // The resource text is expected in the title view, while the subtitle view stays empty.
        assertEquals("Buzzkill", binding.title.getText().toString());
        assertEquals("", binding.subtitle.getText().toString());
    }
}
