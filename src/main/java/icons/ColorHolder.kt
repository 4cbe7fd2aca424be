/*
 * Adapts a lazily made drawable to ImageSource.
 */
package icons

import android.content.Context
import android.graphics.drawable.Drawable

/** An app's icon, made the first time it is asked for. */
class ColorHolder(private val drawable: Lazy<Drawable>) : ImageSource() {
  /**
   * The context is unused; every call returns the same drawable instance, made on first use.
   */
  fun color(context: Context): Drawable = drawable.value

  override fun getDrawable(context: Context): Drawable = drawable.value
}
