/*
 * Static helpers for layout bindings: three forward to adapters.ViewBindingAdapters, and two work
 * on an ImageView directly.
 */
package nd;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvino.buzzkill.utils.holder.StringHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Binding adapters of the history card and the keyword picker: text from a StringHolder, visibility from a flag,
 * an image from a file and a tint colour.
 */
public final class ViewBindingAdapters {
    /**
     * Private, so no instances can be made; only the static methods are used.
     */
    private ViewBindingAdapters() {
    }

    public static void setText(TextView view, StringHolder holder) {
        adapters.ViewBindingAdapters.setText(view, holder);
    }

    public static void setVisible(View view, boolean visible) {
        adapters.ViewBindingAdapters.setVisible(view, visible);
    }

    /** Tints the image with the colour; 0 removes the tint. */
    public static void setTint(ImageView view, int color) {
        // Any non-zero colour becomes a single-colour ColorStateList; 0 passes null, which removes
        // the tint.
        view.setImageTintList(color == 0 ? null : ColorStateList.valueOf(color));
    }

    /** Shows the image stored in the file; no file clears the view. */
    public static void setImageFile(ImageView view, File file) {
        Bitmap bitmap = null;
        if (file != null) {
            // A missing file raises FileNotFoundException, which is an IOException, so that case
            // is caught as well. The file is read on the calling thread.
            try (FileInputStream in = new FileInputStream(file)) {
                // decodeStream returns null for data it can't decode, which also leaves the view
                // cleared.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // no image stored there: the view is cleared
            }
        }
        // Always called, so a failed read replaces any earlier image instead of leaving it in
        // place.
        view.setImageBitmap(bitmap);
    }

    public static void setupImage(ImageView view) {
        adapters.ViewBindingAdapters.setupIcon(view);
    }
}
