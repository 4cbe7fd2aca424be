/*
 * Events the time picker screen emits. Close and ShowUnsavedWork are singletons with type-based
 * equality and a fixed hash. ShowCreateTimeBlock and ShowEditTimeBlock carry a day, a block and a
 * mode, which the create and edit listeners read after casting the event. Equality for the
 * carrying events compares day by identity and block and mode with null-safe equals.
 */
package com.solvino.buzzkill.ui.create.time;

import androidx.compose.ui.contentcapture.BhkK.QeNeGlGDv;

import com.solvino.buzzkill.utils.TimeBlock;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.DayOfWeek;

import wc.TimeBlockMode;

public abstract class TimePickerEvent {
    public static final class Close extends TimePickerEvent {
        /**
         * Shared instance, and equals also accepts any other Close.
         */
        public static final Close instance = new Close();

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Close)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Fixed hash shared by every Close, as equality ignores identity.
            return -1751304764;
        }

        @Override
        public final String toString() {
            return "Close";
        }
    }

    public static final class ShowCreateTimeBlock extends TimePickerEvent {
        /**
         * Not null-checked by the constructor. The create listeners check it before use.
         */
        public final DayOfWeek day;
        public final TimeBlock block;
        public final TimeBlockMode mode;

        /**
         * Only mode is checked, yet hashCode calls day.hashCode() and block.hashCode(), so hashing
         * needs both non-null.
         */
        public ShowCreateTimeBlock(DayOfWeek day, TimeBlock block, TimeBlockMode mode) {
            super();
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.day = day;
            this.block = block;
            this.mode = mode;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ShowCreateTimeBlock)) return false;
            ShowCreateTimeBlock o = (ShowCreateTimeBlock) other;
            // DayOfWeek is an enum, so comparing identities is value equality.
            if (this.day != o.day) return false;
            if (!Intrinsics.areEqual(this.block, o.block)) return false;
            if (!Intrinsics.areEqual(this.mode, o.mode)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Equal to day·961 + block·31 + mode. Example: hashes 2, 3 and 5 give (3 + 62)·31 + 5
            // = 2020.
            return this.mode.hashCode() + ((this.block.hashCode() + (this.day.hashCode() * 31)) * 31);
        }

        @Override
        public final String toString() {
            // Labels the day field as dayOfWeek in the text.
            return "ShowCreateTimeBlock(dayOfWeek=" + this.day + ", block=" + this.block + ", mode=" + this.mode + ')';
        }
    }

    public static final class ShowEditTimeBlock extends TimePickerEvent {
        public final DayOfWeek day;
        public final TimeBlock block;
        public final TimeBlockMode mode;

        public ShowEditTimeBlock(DayOfWeek day, TimeBlock block, TimeBlockMode mode) {
            super();
            // block and mode are checked but day is not, while hashCode still calls
            // day.hashCode().
            Intrinsics.checkNotNullParameter(block, "block");
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.day = day;
            this.block = block;
            this.mode = mode;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof TimePickerEvent.ShowEditTimeBlock)) return false;
            TimePickerEvent.ShowEditTimeBlock o = (TimePickerEvent.ShowEditTimeBlock) other;
            if (this.day != o.day) return false;
            if (!Intrinsics.areEqual(this.block, o.block)) return false;
            if (!Intrinsics.areEqual(this.mode, o.mode)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Same formula as ShowCreateTimeBlock, so equal fields give equal hashes in both
            // classes, while equals still tells them apart by type.
            return this.mode.hashCode() + ((this.block.hashCode() + (this.day.hashCode() * 31)) * 31);
        }

        @Override
        public final String toString() {
            // The separator before mode is read from a static field, not written inline like the
            // others.
            return "ShowEditTimeBlock(dayOfWeek=" + day + ", block=" + block + QeNeGlGDv.OfJjUslBipBY + mode + ')';
        }
    }

    public static final class ShowUnsavedWork extends TimePickerEvent {
        /**
         * Singleton with type-based equals and a fixed hash, like Close.
         */
        public static final ShowUnsavedWork instance = new ShowUnsavedWork();

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ShowUnsavedWork)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return -1191943858;
        }

        @Override
        public final String toString() {
            return "ShowUnsavedWork";
        }
    }
}
