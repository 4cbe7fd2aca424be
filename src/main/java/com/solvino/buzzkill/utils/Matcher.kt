/*
 * Decides whether a live or stored notification satisfies a user's KeywordMatching tree, and
 * whether a package or a moment falls inside user-set filters. matchesNotification and
 * matchesHistory collect a title, a content text, a list of other strings and Props, then hand
 * them to matchesKeyword, which walks the tree recursively. Text leaves go to matchesText, which
 * gets cached regexes from RegexMatcher. isPackageAllowed and isInSchedule are separate checks
 * that share no state with the matching path.
 */
package com.solvino.buzzkill.utils

import android.app.Notification
import android.os.Parcelable
import app.buzzkill.core.data.model.NotificationHistory
import app.buzzkill.core.utils.NotificationUtils
import com.solvino.buzzkill.data.model.AppType
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.data.model.PackageName
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import javax.inject.Inject

/**
 * Wrapper class with functions to determine if a notification matches a combination of keywords.
 */
class Matcher @Inject constructor(
    private val notificationUtils: NotificationUtils,
    private val regexMatcher: RegexMatcher
) {
    /**
     * Return if a package name matches based on a user-set filter.
     */
    fun isPackageAllowed(
        privatePackages: List<PackageName>,
        privatePackageType: AppType,
        packageName: String
    ): Boolean {
        // An empty list lets every package through. Otherwise INCLUDING allows only listed
        // packages, EXCLUDING allows only unlisted ones, and any other type gives false. Example:
        // with list [a], package b gives false under INCLUDING and true under EXCLUDING.
        return privatePackages.isEmpty() ||
            (privatePackages.isNotEmpty() &&
                privatePackageType == AppType.INCLUDING &&
                PackageName.of(packageName) in privatePackages) ||
            (privatePackages.isNotEmpty() &&
                privatePackageType == AppType.EXCLUDING &&
                PackageName.of(packageName) !in privatePackages)
    }

    /**
     * Very simple helper to compare a notification to a keyword (or combo).
     */
    fun matchesHistory(
        matching: KeywordMatching,
        history: NotificationHistory
    ): Boolean {
        // For stored history, the ANY scope searches title, text and subText as stored, without
        // the trimming and blank filtering of the live path. An image counts as present when
        // largeIcon or picture is set.
        return matchesKeyword(
            keyword = matching,
            title = history.title,
            text = history.text,
            other = listOf(history.title, history.text, history.subText),
            props = Props(
                hasImage = history.largeIcon != null || history.picture != null
            )
        )
    }

    /**
     * Very simple helper to compare a notification to a keyword (or combo).
     */
    fun matchesNotification(
        matching: KeywordMatching,
        notification: NotificationUtils.NotificationInfo
    ): Boolean {
        // Title and text from NotificationUtils serve the TITLE and CONTENT scopes, while the raw
        // extras below feed the ANY scope and the phone-number search.
        val title = notificationUtils.title(notification)
        val text = notificationUtils.text(notification)
        val extras = notification.notification.extras
        val extraTitle = extras.get("android.title")?.toString() ?: ""
        val extraText = extras.get("android.text")?.toString() ?: ""
        val extraSubText = extras.get("android.subText")?.toString() ?: ""
        val extraSummaryText = extras.get("android.summaryText")?.toString() ?: ""
        val extraBigTitle = extras.get("android.title.big")?.toString() ?: ""
        val extraBigText = extras.get("android.bigText")?.toString() ?: ""
        // The formatted post time joins the searched strings, so ANY keywords and the phone-number
        // search see it too.
        val extraPostTime = notificationUtils.dateFormat.format(notification.postTime)
        return matchesKeyword(
            keyword = matching,
            title = title,
            text = text,
            other = (
                listOf(
                    extraTitle,
                    extraText,
                    extraSubText,
                    extraSummaryText,
                    extraBigTitle,
                    extraBigText,
                    extraPostTime
                ) + (notification.notification.actions?.map { it.title?.toString() ?: "" } ?: emptyList())
                ).map { it.trim() }.filter { it.isNotEmpty() },
            props = Props(
                hasImage = try {
                    extras.getParcelable<Parcelable>(Notification.EXTRA_LARGE_ICON_BIG) != null ||
                    extras.getParcelable<Parcelable>(Notification.EXTRA_PICTURE) != null
                } catch (e: Exception) {
                    // If the extras can't be read, assume there's no image here.
                    false
                }
            )
        )
    }

    fun matchesKeyword(
        keyword: KeywordMatching,
        title: String,
        text: String,
        other: List<String>,
        props: Props
    ): Boolean {
        return when (keyword) {
            is KeywordMatching.Text -> {
                when (keyword.scope) {
                    KeywordMatching.Combination.KeywordScope.TITLE ->
                        matchesText(title, keyword.text, keyword.matchType)
                    KeywordMatching.Combination.KeywordScope.CONTENT ->
                        matchesText(text, keyword.text, keyword.matchType)
                    // No sender is known here, so a sender keyword never matches.
                    KeywordMatching.Combination.KeywordScope.SENDER -> false
                    // ANY searches only the other list, not title and text directly; the live path
                    // puts the raw title and text extras into that list.
                    KeywordMatching.Combination.KeywordScope.ANY ->
                        other.any { matchesText(it, keyword.text, keyword.matchType) }
                }
            }
            is KeywordMatching.Combination -> {
                // EMPTY matches before its negated flag is read, so it never flips to false.
                if (keyword == KeywordMatching.Combination.EMPTY) {
                    true
                } else {
                    // With no children, AND gives true and OR gives false. Negation then flips the
                    // result: for example, a negated AND over children giving true and false
                    // yields true.
                    when (keyword.operation) {
                        KeywordMatching.Combination.Operation.AND ->
                            keyword.children.all { matchesKeyword(it, title, text, other, props) }
                        KeywordMatching.Combination.Operation.OR ->
                            keyword.children.any { matchesKeyword(it, title, text, other, props) }
                    }.let { if (keyword.negated) !it else it }
                }
            }
            is KeywordMatching.Extra -> {
                when (keyword) {
                    is KeywordMatching.Extra.Image ->
                        props.hasImage
                    is KeywordMatching.Extra.PhoneNumber ->
                        other.any { part ->
                            regexMatcher.phoneNumberPattern.findAll(part).any {
                                // A phone-number hit must, once trimmed, be longer than
                                // NUMBER_TOO_SHORT characters, hold more than six digits and fail
                                // to parse as a localized date in every FormatStyle. Example: "555
                                // 123 4567" has 12 characters and 10 digits, so it counts unless
                                // some style parses it.
                                val value = it.value.trim()
                                value.length > NUMBER_TOO_SHORT &&
                                    value.count { char -> char.isDigit() } > 6 &&
                                    FormatStyle.values().all { style ->
                                        runCatching {
                                            DateTimeFormatter
                                                .ofLocalizedDate(style)
                                                .parse(value)
                                        }.isFailure
                                    }
                            }
                        }
                    // The other extras need more than Props holds, so they never match here.
                    else -> false
                }
            }
        }
    }

    /**
     * Check if a string "haystack" matches another string "needle".
     */
    fun matchesText(
        haystack: String,
        needle: String,
        comparison: KeywordMatching.Combination.KeywordType
    ): Boolean {
        return when (comparison) {
            // EXACTLY is an exact, case-sensitive comparison of the whole string.
            KeywordMatching.Combination.KeywordType.EXACTLY ->
                haystack == needle
            // The mode is chosen by sampling the haystack for CJK characters. CJK mode matches the
            // needle literally anywhere, while NORMAL mode needs non-word characters or string
            // ends around it unless the needle itself starts or ends with one. Example: "cat"
            // matches "a cat!" but not "concat".
            KeywordMatching.Combination.KeywordType.CONTAINS ->
                regexMatcher.toRegex(
                    needle,
                    if (regexMatcher.containsCJK(haystack)) {
                        RegexMatcher.RegexMode.CJK
                    } else {
                        RegexMatcher.RegexMode.NORMAL
                    }
                ).containsMatchIn(haystack)
            // Surrounding slashes are trimmed and the pattern ignores case with dot matching
            // newlines; an invalid pattern throws out of this call.
            KeywordMatching.Combination.KeywordType.REGEX ->
                regexMatcher.toRegex(needle, RegexMatcher.RegexMode.USER).containsMatchIn(haystack)
        }
    }

    /**
     * Check if a schedule is currently matched at a provided current time.
     */
    fun isInSchedule(schedule: TimeSchedule, nowTime: Instant): Boolean {
        // The instant is read in the system default time zone, so the day and time depend on that
        // setting.
        val date = nowTime.atZone(ZoneId.systemDefault())
        return when {
            schedule.isAllDay() -> true
            else -> {
                val day = date.dayOfWeek
                val time = date.toLocalTime()
                val blockForDay = schedule.blocks[day]
                // A day with no blocks never matches. Both ends of a block are inclusive, so a
                // 09:00–17:00 block matches at exactly 17:00.
                blockForDay != null && blockForDay.any {
                    time >= it.start && time <= it.end
                }
            }
        }
    }

    /**
     * Non-text facts that Extra keywords test; both match helpers build it, and only the Image
     * extra reads it.
     */
    data class Props(
        val hasImage: Boolean
    )

    companion object {
        private const val NUMBER_TOO_SHORT = 7
    }
}
