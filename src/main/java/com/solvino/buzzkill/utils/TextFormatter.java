/*
 * Turns app data into user-facing text: durations, clock times, hours, weekdays, history time
 * ranges, keyword-matching rules and vibration patterns, plus a fuzzy string comparison. Most text
 * comes from Android string and plural resources through the held Context. Rule descriptions are
 * returned as StringHolder values for later resolution, but nested rule parts are resolved at once
 * with the caller's Context. isSimilar and jaroWinkler are static and share no state with the
 * instance.
 */
package com.solvino.buzzkill.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.solvino.buzzkill.R;
import com.solvino.buzzkill.data.model.KeywordMatching;
import com.solvino.buzzkill.ui.history.TimeRange;
import com.solvino.buzzkill.utils.holder.StringHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.FormatStyle;

/**
 * A collection of [String]-producing helpers.
 */
public final class TextFormatter {

    /**
     * Supplies string and plural resources and the 24-hour setting; describeMatching uses its own
     * Context parameter instead.
     */
    public final Context context;

    public final LanguageManager languageManager;

    public TextFormatter(Context context, LanguageManager languageManager) {
        this.context = context;
        this.languageManager = languageManager;
    }

    /**
     * Reports only the largest whole unit and truncates the rest: 90000 s gives 1 day and 7199 s
     * gives 1 hour. Minutes start at 2, so 119 s still reads as 119 seconds, and a negative
     * duration falls through to seconds. The count is cast to int to pick the plural form, while
     * the long is the format argument.
     */
    public final String formatDuration(Duration duration) {
        String text;
        long seconds = duration.getSeconds();

        long days = seconds/86400;
        if (days > 0) {
            text = this.context.getResources().getQuantityString(R.plurals.x_days, (int) days, days);
            return text;
        }
        if (seconds/3600L > 0) {
            text = this.context.getResources().getQuantityString(R.plurals.x_hours, (int) (seconds/3600L), seconds/3600L);
            return text;
        }
        if (seconds/60L >= 2) {
            text = this.context.getResources().getQuantityString(R.plurals.x_mins, (int) (seconds/60L), seconds/60L);
            return text;
        }
        text = this.context.getResources().getQuantityString(R.plurals.x_secs, (int) seconds, seconds);
        return text;
    }

    /**
     * @param first a string
     * @param second another string
     * @return true if the strings are sufficiently similar
     */
    public static boolean isSimilar(String first, String second) {
        // Works in two stages: a containment test on lowercased, space-stripped copies, then a
        // Jaro-Winkler score on the untouched originals, accepted only above 0.6.
        String originalFirst = first;
        String originalSecond = second;
        Locale locale = Locale.getDefault();
        String lowered = originalFirst.toLowerCase(locale);
        first = StringsKt.replace(lowered, " ", "", false);
        locale = Locale.getDefault();
        lowered = originalSecond.toLowerCase(locale);
        second = StringsKt.replace(lowered, " ", "", false);
        // Either string containing the other counts as similar, so a string that is empty after
        // removing spaces matches anything, because every string contains the empty string.
        if (StringsKt.contains(first, second, false) || StringsKt.contains(second, first, false)) {
            return true;
        }
        double similarity;
        if (originalFirst.length() == 0 || originalSecond.length() == 0) {
            similarity = 0.0D;
        } else if (originalFirst.equals(originalSecond)) {
            similarity = 1.0D;
        } else {
            // The shorter string goes first because jaroWinkler indexes the longer one at each
            // position of the shorter; with equal lengths the second string counts as shorter. The
            // window is half the longer length minus one, floored at zero: lengths 5 and 8 give
            // floor(8/2) - 1 = 3.
            boolean firstIsShorter = originalFirst.length() < originalSecond.length();
            similarity = jaroWinkler(Math.max((int)Math.floor((double)Math.max(originalFirst.length(), originalSecond.length()) / (double)2) - 1, 0),
                    firstIsShorter ? originalFirst : originalSecond, firstIsShorter ? originalSecond : originalFirst);
        }
        return similarity > 0.6;
    }

