/*
 * Formats string resources through the context it holds.
 */
package providers

import android.content.Context
import androidx.annotation.StringRes

/** Strings of the app's resources, for classes that hold no context of their own. */
class ResourceProvider(private val context: Context) {
  /**
   * args are spread as format arguments; with no args, the plain resource string comes back.
   */
  fun getString(@StringRes res: Int, vararg args: Any): String = context.getString(res, *args)
}
