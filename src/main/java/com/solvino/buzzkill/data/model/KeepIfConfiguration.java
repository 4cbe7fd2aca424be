/*
 * Holds the keyword combination that must be present, and serializes it as a structure named
 * "keep_if" with a single required element. serialize always writes that element. deserialize
 * reads it through the Combination serializer, records whether it appeared, and the mask
 * constructor raises a missing-field error when it did not. Instances compare and hash by the
 * combination alone.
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

public final class KeepIfConfiguration implements Configuration {
    public static final Companion Companion = new Companion();
    /**
     * Never null: the public constructor checks it, and the mask constructor accepts it only when
     * the element was decoded.
     */
    public final KeywordMatching.Combination required;

    static {
        // Reading this static field makes the JVM initialize KeywordMatching.Combination whenever
        // this class is initialized; the local is not used further.
        KeywordMatching.Combination.Companion companion = KeywordMatching.Combination.Companion;
    }

    public static final class Companion {
        public final KSerializer<KeepIfConfiguration> serializer() {
            return KeepIfConfiguration.$serializer.INSTANCE;
        }
    }

    // Used by the generated serializer; the required field must have been decoded.
    public KeepIfConfiguration(int i, KeywordMatching.Combination required) {
        // Bit 1 means the required element was decoded. When it is clear, the helper raises a
        // missing-field error for the "keep_if" descriptor, and the throw that follows ends the
        // branch without assigning the final field.
        if ((i & 1) != 0) {
            this.required = required;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public KeepIfConfiguration(KeywordMatching.Combination required) {
        Intrinsics.checkNotNullParameter(required, "required");
        this.required = required;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof KeepIfConfiguration)) return false;
        return Intrinsics.areEqual(required, ((KeepIfConfiguration) object).required);
    }

    public final int hashCode() {
        return required.hashCode();
    }

    public final String toString() {
        return "KeepIfConfiguration(required=" + required + ")";
    }

    public static final class $serializer implements GeneratedSerializer<KeepIfConfiguration> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("keep_if", INSTANCE, 1);
            // false marks the element as required, which is why the mask constructor rejects input
            // without it.
            serialDescriptor.addElement("required", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The Combination serializer is obtained from its Companion each time, here and in
            // deserialize and serialize alike.
            return new KSerializer[]{KeywordMatching.Combination.Companion.serializer()};
        }

        @Override
        public final KeepIfConfiguration deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int i = 0;
            boolean slice = true;

            KeywordMatching.Combination combination = null;
            while (slice) {
                // Index 0 is the only valid element; -1 ends the loop and any other index throws
                // UnknownFieldException.
                int r = input.decodeElementIndex(descriptor);
                if (r != -1) {
                    if (r != 0) {
                        throw new UnknownFieldException(r);
                    }
                    // The value decoded so far is passed in as the previous value, for the case
                    // where the element appears twice in the input.
                    combination = input.decodeSerializableElement(descriptor, 0, KeywordMatching.Combination.Companion.serializer(), combination);
                    i = 1;
                } else {
                    slice = false;
                }
            }
            input.endStructure(descriptor);
            return new KeepIfConfiguration(i, combination);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, KeepIfConfiguration value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = KeepIfConfiguration.Companion;
            // Written every time, with no default check, because the element has no default.
            output.encodeSerializableElement(descriptor, 0, KeywordMatching.Combination.Companion.serializer(), value.required);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
