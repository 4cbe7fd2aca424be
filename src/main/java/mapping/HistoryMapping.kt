package mapping

import data.history.HistoryItem

/** The content a bundle's entries stand for: its newest entry. */
fun List<HistoryItem>.toHistoryItem(): HistoryItem = maxBy { it.createdAt }
