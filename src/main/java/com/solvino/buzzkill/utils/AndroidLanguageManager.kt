/*
 * Detects the language of a text with ML Kit's LanguageIdentifier, which is fetched lazily through
 * dagger.Lazy. The supported languages come from a string-array resource.
 */
package com.solvino.buzzkill.utils

import android.app.Application
import com.google.mlkit.nl.languageid.LanguageIdentifier
import com.solvino.buzzkill.R
import kotlinx.coroutines.tasks.await
import logging.Logger
import model.Language
import dagger.Lazy

class AndroidLanguageManager(
  private val application: Application,
  private val languageIdentifier: Lazy<LanguageIdentifier>,
  private val logger: Logger,
) {

  /**
   * Read from resources only once, on first use through supportedLanguages.
   */
  private val ietfLanguages by lazy {
    application.resources.getStringArray(R.array.identifiedLanguageKeys).map { Language(it) }
  }

  /** The languages the identifier can tell, as the keyword picker offers them. */
  val supportedLanguages = lazy { ietfLanguages.map { helpers.Language(it.language) } }

  suspend fun identify(text: String): Language? {
    return try {
      // ML Kit reports "und" when it cannot determine the language, and that maps to null. Any
      // exception from the task also gives null.
      languageIdentifier.get().identifyLanguage(text).await()
        .also { logger.log("Identified language $it") }
        .takeIf { it != "und" }
        ?.let { Language(it) }
    } catch (e: Exception) {
      null
    }
  }
}
