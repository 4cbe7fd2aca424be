/*
 * Marks a tappable piece of text and reports the tapped chunk to a listener that can be set or
 * cleared.
 */
package app.core.ui.components.spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A tappable chunk of a sentence, tagged with [chunk]: a tap hands the chunk to [listener]. Drawn in
 * the link colour, without the link's underline.
 */
class ChunkSpan(val chunk: Any) : ClickableSpan() {

  fun interface OnChunkClickListener {
    fun onClickedChunk(view: View, chunk: Any)
  }

  /**
   * While null, taps do nothing.
   */
  var listener: OnChunkClickListener? = null

  override fun onClick(widget: View) {
    listener?.onClickedChunk(widget, chunk)
  }

  override fun updateDrawState(paint: TextPaint) {
    // Skipping super.updateDrawState is what leaves out the underline; only the colour is applied.
    paint.color = paint.linkColor
  }
}
