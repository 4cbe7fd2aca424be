/*
 * Abstract base for a date-time fixed to a zone, wrapping a local date-time from getDateTime()
 * together with an offset and a zone that subclasses supply. INSTANT_SECONDS and OFFSET_SECONDS
 * are worked out here from the offset, and every other ChronoField is answered by the wrapped
 * local date-time. Ordering puts the instant first, so two values at the same moment in different
 * zones fall back to local date-time, zone id and then chronology. Adjustment and addition rebuild
 * the result through the date's chronology with w().l(...).
 */
package app.chrono;

import base.DefaultTemporal;

import com.google.crypto.tink.shaded.protobuf.l0_2;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;
import org.threeten.bp.temporal.ValueRange;

import temporal.Temporal;
import temporal.TemporalAdjuster;
import temporal.TemporalField;
import temporal.TemporalQueries;
import temporal.TemporalQuery;
import temporal.TemporalUnit;

import app.utils.GeneralUtils;

public abstract class ChronoZonedDateTimeBase<D extends org.threeten.bp.chrono.a_2> extends DefaultTemporal implements Comparable<ChronoZonedDateTimeBase<?>> {

    public abstract ChronoLocalDateTimeBase<D> getDateTime();

    public LocalTime getTime() {
        return getDateTime().getTime();
    }

    @Override
    public abstract ChronoZonedDateTimeBase withField(long newValue, TemporalField field);

    @Override
    public ChronoZonedDateTimeBase<D> with(TemporalAdjuster adjuster) {
        // The adjuster is applied to this object, and its result goes through the date
        // chronology's l(...) so it is returned as ChronoZonedDateTimeBase<D>.
        return toLocalDate().w().l(adjuster.adjustInto(this));
    }

    public abstract ChronoZonedDateTimeBase<D> withZoneSameInstant(ZoneId zoneId);

    public abstract ChronoZonedDateTimeBase<D> withZoneSameLocal(ZoneId zoneId);

    @Override
    public Temporal plusUnit(long amount, TemporalUnit unit) {
        return plusAmount(amount, unit);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is compareTo() == 0, which also requires equal zone ids and chronologies, not
        // just the same instant.
        return obj instanceof ChronoZonedDateTimeBase && compareTo((ChronoZonedDateTimeBase) obj) == 0;
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        // Unlike the local base, zone and offset queries are answered here; ZONE and ZONE_ID both
        // return getZone().
        if (query == TemporalQueries.ZONE_ID || query == TemporalQueries.ZONE) {
            return (R) getZone();
        }
        if (query == TemporalQueries.CHRONO) {
            return (R) toLocalDate().w();
        }
        if (query == TemporalQueries.PRECISION) {
            return (R) ChronoUnit.NANOS;
        }
        if (query == TemporalQueries.OFFSET) {
            return (R) getOffset();
        }
        if (query == TemporalQueries.LOCAL_DATE) {
            return (R) LocalDate.ofEpochDay(toLocalDate().B());
        }
        if (query == TemporalQueries.LOCAL_TIME) {
            return (R) getTime();
        }
        return super.query(query);
    }


    @Override
    public long getLong(TemporalField field) {
        if (!(field instanceof ChronoField)) {
            // Fields that are not ChronoField compute their own value from this object.
            return field.getFrom(this);
        }
        switch ((ChronoField) field) {
            case INSTANT_SECONDS:
                // The instant count is computed from the offset; fields not matched in this switch
                // go to the local date-time.
                return toEpochSecond();
            case OFFSET_SECONDS:
                return getOffset().totalSeconds;
            default:
                return getDateTime().getLong(field);
        }
    }

    @Override
    public int hashCode() {
        // Mixes local date-time, offset seconds and the zone hash rotated left by 3 bits, so the
        // zone and the offset do not cancel each other in the XOR.
        return (getDateTime().hashCode() ^ getOffset().totalSeconds) ^ Integer.rotateLeft(getZone().hashCode(), 3);
    }

    @Override
    public ValueRange range(TemporalField field) {
        if (!(field instanceof ChronoField)) {
            return field.rangeRefinedBy(this);
        }
        if (field == ChronoField.INSTANT_SECONDS || field == ChronoField.OFFSET_SECONDS) {
            // These two get the field's own fixed range instead of the wrapped local date-time's
            // range.
            return ((ChronoField) field).range;
        }
        return getDateTime().range(field);
    }

    @Override
    public int get(TemporalField field) {
        if (!(field instanceof ChronoField)) {
            return super.get(field);
        }
        switch ((ChronoField) field) {
            case INSTANT_SECONDS:
                // Instant seconds are a long count, so the int accessor refuses them; callers use
                // getLong for this field.
                throw new UnsupportedTemporalTypeException(l0_2.d("Field too large for an int: ", field));
            case OFFSET_SECONDS:
                return getOffset().totalSeconds;
            default:
                return getDateTime().get(field);
        }
    }

    public final long toEpochSecond() {
        // Same formula as the local base, but the offset comes from getOffset(): at -05:00
        // (-18000) the result is local seconds plus 18000.
        return (getTime().toSecondOfDay() + (toLocalDate().B() * 86400)) - getOffset().totalSeconds;
    }

    @Override
    public String toString() {
        String str = getDateTime().toString() + getOffset().id;
        // Identity check: the bracketed zone is appended only when getZone() is not the very same
        // object as getOffset().
        if (getOffset() != getZone()) {
            return str + "[" + getZone().toString() + "]";
        }
        return str;
    }

    @Override
    public final int compareTo(ChronoZonedDateTimeBase<?> chronoZonedDateTimeBase) {
        // Instant seconds decide first; then the nano difference, which fits in an int because
        // each nano lies in 0 to 999,999,999; then local date-time, then zone id string.
        int result = GeneralUtils.compareLong(toEpochSecond(), chronoZonedDateTimeBase.toEpochSecond());
        if (result == 0 && (result = getTime().nano - chronoZonedDateTimeBase.getTime().nano) == 0 && (result = getDateTime().compareTo(chronoZonedDateTimeBase.getDateTime())) == 0 && (result = getZone().getId().compareTo(chronoZonedDateTimeBase.getZone().getId())) == 0) {
            // Only a full tie on all four keys reaches the chronology comparison.
            org.threeten.bp.chrono.b_2 chronology = toLocalDate().w();
            org.threeten.bp.chrono.b_2 chronology2 = chronoZonedDateTimeBase.toLocalDate().w();
            return chronology.q().compareTo(chronology2.q());
        }
        return result;
    }

    public abstract ZoneOffset getOffset();

    public abstract ZoneId getZone();

    public ChronoZonedDateTimeBase<D> plusAmount(long amount, TemporalUnit unit) {
        // Generic addition from DefaultTemporal, rewrapped through the date's chronology to keep
        // type D.
        return toLocalDate().w().l(super.plusUnit(amount, unit));
    }

    @Override
    public abstract ChronoZonedDateTimeBase<D> plusTime(long amount, TemporalUnit unit);

    /**
     * Returns the wrapped date of type D, which need not be a LocalDate despite the name.
     */
    public D toLocalDate() {
        return getDateTime().getDate();
    }
}
