/*
 * Holds either a string resource id with format arguments or a raw string, plus an optional case
 * transformation, and produces text only when resolve gets a Context. Nested holders among the
 * arguments are resolved recursively.
 */
package com.solvino.buzzkill.utils.holder

import android.content.Context
import androidx.annotation.StringRes
import java.io.Serializable

data class StringHolder(
  val res: Int?,
  val args: Array<out Any>?,
  val raw: String?,
  val transformation: Transformation?
) : Serializable {

  enum class Transformation {
    UPPERCASE,
    LOWERCASE,
    CAPITALIZE
  }

  constructor(value: String) : this(null, null, value, null)
  constructor(@StringRes res: Int, vararg args: Any) : this(res, args, null, null)

  fun resolve(context: Context): String {
    // A resource id takes priority over raw; if both are null, resolve throws
    // IllegalArgumentException.
    val string = res?.let {
      // Nested StringHolder arguments are resolved with the same context before formatting.
      val resolvedArgs = args!!.map { if (it is StringHolder) it.resolve(context) else it }
      // A plurals resource takes its quantity from the first argument.
      if (context.resources.getResourceTypeName(it) == "plurals") {
        // The quantity is read from the unresolved first argument, so it must be present and be a
        // Number.
        context.resources.getQuantityString(it, (args[0] as Number).toInt(), *resolvedArgs.toTypedArray())
      } else context.getString(it, *resolvedArgs.toTypedArray())
    } ?: raw?.let { it } ?: throw IllegalArgumentException()

    return when(transformation) {
      null -> string
      Transformation.UPPERCASE -> string.toUpperCase()
      Transformation.LOWERCASE -> string.toLowerCase()
      // Only the first character changes, so "hello world" becomes "Hello world".
      Transformation.CAPITALIZE -> string.capitalize()
    }
  }

  companion object {
    val EMPTY = StringHolder(null, null, "", null)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is StringHolder) return false

    if (res != other.res) return false
    // Arrays are compared by content, because the generated data-class equality would compare
    // array references.
    if (!args.contentEquals(other.args)) return false
    if (raw != other.raw) return false
    if (transformation != other.transformation) return false

    return true
  }

  override fun hashCode(): Int {
    var result = res ?: 0
    result = 31 * result + (args?.contentHashCode() ?: 0)
    result = 31 * result + (raw?.hashCode() ?: 0)
    result = 31 * result + (transformation?.hashCode() ?: 0)
    return result
  }
}
