// Stand-in for ML Kit's language identification (com.google.mlkit:language-id, which no registry serves here), with
// only what the app calls: a client whose identifyLanguage answers a text's language as a BCP-47 tag, or "und" when
// it can't tell. The work is handed on to the served optimaize language-detector over its built-in profiles.
package com.google.mlkit.nl.languageid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.optimaize.langdetect.LanguageDetectorBuilder
import com.optimaize.langdetect.ngram.NgramExtractors
import com.optimaize.langdetect.profiles.LanguageProfileReader
import com.optimaize.langdetect.text.CommonTextObjectFactories

interface LanguageIdentifier {
  fun identifyLanguage(text: String): Task<String>

  companion object {
    const val UNDETERMINED_LANGUAGE_TAG = "und"
  }
}

object LanguageIdentification {
  @JvmStatic
  fun getClient(): LanguageIdentifier = DetectorClient

  private object DetectorClient : LanguageIdentifier {
    private val detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
      .withProfiles(LanguageProfileReader().readAllBuiltIn())
      .build()
    private val texts = CommonTextObjectFactories.forDetectingShortCleanText()

    /**
     * Answers with an already completed task computed on the caller's thread, while ML Kit's
     * client runs its model in the background and completes later.
     */
    override fun identifyLanguage(text: String): Task<String> =
      Tasks.forResult(detector.detect(texts.forText(text)).orNull()?.language ?: LanguageIdentifier.UNDETERMINED_LANGUAGE_TAG)
  }
}
