/*
 * Base for images that are resolved against a context.
 */
package icons

import android.content.Context
import android.graphics.drawable.Drawable

/** An image that makes its drawable for a context: the icon a binding row shows. */
abstract class ImageSource {
  /**
   * May return null when there is no image.
   */
  abstract fun getDrawable(context: Context): Drawable?

  fun loadDrawable(context: Context): Drawable? = getDrawable(context)
}
