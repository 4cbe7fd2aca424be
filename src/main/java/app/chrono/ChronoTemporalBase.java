/*
 * Empty abstract base that only marks subclasses as TemporalAccessor.
 */
package app.chrono;

import org.threeten.bp.temporal.TemporalAccessor;

public abstract class ChronoTemporalBase implements TemporalAccessor {
}
