/*
 * Checks that the model's diffing bind, given the previous model, writes only the fields that
 * changed.
 */
package app.component;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.databinding.TwoLineTextBinding;

import com.solvino.buzzkill.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallTitleDescriptionModelTest {
    @Test
    public void modelBindsOnlyTheChangedTextAgainstItsPreviousModel() {
        View root = LayoutInflater.from(ApplicationProvider.getApplicationContext())
                .inflate(R.layout.row_small_title_description, null, false);
        TwoLineTextBinding binding = new TwoLineTextBinding(null, root);
        SmallTitleDescriptionModel first = new SmallTitleDescriptionModel();
        first.title_String = "Bluetooth";
        first.description_String = "Connected to any device";
        // The first model is bound in full, so both text views start from its values.
        first.setDataBindingVariables(binding);
        binding.executePendingBindings();

        SmallTitleDescriptionModel second = new SmallTitleDescriptionModel();
        second.title_String = "Bluetooth";
        second.description_String = "Not connected";
        // The title view is overwritten by hand; if the second bind rewrote the unchanged title,
        // this marker would be lost.
        binding.firstTextView.setText("kept");
        // The title equals the previous model's "Bluetooth" and is skipped, while the description
        // differs and is set.
        second.setDataBindingVariables(binding, first);
        // executePendingBindings applies the bindings at once instead of on the next frame.
        binding.executePendingBindings();

        assertEquals("kept", binding.firstTextView.getText().toString());
        assertEquals("Not connected", binding.secondTextView.getText().toString());
    }
}
