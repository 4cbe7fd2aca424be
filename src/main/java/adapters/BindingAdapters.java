/*
 * Static setters that each apply one value to one view property. A null holder or a zero colour
 * resource clears the property instead of resolving anything.
 */
package adapters;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvino.buzzkill.utils.holder.StringHolder;

/**
 * The app's binding adapters for screens and headers: visibility from a flag, text from a StringHolder, an image
 * tint from a colour resource.
 */
public final class BindingAdapters {
    /**
     * Private, so the class has no instances and every method is static.
     */
    private BindingAdapters() {
    }

    /** Drops the image the view showed, before a new one is loaded into it. */
    public static void clearImage(ImageView view) {
        view.setImageDrawable(null);
    }

    /** Shows the holder's text; a null holder clears the view. */
    public static void setText(TextView view, StringHolder holder) {
        view.setText(holder == null ? null : holder.resolve(view.getContext()));
    }

    /** Visible when the flag is set, otherwise gone. */
    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Tints the image with the colour resource; 0 removes the tint. */
    public static void setTint(ImageView view, int colorRes) {
        // The colour is resolved against the view's own context, so it follows that context's
        // theme and configuration.
        view.setImageTintList(colorRes == 0 ? null : ColorStateList.valueOf(view.getContext().getColor(colorRes)));
    }
}
