/*
 * Only nests a single-method listener type, which callers can pass as a lambda.
 */
package chunks

import android.view.View

/** Tappable chunks of a picker's title. */
class ChunkSelector {
  /** Told which chunk was tapped, with the item that chunk stands for. */
  fun interface ClickListener {
    fun onClickedChunk(view: View, item: Any?)
  }
}
