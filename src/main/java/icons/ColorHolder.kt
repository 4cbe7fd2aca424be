package icons

import android.content.Context
import android.graphics.drawable.Drawable

/** An app's icon, made the first time it is asked for. */
class ColorHolder(private val drawable: Lazy<Drawable>) {
  fun color(context: Context): Drawable = drawable.value
}
