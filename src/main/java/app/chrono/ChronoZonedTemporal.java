package app.chrono;

import org.threeten.bp.temporal.TemporalAdjuster;
import org.threeten.bp.temporal.Temporal;

/**
 * Declares nothing new; it only joins Temporal with TemporalAdjuster.
 */
public interface ChronoZonedTemporal extends Temporal, TemporalAdjuster {

}