    // Jaro-Winkler style similarity between the shorter and the longer string.
    private static double jaroWinkler(int maxDistance, String shorter, String longer) {
        int prefix = 0;
        int matches = 0;
        int transpositions = 0;
        int length = shorter.length();
        // Compares position by position: equal characters at the same index are matches, and
        // matches at the first four indices feed the prefix count even when they are not
        // contiguous.
        for (int i = 0; i < length; ++i) {
            // A mismatch searches longer within [i - maxDistance, i + maxDistance), end exclusive,
            // for the same character at another index; a hit counts as a transposition, not a
            // match, and ends the search.
            if ((int)shorter.charAt(i) != longer.charAt(i)) {
                int start = Math.max(i - maxDistance, 0);
                int end = Math.min(i + maxDistance, longer.length());
                int j = start;

                while (j < end) {
                    if (i != j && shorter.charAt(i) == longer.charAt(j)) {
                        ++transpositions;
                        break;
                    }

                    ++j;
                }
            } else {
                if (i < 4) {
                    ++prefix;
                }

                ++matches;
            }
        }

        // Without positional matches the score would divide by zero, so zero is returned.
        if (matches == 0) {
            return 0.0D;
        } else {
            // For shorter "abce" and longer "abcd" (window 1): 3 matches, prefix 3, no
            // transpositions, so (3/3 + 3/4 + 3/4) × 0.3334 = 0.8335. Halving transpositions
            // truncates to an integer.
            double score = ((double)(matches - (int)((double)transpositions / (double)2)) / (double)matches + ((double)matches / (double)shorter.length() + (double)matches / (double)longer.length()));
            score *= 0.3334D;
            // The prefix boost applies only from 0.7 up and pulls the score toward 1: 0.8335 + (1
            // - 0.8335) × 0.3 ≈ 0.883.
            return score < 0.7D ? score : score + (1 - score) * ((double)prefix * 0.1D);
        }
    }

