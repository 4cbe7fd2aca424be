/*
 * Builds navigation requests that carry one SentenceChunk from the sentence-creation screen to one
 * of eight picker destinations. Each nested data class pairs a fixed action id from R.id with a
 * Bundle holding the chunk. A navigation controller reads actionId and arguments from the request
 * when it navigates. The Bundle is rebuilt on every read of arguments, so no state is shared
 * between requests or between the classes.
 */
package com.solvino.buzzkill.ui.create

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.fUq.JLiGoSAANN
import androidx.navigation.NavDirections
import com.solvino.buzzkill.R
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import java.io.Serializable

/**
 * Serves only as a namespace: it holds no state, and each nested request is built on its own from
 * the chunk it carries.
 */
class ChunkActions {

  /**
   * As a data class, two requests that carry equal chunks are equal and hash alike.
   */
  data class ActionAppPicker(val chunk: SentenceChunk) : NavDirections {
    override val actionId get() = R.id.action_app_picker

    /**
     * Because this is a getter, each access builds a fresh Bundle, so changes made to a returned
     * Bundle never reach later reads.
     */
    override val arguments get() = Bundle().apply {
      @Suppress("UNCHECKED_CAST")
      when {
        // The check is made on the SentenceChunk class, not on the runtime object, so the same
        // branch is taken on every call. Parcelable is tried first, so a type that implements both
        // interfaces is stored with putParcelable.
        Parcelable::class.java.isAssignableFrom(SentenceChunk::class.java) -> putParcelable("chunk", chunk as Parcelable)
        // This branch is reached only when SentenceChunk is not Parcelable. The receiving screen
        // must then read the value back as Serializable under the same key.
        Serializable::class.java.isAssignableFrom(SentenceChunk::class.java) -> putSerializable("chunk", chunk as Serializable)
        else -> throw UnsupportedOperationException(SentenceChunk::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }

  /**
   * Has the same layout as ActionAppPicker. Only actionId differs, and the chunk is stored under
   * "chunk".
   */
  data class ActionKeywordPicker(val chunk: SentenceChunk) : NavDirections {
    override val actionId get() = R.id.action_keyword_picker

    override val arguments get() = Bundle().apply {
      @Suppress("UNCHECKED_CAST")
      when {
        Parcelable::class.java.isAssignableFrom(SentenceChunk::class.java) -> putParcelable("chunk", chunk as Parcelable)
        Serializable::class.java.isAssignableFrom(SentenceChunk::class.java) -> putSerializable("chunk", chunk as Serializable)
        else -> throw UnsupportedOperationException(SentenceChunk::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }

  /**
   * Unlike its sibling classes, this request stores the chunk under the key held in
   * JLiGoSAANN.qnxoFvFgQNPWdBf rather than the literal "chunk". The time picker destination must
   * therefore read that same key.
   */
  data class ActionTimePicker(val chunk: SentenceChunk) : NavDirections {
    override val actionId get() = R.id.action_time_picker

    override val arguments get() = Bundle().apply {
      @Suppress("UNCHECKED_CAST")
      when {
        Parcelable::class.java.isAssignableFrom(SentenceChunk::class.java) -> putParcelable(JLiGoSAANN.qnxoFvFgQNPWdBf, chunk as Parcelable)
        Serializable::class.java.isAssignableFrom(SentenceChunk::class.java) -> putSerializable(JLiGoSAANN.qnxoFvFgQNPWdBf, chunk as Serializable)
        else -> throw UnsupportedOperationException(SentenceChunk::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }

  /**
   * Has the same layout as ActionAppPicker, with the chunk under "chunk" and a location-picker
   * action id.
   */
  data class ActionLocationPicker(val chunk: SentenceChunk) : NavDirections {
    override val actionId get() = R.id.action_location_picker

    override val arguments get() = Bundle().apply {
      @Suppress("UNCHECKED_CAST")
      when {
        Parcelable::class.java.isAssignableFrom(SentenceChunk::class.java) -> putParcelable("chunk", chunk as Parcelable)
        Serializable::class.java.isAssignableFrom(SentenceChunk::class.java) -> putSerializable("chunk", chunk as Serializable)
        else -> throw UnsupportedOperationException(SentenceChunk::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }

  /**
   * Has the same layout as ActionAppPicker, differing only in its bluetooth-picker action id.
   */
  data class ActionBluetoothPicker(val chunk: SentenceChunk) : NavDirections {
    override val actionId get() = R.id.action_bluetooth_picker

    override val arguments get() = Bundle().apply {
      @Suppress("UNCHECKED_CAST")
      when {
        Parcelable::class.java.isAssignableFrom(SentenceChunk::class.java) -> putParcelable("chunk", chunk as Parcelable)
        Serializable::class.java.isAssignableFrom(SentenceChunk::class.java) -> putSerializable("chunk", chunk as Serializable)
        else -> throw UnsupportedOperationException(SentenceChunk::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }

  /**
   * Has the same layout as ActionAppPicker, differing only in its plugin-picker action id.
   */
  data class ActionPluginPicker(val chunk: SentenceChunk) : NavDirections {
    override val actionId get() = R.id.action_plugin_picker

    override val arguments get() = Bundle().apply {
      @Suppress("UNCHECKED_CAST")
      when {
        Parcelable::class.java.isAssignableFrom(SentenceChunk::class.java) -> putParcelable("chunk", chunk as Parcelable)
        Serializable::class.java.isAssignableFrom(SentenceChunk::class.java) -> putSerializable("chunk", chunk as Serializable)
        else -> throw UnsupportedOperationException(SentenceChunk::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }

  /**
   * Has the same layout as ActionAppPicker, differing only in its torch-picker action id.
   */
  data class ActionTorchPicker(val chunk: SentenceChunk) : NavDirections {
    override val actionId get() = R.id.action_torch_picker

    override val arguments get() = Bundle().apply {
      @Suppress("UNCHECKED_CAST")
      when {
        Parcelable::class.java.isAssignableFrom(SentenceChunk::class.java) -> putParcelable("chunk", chunk as Parcelable)
        Serializable::class.java.isAssignableFrom(SentenceChunk::class.java) -> putSerializable("chunk", chunk as Serializable)
        else -> throw UnsupportedOperationException(SentenceChunk::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }

  /**
   * Has the same layout as ActionAppPicker, differing only in its vibration-picker action id.
   */
  data class ActionVibrationPicker(val chunk: SentenceChunk) : NavDirections {
    override val actionId get() = R.id.action_vibration_picker

    override val arguments get() = Bundle().apply {
      @Suppress("UNCHECKED_CAST")
      when {
        Parcelable::class.java.isAssignableFrom(SentenceChunk::class.java) -> putParcelable("chunk", chunk as Parcelable)
        Serializable::class.java.isAssignableFrom(SentenceChunk::class.java) -> putSerializable("chunk", chunk as Serializable)
        else -> throw UnsupportedOperationException(SentenceChunk::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }

  /**
   * Declares no members, so nothing in this file is reached through the companion.
   */
  companion object
}
