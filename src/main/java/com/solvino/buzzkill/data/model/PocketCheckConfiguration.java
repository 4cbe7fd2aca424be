/*
 * Represents a configuration with no settings of its own, serialized as an empty structure named
 * "anything_important". serialize opens and closes the structure without writing anything, and
 * deserialize accepts only an empty structure, so every instance round-trips to a new, equivalent
 * one. The class does not override equals or hashCode, so two instances compare by identity even
 * though they carry the same (empty) content.
 */
package com.solvino.buzzkill.data.model;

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

public final class PocketCheckConfiguration implements Configuration {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<PocketCheckConfiguration> serializer() {
            return PocketCheckConfiguration.$serializer.INSTANCE;
        }
    }

    /**
     * Nothing to initialize; all instances are interchangeable apart from identity.
     */
    public PocketCheckConfiguration() {
    }

    // Used by the generated serializer; there are no fields to restore.
    public PocketCheckConfiguration(int i) {
    }

    public static final class $serializer implements GeneratedSerializer<PocketCheckConfiguration> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // No elements, so no child serializers.
            return new KSerializer[0];
        }

        @Override
        public final PocketCheckConfiguration deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean slice = true;

            while (slice) {
                // The descriptor has zero elements, so -1 is the only valid result; any element
                // index in the input throws UnknownFieldException.
                int r = input.decodeElementIndex(descriptor);
                if (r != -1) {
                    throw new UnknownFieldException(r);
                } else {
                    slice = false;
                }
            }
            input.endStructure(descriptor);
            // A mask of 0, because nothing was decoded.
            return new PocketCheckConfiguration(0);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PocketCheckConfiguration value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = PocketCheckConfiguration.Companion;
            // The structure is opened and closed so the output still records an empty
            // "anything_important" object.
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Static blocks run in text order after INSTANCE's initializer, so INSTANCE is already
            // set when it is passed here; the zero is the element count.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("anything_important", $serializer.INSTANCE, 0);
            descriptor = serialDescriptor;
        }
    }
}
