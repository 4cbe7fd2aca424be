/*
 * Turns one sentence chunk holding a task id into a TaskerConfiguration; taskId is filled by set
 * or setChunkValue, and build needs isComplete first.
 */
package pc

import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.TaskerConfiguration
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.ChunkType
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import builders.ChunkConfigurable

class TaskerConfigurationBuilder : ChunkConfigurable<TaskerConfiguration> {

  @JvmField
  var taskId: String? = null

  override fun buildChunks(): List<SentenceChunk> {
    // Without an id, the chunk shows the pick_task resource text, and the last flag reports
    // whether an id is set.
    return arrayListOf(
      SentenceChunk(
        "task-id",
        ChunkType.JUST_PARAM,
        taskId?.let { StringHolder(it) } ?: StringHolder(R.string.pick_task, emptyArray(), null, null),
        ChunkSelectorType.TaskerTask,
        false,
        taskId != null,
      ),
    )
  }

  override fun setChunkValue(chunk: SentenceChunk, value: Any?) {
    when (chunk.id) {
      "task-id" -> taskId = value as String
    }
  }

  override fun build(): TaskerConfiguration {
    // The !! throws if no id was set.
    return TaskerConfiguration(taskId!!)
  }

  override fun isComplete() = taskId != null

  override fun set(configuration: TaskerConfiguration) {
    taskId = configuration.taskId
  }
}
