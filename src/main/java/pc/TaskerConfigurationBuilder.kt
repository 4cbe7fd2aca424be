package pc

import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.TaskerConfiguration
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.ChunkType
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import ub.ChunkConfigurable

class TaskerConfigurationBuilder : ChunkConfigurable {

  @JvmField
  var taskId: String? = null

  /**
   * There is always exactly one chunk. Until a task is set, it shows the pick_task prompt and its
   * final flag is false.
   */
  override fun createChunks(): List<SentenceChunk> {
    return arrayListOf(
      SentenceChunk(
        "task-id",
        ChunkType.JUST_PARAM,
        taskId?.let { StringHolder(it) } ?: StringHolder(R.string.pick_task, emptyArray(), null, null),
        ChunkSelectorType.TaskerTask.d,
        false,
        taskId != null,
      ),
    )
  }

  /**
   * Ids other than "task-id" are ignored. A non-String value throws ClassCastException.
   */
  override fun setChunkValue(chunk: SentenceChunk, value: Any?) {
    when (chunk.d) {
      "task-id" -> taskId = value as String
    }
  }

  /**
   * Throws NullPointerException when no task is set.
   */
  override fun build(): Any {
    return TaskerConfiguration(taskId!!)
  }

  override fun hasTaskId() = taskId != null

  override fun set(configuration: Any?) {
    // Anything but a TaskerConfiguration, null included, throws ClassCastException.
    configuration as TaskerConfiguration
    taskId = configuration.d
  }
}
