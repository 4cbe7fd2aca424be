package com.solvino.toolbox.ui.system

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/**
 * Looks up installed apps by package name.
 */
open class PackageFinder(private val context: Context) {
  val packageManager: PackageManager get() = context.packageManager

  /** The app's label, or [fallback] when it is not installed. */
  open fun getAppName(packageName: String, fallback: String): String = try {
    packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString()
  } catch (e: PackageManager.NameNotFoundException) {
    fallback
  }

  /** The app's icon, or the default app icon when it is not installed. */
  open fun getAppIcon(packageName: String): Drawable = try {
    packageManager.getApplicationIcon(packageName)
  } catch (e: PackageManager.NameNotFoundException) {
    packageManager.defaultActivityIcon
  }
}
