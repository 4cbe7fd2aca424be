/*
 * Holds a custom alert's vibration pattern, its optional sound Uri and its default-sound flag,
 * along with a kotlinx.serialization serializer that writes them as a structure named "vibration".
 * Serialization goes through Companion.serializer(), which returns the single $serializer
 * instance. deserialize records each element it decodes as a bit in a mask and passes that mask to
 * the four-argument constructor, which fills in defaults for absent elements. Values equal to
 * their defaults (a null sound, a true defaultSound) are left out when writing unless the output
 * asks for defaults, and they are restored on reading, so a round trip gives an equal object.
 */
package com.solvino.buzzkill.data.model;

import android.net.Uri;

import com.solvino.buzzkill.utils.VibrationPattern;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import adapters.VibrationPatternSerializer;

import adapters.UriSerializer;

public final class CustomAlertConfiguration implements Configuration {
    public static final Companion Companion = new Companion();
    /**
     * May be null: the descriptor marks pattern as required, but it is written and read through a
     * nullable serializer, so a null value is still encoded.
     */
    public final VibrationPattern pattern;
    public final Uri sound;
    public final boolean defaultSound;

    public static final class Companion {
        public final KSerializer<CustomAlertConfiguration> serializer() {
            return CustomAlertConfiguration.$serializer.INSTANCE;
        }
    }

    // Used by the generated serializer; the bits of i tell which fields were decoded.
    public CustomAlertConfiguration(int i, VibrationPattern pattern, Uri sound, boolean defaultSound) {
        // Bit 1 marks pattern, which must be present in the input even when its value is null.
        // Without it the helper raises a missing-field error naming the "vibration" descriptor,
        // and the throw that follows ends the branch without assigning the final fields.
        if ((1 & i) == 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.pattern = pattern;
            // Bit 2 marks sound and bit 4 marks defaultSound. An absent sound becomes null and an
            // absent defaultSound becomes true, the same values that serialize leaves out; for
            // example, a mask of 1 gives sound null and defaultSound true.
            if ((i & 2) == 0) {
                this.sound = null;
            } else {
                this.sound = sound;
            }

            if ((i & 4) != 0) {
                this.defaultSound = defaultSound;
            } else {
                this.defaultSound = true;
            }
        }
    }

    /**
     * Stores the values as given, with no null checks on pattern or sound.
     */
    public CustomAlertConfiguration(VibrationPattern pattern, Uri sound, boolean defaultSound) {
        this.pattern = pattern;
        this.sound = sound;
        this.defaultSound = defaultSound;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CustomAlertConfiguration)) return false;
        CustomAlertConfiguration other = (CustomAlertConfiguration) object;
        // Compares pattern, then sound, then defaultSound; Intrinsics.areEqual treats two nulls as
        // equal.
        if (!Intrinsics.areEqual(pattern, other.pattern)) return false;
        if (!Intrinsics.areEqual(sound, other.sound)) return false;
        return defaultSound == other.defaultSound;
    }

    public final int hashCode() {
        // Computes ((patternHash * 31 + soundHash) * 31) + the defaultSound hash, with a null
        // field counting as 0. For example, a null pattern, a null sound and defaultSound true
        // give 0 + Boolean.hashCode(true) = 1231.
        return Boolean.hashCode(defaultSound) + (((pattern == null ? 0 : pattern.hashCode()) * 31 + (sound != null ? sound.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "CustomAlertConfiguration(pattern=" + pattern + ", sound=" + sound + ", defaultSound=" + defaultSound + ")";
    }

    public static final class $serializer implements GeneratedSerializer<CustomAlertConfiguration> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        private $serializer() {
        }

        static {
            // The order of addElement calls fixes the indices used below: 0 pattern, 1 sound, 2
            // defaultSound. The boolean marks whether an element is optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("vibration", INSTANCE, 3);
            serialDescriptor.addElement("pattern", false);
            serialDescriptor.addElement("sound", true);
            serialDescriptor.addElement("defaultSound", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The order must match the descriptor indices; the first two serializers are wrapped
            // so they accept null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(VibrationPatternSerializer.INSTANCE), BuiltinSerializersKt.getNullable(UriSerializer.INSTANCE), BooleanSerializer.INSTANCE};
        }

        @Override
        public final CustomAlertConfiguration deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            VibrationPattern pattern = null;
            // When an element is absent, its local keeps this starting value and the constructor
            // applies its own default instead, so defaultSound can start as false here and still
            // come out true.
            boolean defaultSound = false;
            Uri sound = null;
            int i = 0;
            boolean slice = true;

            while (slice) {
                // Elements may arrive in any order. -1 signals the end of the structure, and any
                // index other than 0, 1 or 2 is rejected.
                int r = input.decodeElementIndex(descriptor);
                if (r != -1) {
                    if (r != 0) {
                        if (r != 1) {
                            if (r != 2) {
                                throw new UnknownFieldException(r);
                            }
                            defaultSound = input.decodeBooleanElement(descriptor, 2);
                            i |= 4;
                        } else {
                            // The value decoded so far is passed in as the previous value, for the
                            // case where the same element appears twice in the input.
                            sound = input.decodeNullableSerializableElement(descriptor, 1, UriSerializer.INSTANCE, sound);
                            i |= 2;
                        }
                    } else {
                        pattern = input.decodeNullableSerializableElement(descriptor, 0, VibrationPatternSerializer.INSTANCE, pattern);
                        i |= 1;
                    }
                } else {
                    slice = false;
                }
            }
            input.endStructure(descriptor);
            return new CustomAlertConfiguration(i, pattern, sound, defaultSound);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, CustomAlertConfiguration value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = CustomAlertConfiguration.Companion;
            VibrationPatternSerializer patternSerializer = VibrationPatternSerializer.INSTANCE;
            VibrationPattern pattern = value.pattern;
            boolean defaultSound = value.defaultSound;
            Uri sound = value.sound;
            output.encodeNullableSerializableElement(descriptor, 0, patternSerializer, pattern);
            // sound is written only when it is non-null or the output is set to encode defaults.
            // defaultSound is written only when it is false or defaults are forced.
            if (output.shouldEncodeElementDefault(descriptor, 1) || sound != null) {
                output.encodeNullableSerializableElement(descriptor, 1, UriSerializer.INSTANCE, sound);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || !defaultSound) {
                output.encodeBooleanElement(descriptor, 2, defaultSound);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
