/*
 * Single-method interface for any object that can report a threeten Duration.
 */
package data.history;

import org.threeten.bp.Duration;

public interface DurationProvider {
    Duration getDuration();
}
