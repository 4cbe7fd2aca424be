/*
 * Deletes a history entry with its icon and optional small and large bitmaps; deleteBundle repeats
 * this for each item of a bundle.
 */
package com.solvino.buzzkill.interactors

import repository.HistoryRepository

import com.solvino.buzzkill.utils.BitmapUtils

import logging.Logger

import java.io.FileNotFoundException

class DeleteHistoryItem(
    private val historyRepository: HistoryRepository,
    private val bitmapUtils: BitmapUtils,
    private val logger: Logger
) {

  suspend fun delete(id: String) {
    try {
      // Read before deleting so the bitmap references survive; an IllegalArgumentException from
      // either call is only logged.
      val item = historyRepository.findEntry(id)
      historyRepository.deleteEntries(id)
      try {
        // A missing icon file skips the two image deletions below.
        bitmapUtils.deleteBitmap(item.icon)
        item.smallImage?.let { bitmapUtils.deleteBitmap(it) }
        item.largeImage?.let { bitmapUtils.deleteBitmap(it) }
      } catch (e: FileNotFoundException) {
        // missing bitmap files are ignored
      }
    } catch (e: IllegalArgumentException) {
      logger.log("Error: Item already deleted")
    }
  }

  suspend fun deleteBundle(id: String) {
    val bundle = historyRepository.getBundle(id)
    bundle.items.forEach { delete(it.id) }
  }
}
