/*
 * Describes, for each kind of rule-sentence chunk, which editor opens and the value it starts
 * from, so code that opens an editor can branch on the subclass. Every case inherits Serializable
 * from the sealed parent, which lets a SentenceChunk holding one be serialized. Fields are
 * @JvmField, so Java reads them directly.
 */
package com.solvino.buzzkill.utils.sentences

import com.solvino.buzzkill.data.model.AppType
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.data.model.PackageName
import com.solvino.buzzkill.data.model.RuleBluetooth
import com.solvino.buzzkill.data.model.RuleLocation
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.holder.StringHolder
import java.io.Serializable

/**
 * The picker that edits a chunk, with the value it starts from.
 */
sealed class ChunkSelectorType : Serializable {
  /**
   * The app picker opens with these packages already chosen, together with the AppType.
   */
  data class Apps(@JvmField val packages: List<PackageName>, @JvmField val appType: AppType) : ChunkSelectorType()

  data class Keyword(@JvmField val combination: KeywordMatching.Combination) : ChunkSelectorType()

  /** [useHours]: the picker asks for hours of the day; [duplicatesAllowed]: blocks may repeat. */
  data class Schedule(
    @JvmField val schedule: TimeSchedule,
    @JvmField val useHours: Boolean,
    @JvmField val duplicatesAllowed: Boolean,
  ) : ChunkSelectorType()

  data class Location(@JvmField val location: RuleLocation) : ChunkSelectorType()

  /**
   * Nullable, so the picker can open with no Bluetooth value set yet.
   */
  data class Bluetooth(@JvmField val bluetooth: RuleBluetooth?) : ChunkSelectorType()

  /** A choice among [options]; picking one sets the chunk to its value. [selected] is the chunk's value now. */
  data class Options(@JvmField val options: List<Option>, @JvmField val selected: Any? = null) : ChunkSelectorType() {
    /**
     * Option must be Serializable itself because Options keeps a list of them. Since value is
     * Any?, whatever is stored in it must serialize too, or writing the chunk fails at runtime.
     */
    data class Option(@JvmField val text: StringHolder, @JvmField val value: Any?) : Serializable
  }

  /** The action picker, with the id of the plugin chosen so far. */
  data class Plugins(@JvmField val id: String?) : ChunkSelectorType()

  /** Free text input. */
  data class Text(@JvmField val text: String) : ChunkSelectorType()

  /** A duration input. */
  data class Duration(@JvmField val duration: org.threeten.bp.Duration) : ChunkSelectorType()

  /** The Tasker task picker. */
  object TaskerTask : ChunkSelectorType()
}
