/*
 * Supplies text from string resources in two shapes, a plain lookup and a formatted one.
 * ResourcesTextResolver takes getString from StringResolver and formats through the Context, and
 * appendChunk builds a picker title's pieces on top of appendWithSpans.
 */
package util

import android.content.Context
import android.text.SpannableStringBuilder
import android.graphics.Typeface
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import strings.StringResolver
import textspans.appendWithSpans

/** Turns string resources into text, with format arguments. */
interface TextResolver {
  fun getString(@StringRes id: Int): String

  fun resolve(@StringRes id: Int, vararg args: Any): String
}

/**
 * The app's string resolver over its resources: what the sentence builder reads as a
 * [StringResolver] and the pickers as a [TextResolver].
 */
open class ResourcesTextResolver(private val context: Context) : StringResolver(context), TextResolver {
  /**
   * Spreads the arguments into Context.getString, which formats them with the resource as the
   * format string.
   */
  override fun resolve(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)
}

/**
 * Appends [text] as a tappable chunk of a picker's title (bold, like the editor's chunks), tagged
 * with [tag].
 */
fun SpannableStringBuilder.appendChunk(context: Context, tag: Any, text: String): SpannableStringBuilder =
  appendWithSpans(text, listOf(tag, StyleSpan(Typeface.BOLD)))
