package com.solvino.buzzkill.data.model

/**
 * The package name of an app a rule applies to.
 */
data class PackageName(@JvmField val value: String) {
  companion object {
    @JvmStatic
    fun of(value: String): PackageName = PackageName(value)
  }
}
