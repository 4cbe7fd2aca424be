/*
 * Turns app values into display text: durations, keyword rules, history ranges, times, hours and
 * vibration patterns become string resources or threetenbp-formatted strings, using the injected
 * context for resources and the 24-hour setting. Keyword rules recurse through
 * generateKeywordText, which hands extras to extraHolder and returns a StringHolder for the caller
 * to resolve. isSimilar tests containment first, then a character-match score against the
 * threshold field.
 */
package com.solvino.buzzkill.utils

import android.content.Context
import android.text.format.DateFormat
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.ui.history.TimeRange
import com.solvino.buzzkill.utils.holder.StringHolder
import java.util.Locale
import k4.saz.ZinSowgOznB
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import z2.TQBN.xZtOLepMi

class StringUtils(
    private val context: Context,
    private val languageManager: AndroidLanguageManager
) {
    /**
     * isSimilar needs a score strictly above this, so exactly 0.6 is not similar.
     */
    private val threshold = 0.6

    /**
     * Uses the largest whole unit that fits, truncating the rest: 90000 s gives 1 day. Minutes
     * need 120 s, so 90 s still shows as 90 secs.
     */
    fun formatDuration(timespan: Duration): String {
        val seconds = timespan.seconds
        return when {
            (seconds / 86400) > 0 -> context.getString(R.string.x_days, seconds / 86400)
            (seconds / 3600) > 0 -> context.getString(R.string.x_hours, seconds / 3600)
            (seconds / 60) >= 2 -> context.getString(R.string.x_mins, seconds / 60)
            else -> context.getString(R.string.x_secs, seconds)
        }
    }

    /**
     * Language builds a literal display name from its tag in the default locale; Category and
     * ImageLabel pass their name as the format argument.
     */
    fun extraHolder(extra: KeywordMatching.Extra): StringHolder {
        return when (extra) {
            is KeywordMatching.Extra.Image ->
                StringHolder(R.string.any_image)
            is KeywordMatching.Extra.PhoneNumber ->
                StringHolder(R.string.any_phone_number)
            is KeywordMatching.Extra.GroupConversation ->
                StringHolder(R.string.group_conversation)
            is KeywordMatching.Extra.CustomLayout ->
                StringHolder(R.string.custom_layout)
            is KeywordMatching.Extra.OngoingNotification ->
                StringHolder(R.string.fixed_notification)
            is KeywordMatching.Extra.MediaNotification ->
                StringHolder(R.string.media_notification)
            is KeywordMatching.Extra.Language ->
                StringHolder(Locale.forLanguageTag(extra.languageTag).displayName)
            is KeywordMatching.Extra.Category ->
                StringHolder(R.string.category_x, extra.category.name)
            is KeywordMatching.Extra.ImageLabel ->
                StringHolder(R.string.image_of_x, extra.label.name)
        }
    }

    /**
     * Takes a Keyword and translates it into a human-readable string.
     */
    fun generateKeywordText(context: Context, item: KeywordMatching, capitalise: Boolean): StringHolder {
        // An empty combination matches everything, so it gets its own phrase and its negation and
        // operator are ignored.
        if (item is KeywordMatching.Combination && item.keywords.isEmpty()) {
            return StringHolder(R.string.contains_anything)
        }
        // Text is wrapped in double quotes; an extra reuses extraHolder's label, lowercased so it
        // reads mid-sentence.
        return when (item) {
            is KeywordMatching.Combination -> {
                val joinWith = " ${context.getString(
                    when (item.operation) {
                        KeywordMatching.Combination.Operation.AND -> R.string.and
                        KeywordMatching.Combination.Operation.OR -> R.string.or
                    }
                )} "
                // Children render uncapitalised through this same method, but a nested combination
                // becomes a [chip:group] placeholder, so only one level is spelled out.
                val joined = item.keywords.joinToString(joinWith) {
                    val text = generateKeywordText(context, it, capitalise = false).resolve(context)
                    if (it is KeywordMatching.Combination) "[chip:group]"
                    else text
                }
                val prefix = context.getString(
                    when {
                        // Cases are checked in order, so a negated single keyword gets the
                        // singular phrase whatever its operation.
                        item.negated && item.keywords.size == 1 -> R.string.doesnt_contain
                        item.negated && item.operation == KeywordMatching.Combination.Operation.OR ->
                            R.string.doesnt_contain_any_of
                        item.negated && item.operation == KeywordMatching.Combination.Operation.AND ->
                            R.string.doesnt_contain_all_of
                        item.keywords.size == 1 ||
                            item.operation == KeywordMatching.Combination.Operation.OR ||
                            item.operation == KeywordMatching.Combination.Operation.AND ->
                            R.string.contains
                        else -> R.string.blank_string
                    }
                ).let {
                    // Only the first character is title-cased, in the default locale; an empty
                    // prefix is left alone.
                    if (capitalise && it.isNotEmpty()) {
                        "${
                            if (it[0].isLowerCase())
                                it[0].titlecase(Locale.getDefault())
                            else it[0].toString()
                        }${it.substring(1)}"
                    } else it
                }

                // Trimming drops the leading space when the prefix is empty; a non-negated OR of
                // cat and dog gives the contains phrase, then both words in quotes joined by the
                // or word.
                val base = "$prefix $joined".trim()
                StringHolder(base)
            }
            is KeywordMatching.Text -> StringHolder("\"${item.text}\"")
            is KeywordMatching.Extra -> extraHolder(item).transform(StringHolder.Transformation.LOWERCASE)
        }
    }

    fun rangeLabel(range: TimeRange): String {
        return context.getString(
            when (range) {
                TimeRange.TODAY -> R.string.today
                TimeRange.YESTERDAY -> R.string.yesterday
                TimeRange.WEEK -> R.string.last_7_days
                TimeRange.MONTH -> R.string.last_30_days
            }
        )
    }

    fun formatDayOfWeek(time: ZonedDateTime): String {
        return DateTimeFormatter.ofPattern("EEE").format(time)
    }

    fun formatTime(localTime: LocalTime): String = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(localTime)

    fun formatHour(time: zf.b_2): String {
        // 24-hour devices get the localized short time with minutes; otherwise only the hour and
        // marker, e.g. 3PM, uppercased in the default locale.
        return if (DateFormat.is24HourFormat(context)) {
            DateTimeFormatter
                .ofLocalizedTime(FormatStyle.SHORT)
                .withZone(ZoneId.systemDefault())
                .format(time)
        } else {
            DateTimeFormatter
                .ofPattern("ha")
                .withZone(ZoneId.systemDefault())
                .format(time)
                .uppercase(Locale.getDefault())
        }
    }

    fun formatVibration(vibrationPattern: VibrationPattern): String {
        // Zero or one entry has no buzz step.
        if (vibrationPattern.durations.size <= 1) {
            return context.getString(R.string.no_vibration)
        }
        // Keeps odd positions as buzz lengths: [0, 100, 50, 400] gives 100 and 400.
        val steps = vibrationPattern.durations.filterIndexed { i, _ -> i % 2 == 1 }
        val strings = steps.map {
            context.getString(
                when {
                    it >= VibrationPattern.supersiveMin -> R.string.buzz_supersive
                    it >= VibrationPattern.veryLongMin -> R.string.buzz_very_long
                    it >= VibrationPattern.longMin -> R.string.buzz_long
                    it >= VibrationPattern.mediumMin -> R.string.buzz_medium
                    it >= VibrationPattern.shortMin -> R.string.buzz_short
                    else -> R.string.buzz_tiny
                }
            )
        }
        return strings.joinToString(ZinSowgOznB.PToXSkKLwCM)
    }

    /**
     * Returns whether two strings are equal, or very similar.
     */
    fun isSimilar(value1: String, value2: String): Boolean {
        // An empty input always counts as similar here, since every string contains the empty
        // string.
        val v1 = value1.lowercase(Locale.getDefault()).replace(" ", xZtOLepMi.szVShV)
        val v2 = value2.lowercase(Locale.getDefault()).replace(" ", xZtOLepMi.szVShV)
        if (v1.contains(v2) || v2.contains(v1)) {
            return true
        }

        val path = when {
            value1.isEmpty() || value2.isEmpty() -> 0.0
            value1 == value2 -> 1.0
            else -> {
                // Search window for a misplaced character: half the longer length rounded down,
                // minus one, at least zero; lengths 3 and 4 give 1.
                val maxPath = max(floor(max(value1.length, value2.length).toDouble() / 2).toInt() - 1, 0)
                val (shorter, longer) = if (value1.length < value2.length) value1 to value2 else value2 to value1
                var same = 0
                var transpositions = 0
                var prefix = 0

                // Only the shorter string's positions are walked; a match counts as same (and as
                // prefix within the first four), a mismatch found elsewhere in the window counts
                // as a transposition.
                for (i in shorter.indices) {
                    if (shorter[i] != longer[i]) {
                        for (i2 in max(i - maxPath, 0) until min(i + maxPath, longer.length)) {
                            if (i != i2 && shorter[i] == longer[i2]) {
                                transpositions++
                                break
                            }
                        }
                    } else {
                        if (i < 4) prefix++
                        same++
                    }
                }
                if (same == 0) 0.0
                else {
                    val p1 = same.toDouble() / longer.length
                    val p2 = same.toDouble() / shorter.length
                    val p3 = (same - (transpositions / 2.0).toInt()) / same.toDouble()

                    // Averages the matched share of each string and the match ratio after removing
                    // half the transpositions, boosting by prefix only from 0.7. For cat and cart:
                    // (0.5 + 0.667 + 1) × 0.3334 ≈ 0.722, boosted to ≈ 0.778.
                    val r = (p1 + p2 + p3) * 0.3334
                    if (r < 0.7) r else r + prefix * 0.1 * (1 - r)
                }
            }
        }
        return path > threshold
    }
}
