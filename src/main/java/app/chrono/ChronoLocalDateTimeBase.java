/*
 * Abstract base for a date-time with no zone, built from a date of type D and a LocalTime that
 * subclasses supply. Ordering, equality, hashing and text all come from those two parts, and the
 * date's chronology (via w()) is the last tie-breaker. Date replacement and addition rebuild a
 * value of this type by passing the adjusted temporal through the date's w().k(...). Queries
 * report the chronology, nanosecond precision, date and time, and answer null for zone and offset
 * because none is held. Epoch-second and Instant conversion need an explicit ZoneOffset.
 */
package app.chrono;

import app.constants.UiStrings;

import base.DefaultTemporal;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;

import temporal.Temporal;
import temporal.TemporalAdjuster;
import temporal.TemporalField;
import temporal.TemporalQueries;
import temporal.TemporalQuery;
import temporal.TemporalUnit;

import app.utils.GeneralUtils;

public abstract class ChronoLocalDateTimeBase<D extends org.threeten.bp.chrono.a_2> extends DefaultTemporal implements TemporalAdjuster, Comparable<ChronoLocalDateTimeBase<?>> {

    public abstract D getDate();

    public abstract LocalTime getTime();

    @Override
    public abstract ChronoLocalDateTimeBase<D> withField(long newValue, TemporalField field);

    public ChronoLocalDateTimeBase<D> withDate(LocalDate localDate) {
        // The LocalDate writes its date into this value, and the result is passed through
        // w().k(...) so it comes back typed as ChronoLocalDateTimeBase<D>.
        return getDate().w().k(localDate.adjustInto(this));
    }

    @Override
    public Temporal plusUnit(long amount, TemporalUnit unit) {
        // Delegates to plusAmount, which gives the same addition a return type narrowed to this
        // class.
        return plusAmount(amount, unit);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is compareTo() == 0, so date, time and chronology must all match, whatever the
        // concrete subclass is.
        return obj instanceof ChronoLocalDateTimeBase && compareTo((ChronoLocalDateTimeBase) obj) == 0;
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        if (query == TemporalQueries.CHRONO) {
            return (R) getDate().w();
        }
        if (query == TemporalQueries.PRECISION) {
            return (R) ChronoUnit.NANOS;
        }
        if (query == TemporalQueries.LOCAL_DATE) {
            return (R) LocalDate.ofEpochDay(getDate().B());
        }
        if (query == TemporalQueries.LOCAL_TIME) {
            return (R) getTime();
        }
        // These three return null instead of falling through to super, because this type carries
        // no zone or offset.
        if (query == TemporalQueries.ZONE || query == TemporalQueries.ZONE_ID || query == TemporalQueries.OFFSET) {
            return null;
        }
        return super.query(query);
    }

    @Override
    public int hashCode() {
        // Uses only date and time, which is consistent with equals because equal values share
        // both.
        return getDate().hashCode() ^ getTime().hashCode();
    }

    @Override
    public Temporal adjustInto(Temporal temporal) {
        // EPOCH_DAY is set before NANO_OF_DAY, so the target must support both fields.
        return temporal.withField(getDate().B(), ChronoField.EPOCH_DAY).withField(getTime().toNanoOfDay(), ChronoField.NANO_OF_DAY);
    }

    @Override
    public Temporal withLocalDate(LocalDate localDate) {
        return withDate(localDate);
    }

    @Override
    public String toString() {
        return getDate().toString() + "T" + getTime().toString();
    }

    public abstract ChronoZonedDateTimeBase<D> atZone(ZoneId zoneId);

    @Override
    public int compareTo(ChronoLocalDateTimeBase<?> chronoLocalDateTimeBase) {
        int result = getDate().compareTo(chronoLocalDateTimeBase.getDate());
        // Date is compared first and time only on a date tie; chronologies are compared through
        // q() only when both date and time tie.
        if (result == 0 && (result = getTime().compareTo(chronoLocalDateTimeBase.getTime())) == 0) {
            org.threeten.bp.chrono.b_2 chronology = getDate().w();
            org.threeten.bp.chrono.b_2 chronology2 = chronoLocalDateTimeBase.getDate().w();
            return chronology.q().compareTo(chronology2.q());
        }
        return result;
    }

    public ChronoLocalDateTimeBase<D> plusAmount(long amount, TemporalUnit unit) {
        // The generic addition from DefaultTemporal returns a plain Temporal, which is rewrapped
        // through the date's chronology to restore type D.
        return getDate().w().k(super.plusUnit(amount, unit));
    }

    @Override
    public abstract ChronoLocalDateTimeBase<D> plusTime(long amount, TemporalUnit unit);

    public final long toEpochSecond(ZoneOffset zoneOffset) {
        GeneralUtils.requireNonNull(zoneOffset, UiStrings.argumentName);
        // Local seconds minus the offset: if B() gives 1, the time is 01:00 (3600) and the offset
        // is +02:00 (7200), the result is 86400 + 3600 - 7200 = 82800.
        return (getTime().toSecondOfDay() + (getDate().B() * 86400)) - zoneOffset.totalSeconds;
    }

    public final Instant toInstant(ZoneOffset zoneOffset) {
        // Whole seconds come from toEpochSecond, and the time's nano field is passed as the
        // sub-second part.
        return Instant.z(toEpochSecond(zoneOffset), getTime().nano);
    }
}
