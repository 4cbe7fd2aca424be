/*
 * Reads the language list from resources, stores the chosen language in Settings, and turns that
 * choice into a configuration context. The language takes effect only where the returned context
 * is used.
 */
package com.solvino.buzzkill.utils

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import com.solvino.buzzkill.R
import com.solvino.buzzkill.utils.settings.Settings
import java.util.Locale

/**
 * Language lookups; holds the context that reads the app's language resources. It lists the
 * languages, keeps the app language the user chose and applies it to a context.
 */
class LanguageManager(val context: Context) {

  /** The language tags of R.array.identifiedLanguageKeys, in the array's order. */
  val languages: List<String>
    get() = context.resources.getStringArray(R.array.identifiedLanguageKeys).toList()

  /** The app language as a language tag; null follows the system. */
  var language: String?
    get() = Settings(context).language
    set(value) {
      // Each read and each write goes through a new Settings on the same context.
      Settings(context).language = value
    }

  /**
   * A context of [base] in the chosen language: the first available locale with that language
   * code, or the default locale when there is none or no language is chosen.
   */
  fun applyLanguage(base: Context): Context {
    // Only the language part is kept: "pt-BR" gives "pt", so any available locale of that language
    // may match, whatever its region.
    val tag = language?.let { Locale.forLanguageTag(it).language }
    val locale = Locale.getAvailableLocales().firstOrNull { tag != null && it.language == tag } ?: Locale.getDefault()
    // The base configuration is copied, so the base context keeps its own locale.
    val configuration = Configuration(base.resources.configuration)
    configuration.setLocale(locale)
    configuration.setLocales(LocaleList(locale))
    return base.createConfigurationContext(configuration)
  }
}
