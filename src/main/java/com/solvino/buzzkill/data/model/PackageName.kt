/*
 * Wraps an app's package name; label returns the data-class text, so label("com.x") gives
 * "PackageName(value=com.x)".
 */
package com.solvino.buzzkill.data.model

/**
 * The package name of an app a rule applies to.
 */
data class PackageName(@JvmField val value: String) {
  companion object {
    @JvmStatic
    fun of(value: String): PackageName = PackageName(value)

    /** The package name as it is written in the log. */
    @JvmStatic
    fun label(value: String): String = PackageName(value).toString()
  }
}
