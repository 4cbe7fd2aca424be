/*
 * Wraps PackageManager lookups so callers get labels, icons and presence checks for any package
 * name. A package that is not installed yields a fallback instead of an exception. appWithName
 * builds on getAppName and getAppIcon, and allApps lists installed apps with their icons left to
 * load lazily.
 */
package com.solvino.toolbox.ui.system

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/**
 * Looks up installed apps by package name.
 */
open class PackageFinder(private val context: Context) {
  /**
   * Read from the context on every access; nothing is cached.
   */
  val packageManager: PackageManager get() = context.packageManager

  /** The app's label, or [fallback] when it is not installed. */
  open fun getAppName(packageName: String, fallback: String): String = try {
    // Flag 0 asks for no extra metadata. Only NameNotFoundException is turned into the fallback.
    packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString()
  } catch (e: PackageManager.NameNotFoundException) {
    fallback
  }

  /** The app's icon, or the default app icon when it is not installed. */
  open fun getAppIcon(packageName: String): Drawable = try {
    packageManager.getApplicationIcon(packageName)
  } catch (e: PackageManager.NameNotFoundException) {
    // The platform's generic icon, so a Drawable is always returned.
    packageManager.defaultActivityIcon
  }

  /** An installed app: package name, label and icon (loaded when first drawn). */
  data class App(val packageName: String, val label: String, val icon: Lazy<Drawable>)

  /**
   * Only whether the lookup succeeds matters; the ApplicationInfo is discarded.
   */
  open fun isInstalled(packageName: String): Boolean = try {
    packageManager.getApplicationInfo(packageName, 0)
    true
  } catch (e: PackageManager.NameNotFoundException) {
    false
  }

  /** Every installed app but this one, sorted by label. */
  open fun allApps(): List<App> = packageManager.getInstalledApplications(0)
    .filter { it.packageName != context.packageName }
    .map { info -> App(info.packageName, info.loadLabel(packageManager).toString(), lazy { info.loadIcon(packageManager) }) }
    .sortedBy { it.label }

  /** The app of [packageName]; its package name is the label when it is not installed. */
  open fun appWithName(packageName: String): App =
    App(packageName, getAppName(packageName, packageName), lazy { getAppIcon(packageName) })
}
