package spans

import com.solvino.buzzkill.utils.sentences.SentenceChunk

/**
 * Marks the text of a sentence chunk, so that a touch on the text finds its [chunk].
 */
class TagSpan(val chunk: SentenceChunk)