    /**
     * Most extras map to fixed resources without arguments. Language becomes raw text, the display
     * name of its stored tag in the default locale. Category and ImageLabel pass their enum
     * constant's name() as the only format argument. An unhandled subtype throws
     * NoWhenBranchMatchedException.
     */
    public final StringHolder describeExtra(KeywordMatching.Extra extra) {
        if (extra instanceof KeywordMatching.Extra.Image) {
            return new StringHolder(R.string.any_image, new Object[0], null, null);
        } else if (extra instanceof KeywordMatching.Extra.PhoneNumber) {
            return new StringHolder(R.string.any_phone_number, new Object[0], null, null);
        } else if (extra instanceof KeywordMatching.Extra.GroupConversation) {
            return new StringHolder(R.string.group_conversation, new Object[0], null, null);
        } else if (extra instanceof KeywordMatching.Extra.CustomLayout) {
            return new StringHolder(R.string.custom_layout, new Object[0], null, null);
        } else if (extra instanceof KeywordMatching.Extra.OngoingNotification) {
            return new StringHolder(R.string.fixed_notification, new Object[0], null, null);
        } else if (extra instanceof KeywordMatching.Extra.MediaNotification) {
            return new StringHolder(R.string.media_notification, new Object[0], null, null);
        } else if (extra instanceof KeywordMatching.Extra.Language) {
            String loc = ((KeywordMatching.Extra.Language)extra).language;
            this.languageManager.getClass();
            Locale locale = Locale.forLanguageTag(loc);
            String displayName = locale.getDisplayName();
            return new StringHolder(displayName);
        } else if (extra instanceof KeywordMatching.Extra.Category) {
            Object[] args = new Object[]{((KeywordMatching.Extra.Category)extra).category.name()};
            return new StringHolder(R.string.category_x, args, null, null);
        } else if (extra instanceof KeywordMatching.Extra.ImageLabel) {
            Object[] args = new Object[]{((KeywordMatching.Extra.ImageLabel)extra).label.name()};
            return new StringHolder(R.string.image_of_x, args, null, null);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds the sentence recursively: a Combination joins its children's descriptions with the
     * localized operator word. Each child is described with shortened false and resolved at once
     * with the given context, so only the top-level result stays an unresolved StringHolder. Text
     * is quoted and an Extra is lowercased to read inline.
     */
    public final StringHolder describeMatching(Context context, KeywordMatching matching, boolean shortened) {
        StringHolder result;
        // The empty case is checked before the operation is looked up, so an empty combination
        // never reaches the operator switch.
        if (matching instanceof KeywordMatching.Combination && ((KeywordMatching.Combination)matching).children.isEmpty()) {
            result = new StringHolder(R.string.contains_anything, new Object[0], null, null);
        } else {
            int stringResId;
            if (matching instanceof KeywordMatching.Combination) {
                int operationResId;
                // Only ordinals 0 and 1 have an operator word and any other ordinal throws, so
                // reordering the Operation constants changes the word shown.
                switch (((KeywordMatching.Combination)matching).operation.ordinal()) {
                case 0:
                    operationResId = R.string.and;
                    break;
                case 1:
                    operationResId = R.string.or;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
                }
                String op = new StringBuilder(" ").append(
                    context.getString(operationResId)
                ).append(' ').toString();
                List<KeywordMatching> matchings = ((KeywordMatching.Combination)matching).children;
                // A limit of -1 disables truncation, so every child is listed.
                String joinedMatchings = CollectionsKt.joinToString(
                    matchings, op, "", "", -1, "...", (Function1<KeywordMatching, CharSequence>) it -> describeMatching(context, it, false).resolve(context)
                );
                boolean isNegative = ((KeywordMatching.Combination)matching).negated;
                KeywordMatching.Combination.Operation operation = ((KeywordMatching.Combination)matching).operation;

                // The checks run in order, so a negated single child always reads as
                // doesnt_contain whatever its operation; other negated combinations pick the
                // any-of or all-of wording from their operation.
                stringResId = isNegative && matchings.size() == 1 ? R.string.doesnt_contain :
                        (isNegative && operation == KeywordMatching.Combination.Operation.OR ? R.string.doesnt_contain_any_of :
                                (isNegative && operation == KeywordMatching.Combination.Operation.AND ? R.string.doesnt_contain_all_of :
                                        (matchings.size() != 1 && operation != KeywordMatching.Combination.Operation.OR && operation != KeywordMatching.Combination.Operation.AND?
                                                R.string.blank_string : R.string.contains)));
                String prefix = context.getString(stringResId);
                String capitalized = prefix;
                // Only the top-level prefix is capitalized, and only its first character,
                // titlecased in the default locale; nested parts keep the resource casing.
                if (shortened && prefix.length() > 0) {
                    char first = prefix.charAt(0);
                    String firstString;
                    if (Character.isLowerCase(first)) {
                        Locale locale = Locale.getDefault();
                        firstString = CharsKt.titlecase(first, locale);
                    } else {
                        firstString = String.valueOf(first);
                    }

                    StringBuilder builder = (new StringBuilder()).append(firstString);
                    String rest = prefix.substring(1);
                    capitalized = builder.append(rest).toString();
                }

                String ret = capitalized + " " + joinedMatchings;
                // Trimming drops the separator space when the prefix resolves to an empty string.
                // Example: a shortened negated OR of Text a and Text b gives the capitalized
                // doesnt_contain_any_of prefix, then "a", the localized or, and "b".
                String trimmed = StringsKt.trim(ret).toString();
                result = new StringHolder(trimmed);
            } else if (matching instanceof KeywordMatching.Text) {
                String quoted = "\"" + ((KeywordMatching.Text)matching).text + '"';
                result = new StringHolder(quoted);
            } else {
                if (!(matching instanceof KeywordMatching.Extra)) {
                    throw new NoWhenBranchMatchedException();
                }

                StringHolder extra = describeExtra((KeywordMatching.Extra)matching);
                // The copy keeps resource, arguments and raw text but requests lowercase, so the
                // extra reads naturally mid-sentence.
                result = extra.copy(extra.getRes(), extra.getArgs(), extra.getRaw(), StringHolder.Transformation.LOWERCASE);
            }
        }

        return result;
    }

    public static String formatTime(LocalTime localTime) {
        // Uses the short localized style in the formatter's default locale, e.g. 3:05 PM or 15:05.
        String formatted = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(localTime);
        return formatted;
    }

    public final String formatHour(Instant time) {
        String formatted;
        if (DateFormat.is24HourFormat(this.context)) {
            formatted = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault()).format(time);
            return formatted;
        } else {
            DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
            // Pattern ha prints the clock hour 1 to 12 without padding plus the AM/PM marker, so
            // 15:40 in the system zone becomes 3PM after uppercasing; minutes are dropped.
            builder.appendPattern("ha");
            // The zone is required because an Instant has no date or time fields of its own.
            formatted = builder.toFormatter().withZone(ZoneId.systemDefault()).format(time);
            Locale lang = Locale.getDefault();
            String lowerCased = formatted;
            formatted = lowerCased.toUpperCase(lang);
            return formatted;
        }
    }

    public final String formatTimeRange(TimeRange timeRange) {
        int resId;
        // Labels follow ordinals, so TimeRange constants must stay in the order today, yesterday,
        // last 7 days, last 30 days; any further constant throws.
        switch(timeRange.ordinal()) {
        case 0:
            resId = R.string.today;
            break;
        case 1:
            resId = R.string.yesterday;
            break;
        case 2:
            resId = R.string.last_7_days;
            break;
        case 3:
            resId = R.string.last_30_days;
            break;
        default:
            throw new NoWhenBranchMatchedException();
        }

        String label = this.context.getString(resId);
        return label;
    }

    public static String formatDayOfWeek(ZonedDateTime dateTime) {
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
        // EEE gives the short day name in the default locale, in the date-time's own zone, e.g.
        // Mon.
        builder.appendPattern("EEE");
        String formatted = builder.toFormatter().format(dateTime);
        return formatted;
    }

    public final String describeVibrationPattern(VibrationPattern pattern) {
        List<Integer> timings = pattern.timings;
        // Fewer than two timings means no odd index and therefore no buzz, so the no_vibration
        // text is returned.
        if (timings.size() > 1) {
            ArrayList buzzDurations = new ArrayList();

            int index = 0;
            for (Iterator iterator = timings.iterator(); iterator.hasNext(); ) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // An index that wraps past Integer.MAX_VALUE turns negative, and the loop throws
                // instead of continuing.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                ((Number) item).intValue();
                // Every second entry of the pattern is a buzz length
                if (index % 2 == 1) {
                    // For timings [0, 500, 200, 100], only odd indices are kept, giving buzz
                    // lengths 500 and 100.
                    buzzDurations.add(item);
                }
                index = nextIndex;
            }

            ArrayList descriptions = new ArrayList(CollectionsKt.collectionSizeOrDefault(buzzDurations, 10));
            Iterator durations = buzzDurations.iterator();
            while (durations.hasNext()) {
                int duration = ((Number) durations.next()).intValue();
                Context context = this.context;
                VibrationPattern.Companion.getClass();
                int resId;
                // Thresholds are checked from highest to lowest with >=, so a length exactly on a
                // threshold gets that bucket and anything below shortThreshold is tiny.
                if (duration >= VibrationPattern.supersiveThreshold) {
                    resId = R.string.buzz_supersive;
                } else if (duration >= VibrationPattern.veryLongThreshold) {
                    resId = R.string.buzz_very_long;
                } else if (duration >= VibrationPattern.longThreshold) {
                    resId = R.string.buzz_long;
                } else if (duration >= VibrationPattern.mediumThreshold) {
                    resId = R.string.buzz_medium;
                } else if (duration >= VibrationPattern.shortThreshold) {
                    resId = R.string.buzz_short;
                } else {
                    resId = R.string.buzz_tiny;
                }

                descriptions.add(context.getString(resId));
            }

            return CollectionsKt.joinToString(descriptions, " ", "", "", -1, "...", null);
        } else {
            String noVibration = this.context.getString(R.string.no_vibration);
            return noVibration;
        }
    }
}
