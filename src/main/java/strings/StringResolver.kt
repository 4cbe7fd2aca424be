/*
 * Looks up string resources by id through the context it holds; the class and method are open for
 * subclasses.
 */
package strings

import android.content.Context
import androidx.annotation.StringRes

/**
 * Resolves string resources outside of views.
 */
open class StringResolver(private val context: Context) {
  open fun getString(@StringRes id: Int): String = context.getString(id)
}
