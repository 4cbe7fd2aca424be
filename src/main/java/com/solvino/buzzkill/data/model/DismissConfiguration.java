/*
 * Wraps a single dismissal delay, serialized as a structure named "dismiss" and exposed to the
 * history code through DurationProvider.getDuration(). The delay defaults to Duration.ZERO in
 * three places: the no-argument constructor, the constructor that takes the decoded-field mask,
 * and serialize, which leaves a zero delay out of the output. Reading the output back therefore
 * restores the same delay, so the round trip gives an equal object.
 */
package com.solvino.buzzkill.data.model;

import androidx.navigation.fragment.strings.StringTable;

import data.history.DurationProvider;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.threeten.bp.Duration;

import adapters.DurationSerializer;

public final class DismissConfiguration implements Configuration, DurationProvider {
    public static final Companion Companion = new Companion();
    /**
     * Never null when built through the public constructors; zero means no delay.
     */
    public final Duration delay;

    public static final class Companion {
        public final KSerializer<DismissConfiguration> serializer() {
            return DismissConfiguration.$serializer.INSTANCE;
        }
    }

    /**
     * Equivalent to new DismissConfiguration(Duration.ZERO).
     */
    public DismissConfiguration() {
        this(Duration.ZERO);
    }

    // Used by the generated serializer; a missing delay falls back to zero.
    public DismissConfiguration(int i, Duration delay) {
        // Bit 1 is set only when deserialize saw the delay element; otherwise the delay becomes
        // Duration.ZERO. This constructor does not null-check the decoded value.
        if ((i & 1) != 0) {
            this.delay = delay;
        } else {
            Duration duration = Duration.ZERO;
            this.delay = duration;
        }
    }

    public DismissConfiguration(Duration delay) {
        // Rejects a null delay right away, since hashCode dereferences delay.
        Intrinsics.checkNotNullParameter(delay, "delay");
        this.delay = delay;
    }

    @Override
    public final Duration getDuration() {
        // Lets code that works with any DurationProvider read this delay without knowing the
        // configuration type.
        return delay;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DismissConfiguration)) return false;
        return Intrinsics.areEqual(delay, ((DismissConfiguration) object).delay);
    }

    public final int hashCode() {
        // Equal delays give equal hashes, which is consistent with equals comparing only delay.
        return delay.hashCode();
    }

    public final String toString() {
        // The text is the shared prefix, then the delay's own toString, then a closing
        // parenthesis.
        return new StringBuilder(StringTable.dismissConfigurationPrefix).append(delay).append(')').toString();
    }

    public static final class $serializer implements GeneratedSerializer<DismissConfiguration> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dismiss", INSTANCE, 1);
            // The single element, at index 0, is optional, so input without it is accepted.
            serialDescriptor.addElement("delay", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{DurationSerializer.INSTANCE};
        }

        @Override
        public final DismissConfiguration deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Duration delay = null;
            int i = 0;
            boolean slice = true;

            // Index 0 is the only valid element; -1 ends the loop and any other index throws
            // UnknownFieldException.
            while (slice) {
                int r = input.decodeElementIndex(descriptor);
                if (r != -1) {
                    if (r != 0) {
                        throw new UnknownFieldException(r);
                    }
                    delay = input.decodeSerializableElement(descriptor, 0, DurationSerializer.INSTANCE, delay);
                    // Setting the mask to 1 rather than OR-ing is enough because there is only one
                    // element.
                    i = 1;
                } else {
                    slice = false;
                }
            }
            input.endStructure(descriptor);
            return new DismissConfiguration(i, delay);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, DismissConfiguration value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            Duration delay = value.delay;
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = DismissConfiguration.Companion;
            // The delay is written only when it differs from Duration.ZERO or the output forces
            // defaults. For example, a delay of five seconds is encoded, while a zero delay
            // produces an empty structure that decodes back to zero.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(delay, Duration.ZERO)) {
                output.encodeSerializableElement(descriptor, 0, DurationSerializer.INSTANCE, delay);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
