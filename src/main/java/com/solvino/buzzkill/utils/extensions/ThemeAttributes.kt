/*
 * Resolves a theme attribute to a colour: either the colour resource it points at, or the literal
 * value it holds.
 */
package com.solvino.buzzkill.utils.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/** The colour (ARGB) that the context's theme gives [attr], following a colour resource if it names one. */
fun Context.resolveColorAttr(@AttrRes attr: Int): Int {
  val value = TypedValue()
  theme.resolveAttribute(attr, value, true)
  // A non-zero resourceId means a resource was found, and getColor reads it in this context.
  return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}
