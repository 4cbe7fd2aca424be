/*
 * Holds a configuration that has no fields and serializes it with kotlinx.serialization under the
 * serial name "do_not_disturb". The Companion returns the single $serializer instance. That
 * serializer writes an empty structure and reads one back, accepting only the end-of-structure
 * marker. It then builds the object through the int constructor.
 */
package com.solvino.buzzkill.data.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class DoNotDisturbConfiguration implements Configuration {
   public static final DoNotDisturbConfiguration.Companion Companion = new DoNotDisturbConfiguration.Companion((DefaultConstructorMarker)null);

   public DoNotDisturbConfiguration() {
   }

   /**
    * Receives the seen-element mask from deserialize; the mask is unused because the class
    * declares no properties that could be missing.
    */
   public DoNotDisturbConfiguration(int seen0) {
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Delegates to the no-arg constructor; the static Companion field above calls it with null.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public final KSerializer<DoNotDisturbConfiguration> serializer() {
         return DoNotDisturbConfiguration.$serializer.INSTANCE;
      }
   }

   public static final class $serializer implements GeneratedSerializer<DoNotDisturbConfiguration> {
      public static final DoNotDisturbConfiguration.$serializer INSTANCE = new DoNotDisturbConfiguration.$serializer();
      /**
       * Declares zero elements, so both serialize and deserialize treat the structure as empty.
       */
      public static final SerialDescriptor $$serialDesc = new PluginGeneratedSerialDescriptor("do_not_disturb", INSTANCE, 0);

      @Override
      public KSerializer<?>[] childSerializers() {
         // Empty array because the descriptor declares no elements.
         KSerializer<?>[] serializers = new KSerializer[0];
         return serializers;
      }

      @Override
      public DoNotDisturbConfiguration deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor localDesc = $$serialDesc;
         CompositeDecoder input = decoder.beginStructure(localDesc);
         int seenMask = 0;
         int elementIndex;
         if (input.decodeSequentially()) {
            // Sequential decoding marks every element as seen
            seenMask = Integer.MAX_VALUE;
         } else {
            // With no elements, the only valid first index is the end marker -1 (DECODE_DONE). Any
            // other index means the input names a field this class lacks. Only one index is read.
            elementIndex = input.decodeElementIndex(localDesc);
            if (elementIndex != -1) {
               throw new UnknownFieldException(elementIndex);
            }
         }

         // Closes the structure opened by beginStructure, whichever branch ran.
         input.endStructure(localDesc);
         return new DoNotDisturbConfiguration(seenMask);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return $$serialDesc;
      }

      @Override
      public void serialize(Encoder encoder, DoNotDisturbConfiguration value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor localDesc = $$serialDesc;
         CompositeEncoder output = encoder.beginStructure(localDesc);
         // Nothing is written between begin and end, so the output is an empty structure.
         output.endStructure(localDesc);
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         // The class has no type parameters, so there are no parameter serializers.
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }
   }
}
