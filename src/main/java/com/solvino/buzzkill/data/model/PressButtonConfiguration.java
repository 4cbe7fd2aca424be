/*
 * Describes a press-button action: a required button text and an optional delay, exposed through
 * DurationProvider.getDuration(). The action is serialized as a structure named "press_button"
 * with text at index 0 and delay at index 1. deserialize marks each element it reads in a bit
 * mask; the mask constructor rejects input with no text and defaults a missing delay to
 * Duration.ZERO. serialize always writes the text but leaves out a zero delay unless the output
 * forces defaults, so reading the output back gives an equal object.
 */
package com.solvino.buzzkill.data.model;

import data.history.DurationProvider;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.threeten.bp.Duration;

import adapters.DurationSerializer;

public final class PressButtonConfiguration implements Configuration, DurationProvider {
    public static final Companion Companion = new Companion();
    /**
     * Never null when built through the public constructors; zero means no delay.
     */
    public final Duration delay;
    /**
     * Required in the serialized form; the public constructors reject null.
     */
    public final String text;

    public static final class Companion {
        public final KSerializer<PressButtonConfiguration> serializer() {
            return PressButtonConfiguration.$serializer.INSTANCE;
        }
    }

    // Used by the generated serializer; text is required, a missing delay falls back to zero.
    public PressButtonConfiguration(int i, String text, Duration delay) {
        super();
        // Bit 1 marks text and bit 2 marks delay. Without text, the helper raises a missing-field
        // error for the "press_button" descriptor; a mask of 1 gives the decoded text with a zero
        // delay.
        if ((1 & i) == 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.text = text;
            if ((i & 2) != 0) {
                this.delay = delay;
            } else {
                Duration duration = Duration.ZERO;
                this.delay = duration;
            }
        }
    }

    /**
     * Uses a zero delay, the same default that deserialization applies.
     */
    public PressButtonConfiguration(String text) {
        this(text, Duration.ZERO);
    }

    public PressButtonConfiguration(String text, Duration delay) {
        // Both checks run before any assignment, so a null text or delay throws and no instance is
        // created; hashCode relies on both fields being non-null.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(delay, "delay");
        this.text = text;
        this.delay = delay;
    }

    @Override
    public final Duration getDuration() {
        return delay;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PressButtonConfiguration)) return false;
        PressButtonConfiguration other = (PressButtonConfiguration) object;
        // Compares text first, then delay; both must match for the objects to be equal.
        if (!Intrinsics.areEqual(text, other.text)) return false;
        return Intrinsics.areEqual(delay, other.delay);
    }

    public final int hashCode() {
        // Computes text hash * 31 + delay hash, so two configurations with the same text but
        // different delays usually hash differently.
        return delay.hashCode() + (text.hashCode() * 31);
    }

    public final String toString() {
        return "PressButtonConfiguration(text=" + text + ", delay=" + delay + ")";
    }

    public static final class $serializer implements GeneratedSerializer<PressButtonConfiguration> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("press_button", INSTANCE, 2);
            // The order of addElement calls fixes the indices: text is 0 and required, delay is 1
            // and optional.
            serialDescriptor.addElement("text", false);
            serialDescriptor.addElement("delay", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The order must match the descriptor indices: the string serializer for text, then
            // the duration serializer for delay.
            return new KSerializer[]{StringSerializer.INSTANCE, DurationSerializer.INSTANCE};
        }

        @Override
        public final PressButtonConfiguration deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String text = null;
            Duration delay = null;
            int i = 0;
            boolean slice = true;

            while (slice) {
                // Elements may arrive in any order. -1 ends the loop, and any index other than 0
                // or 1 throws UnknownFieldException.
                int r = input.decodeElementIndex(descriptor);
                if (r != -1) {
                    if (r != 0) {
                        if (r != 1) {
                            throw new UnknownFieldException(r);
                        }
                        // The value decoded so far is passed in as the previous value, for the
                        // case where delay appears twice in the input.
                        delay = input.decodeSerializableElement(descriptor, 1, DurationSerializer.INSTANCE, delay);
                        i |= 2;
                    } else {
                        text = input.decodeStringElement(descriptor, 0);
                        i |= 1;
                    }
                } else {
                    slice = false;
                }
            }
            input.endStructure(descriptor);
            return new PressButtonConfiguration(i, text, delay);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PressButtonConfiguration value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            String text = value.text;
            Duration delay = value.delay;
            // The text is always written because it has no default.
            output.encodeStringElement(descriptor, 0, text);
            // The delay is written only when it differs from Duration.ZERO or the output forces
            // defaults. For example, text "OK" with a zero delay is encoded as the text alone.
            if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(delay, Duration.ZERO)) {
                output.encodeSerializableElement(descriptor, 1, DurationSerializer.INSTANCE, delay);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
