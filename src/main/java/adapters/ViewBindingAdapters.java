/*
 * Static setters for views, each applying one value to one property. A null holder or a zero
 * resource id clears the property instead.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvino.buzzkill.utils.holder.StringHolder;

/**
 * The app's binding adapters for rows and cards: text from a StringHolder, visibility from a flag, an image from
 * a resource.
 */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    /** Shows the holder's text; a null holder clears the view. */
    public static void setTextHolder(TextView view, StringHolder holder) {
        view.setText(holder == null ? null : holder.resolve(view.getContext()));
    }

    /**
     * Delegates to setTextHolder, so both names resolve or clear text the same way.
     */
    public static void setText(TextView view, StringHolder holder) {
        setTextHolder(view, holder);
    }

    /** Visible when the flag is set, otherwise gone. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the drawable resource; 0 clears the image. */
    public static void setImageRes(ImageView view, int resId) {
        // Zero is treated as no image and clears the view rather than being passed to
        // setImageResource.
        if (resId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resId);
        }
    }

    /** Keeps the icon's aspect ratio inside its bounds. */
    public static void setupIcon(ImageView view) {
        // Adjusting bounds lets the view resize to the drawable's ratio, and FIT_CENTER scales the
        // drawable to fit inside, centred, with its ratio kept.
        view.setAdjustViewBounds(true);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
