package com.solvino.buzzkill.utils

import android.util.LruCache
import com.solvino.buzzkill.data.model.KeywordMatching
import java.text.Normalizer
import java.util.regex.Pattern

/**
 * Builds regexes for keyword matching and caches them by string and mode.
 */
class RegexMatcher {

    private val REGEX_CACHE_SIZE = 2000

    /**
     * Matches needles that begin or end with a non-word character, where wrapping them in word
     * boundaries would stop them matching.
     */
    private val nonWordPattern = Regex("(\\W.*)|(.*\\W)")

    private val regexCache = RegexCache(REGEX_CACHE_SIZE, REGEX_CACHE_SIZE)

    /**
     * Nine or more digits, dashes, spaces or brackets, optionally led by a plus.
     */
    val phoneNumberPattern = Regex("\\+?[\\d- ()]{9,}")

    /** Whether [text] holds any digit. */
    fun containsDigits(text: String): Boolean = text.any { it.isDigit() }

    /**
     * Test if a provided string appears to contain CJK characters, checking a sample of its characters.
     */
    fun containsCJK(text: String): Boolean {
        // Samples about five evenly spaced characters; a string of 4 characters checks every one,
        // one of 20 checks indexes 0, 4, 8, 12 and 16.
        val size = (text.length / 5).coerceAtLeast(1)
        for (char in text.indices step size) {
            if (isCharCJK(text[char])) return true
        }
        return false
    }

    /**
     * Check if a particular character is a CJK one.
     */
    private fun isCharCJK(c: Char): Boolean {
        val cjk = Character.UnicodeBlock.of(c)
        return (
            cjk == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                cjk == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                cjk == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                cjk == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS ||
                cjk == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                cjk == Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT ||
                cjk == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                cjk == Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS ||
                cjk == Character.UnicodeBlock.HIRAGANA ||
                cjk == Character.UnicodeBlock.KATAKANA ||
                // Korean
                cjk == Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO ||
                cjk == Character.UnicodeBlock.HANGUL_JAMO ||
                cjk == Character.UnicodeBlock.HANGUL_SYLLABLES
            )
    }

    /**
     * Works down a massively nested combination structure and returns a flat list of
     * all the text keyword objects.
     */
    fun extractTextKeywords(root: KeywordMatching): MutableList<KeywordMatching.Text> {
        val output = mutableListOf<KeywordMatching.Text>()
        // Extra keywords are neither text nor combinations and are left out.
        when (root) {
            is KeywordMatching.Combination -> root.children.forEach {
                output += extractTextKeywords(it)
            }
            is KeywordMatching.Text -> {
                output += root
            }
            is KeywordMatching.Extra -> {}
        }
        return output
    }

    /**
     * Every entry counts as one, so the cache holds up to 2000 regexes.
     */
    class RegexCache(initialCapacity: Int, maxSize: Int) : LruCache<String, Regex>(maxSize) {

        override fun sizeOf(key: String, value: Regex): Int {
            return 1
        }

        /**
         * We should never need to build a regex here.
         */
        override fun create(key: String): Regex? {
            // Returning null makes a missed lookup yield null, so toRegex builds and stores it.
            return null
        }

        override fun entryRemoved(
            evicted: Boolean,
            key: String,
            oldValue: Regex,
            newValue: Regex?
        ) {
        }
    }

    /**
     * Take a string and build a regex for it.
     */
    fun toRegex(regex: String, mode: RegexMode): Regex {
        // The mode is part of the key because the same string builds a different regex in each
        // mode.
        val cacheKey = "$regex-$mode"
        regexCache[cacheKey]?.run { return this }
        return if (mode == RegexMode.USER) {
            // Slashes around a user regex, as in /abc/, are stripped before compiling.
            regex.trim('/').toRegex(
                setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
            )
        } else if (mode == RegexMode.CJK) {
            regex.toRegex(
                setOf(RegexOption.IGNORE_CASE, RegexOption.LITERAL)
            )
        } else {
            if (nonWordPattern.matches(regex)) {
                Pattern.quote(regex).toRegex(
                    setOf(RegexOption.IGNORE_CASE)
                )
            } else {
                "(\\W|^)${Pattern.quote(regex)}($|\\W)".toRegex(
                    setOf(RegexOption.IGNORE_CASE)
                )
            }
        }.also {
            regexCache.put(cacheKey, it)
        }
    }

    /** The phone number pattern, under the name the pipeline's matcher reads. */
    val phoneNumberRegex: Regex get() = phoneNumberPattern

    fun containsCjk(text: String): Boolean = containsCJK(text)

    /** The cached regex of [regex] in [mode], with its compiled [Compiled.pattern]. */
    fun compile(regex: String, mode: RegexMode): Compiled = Compiled(toRegex(regex, mode).toPattern())

    class Compiled(@JvmField val pattern: Pattern)

    companion object {
        /** Compatibility-composed and trimmed, so that full-width forms and ligatures compare as their plain letters. */
        @JvmStatic
        fun normalize(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFKC).trim()

        /** Every text keyword of [root], flattened. */
        @JvmStatic
        fun collectTexts(root: KeywordMatching): List<KeywordMatching.Text> = RegexMatcher().extractTextKeywords(root)
    }

    enum class RegexMode {
        USER,
        CJK,
        NORMAL
    }
}
