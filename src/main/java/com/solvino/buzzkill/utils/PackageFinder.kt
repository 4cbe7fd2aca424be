/*
 * Looks up apps through the PackageManager and builds AppInfo values, each holding a package name,
 * a display label and an icon that loads only when first read. getAppInfo and getInstalled return
 * these values, and getInstalled runs on the IO dispatcher. isInstalled checks for an app by
 * asking for its icon. getAppLabel handles label-only lookups through a 100-entry cache shared by
 * every call on this instance.
 */
package com.solvino.buzzkill.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.PackageName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PackageFinder(val context: Context, val packageManager: PackageManager) {

  /**
   * If the app can't be found, its package name is used as the label
   * together with a blank icon.
   */
  fun getAppInfo(packageName: String): AppInfo {
    return try {
      // Adding flags lets this lookup also match packages that the system lists as uninstalled.
      val info = packageManager.getApplicationInfo(
        packageName,
        PackageManager.GET_META_DATA or flags
      )
      AppInfo(
        PackageName(info.packageName),
        info.loadLabel(packageManager).toString(),
        lazy { info.loadIcon(packageManager) },
      )
    } catch (error: PackageManager.NameNotFoundException) {
      AppInfo(PackageName(packageName), packageName, lazy { ColorDrawable() })
    }
  }

  /**
   * Returns the installed apps, excluding this one, sorted by label.
   */
  suspend fun getInstalled(): List<AppInfo> = withContext(Dispatchers.IO) {
    packageManager.getInstalledApplications(PackageManager.GET_META_DATA or flags)
      .asSequence()
      // Need a package name
      .filter { it.packageName != null }
      // Skip Buzzkill
      .filter { it.packageName != "com.solvino.buzzkill" }
      // Skip apps whose label looks like a package name or that have no icon
      .filter { !it.loadLabel(packageManager).startsWith("com.") && it.icon != 0 }
      .map {
        AppInfo(
          packageName = PackageName(it.packageName),
          name = it.loadLabel(packageManager).toString(),
          icon = lazy { it.loadIcon(packageManager) },
        )
      }
      .sortedWith(LabelComparator())
      .toList()
  }

  suspend fun isInstalled(packageName: String) = withContext(Dispatchers.IO) {
    try {
      // Any exception gives false, not just NameNotFoundException.
      packageManager.getApplicationIcon(packageName)
      true
    } catch (e: Exception) {
      false
    }
  }

  private class LabelComparator : Comparator<AppInfo> {
    override fun compare(o1: AppInfo, o2: AppInfo) = compareValues(o1.name, o2.name)
  }

  private val flags = PackageManager.GET_UNINSTALLED_PACKAGES

  data class AppInfo(
    val packageName: PackageName,
    val name: String,
    val icon: Lazy<Drawable>,
  ) {
    /**
     * Equality and hashCode use only packageName, so a found app and its not-found fallback for
     * the same package count as equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false
      other as AppInfo
      return packageName == other.packageName
    }

    override fun hashCode(): Int {
      return packageName.hashCode()
    }
  }

  private class LabelCache : LruCache<PackageName, String>(100) {
    /**
     * Each entry counts as 1, so the cache holds at most 100 labels.
     */
    override fun sizeOf(key: PackageName, value: String) = 1
    /**
     * A miss returns null here, so getAppLabel goes on to do the lookup itself.
     */
    override fun create(key: PackageName) = null
    override fun entryRemoved(
      evicted: Boolean,
      key: PackageName,
      oldValue: String,
      newValue: String?,
    ) {
    }
  }

  private val labelCache = LabelCache()

  fun getAppLabel(packageName: String): String {
    labelCache[PackageName(packageName)]?.let { return it }
    val value = try {
      val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
      packageManager.getApplicationLabel(info).toString()
    } catch (e: Exception) {
      // The fallback text is cached too, so that package keeps this label until its entry is
      // evicted.
      context.getString(R.string.app_not_found)
    }
    labelCache.put(PackageName(packageName), value)
    return value
  }
}
