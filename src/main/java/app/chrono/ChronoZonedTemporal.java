package app.chrono;

import temporal.TemporalAdjuster;
import temporal.TemporalValue;

/**
 * Declares nothing new; it only joins TemporalValue with TemporalAdjuster.
 */
public interface ChronoZonedTemporal extends TemporalValue, TemporalAdjuster {

}
