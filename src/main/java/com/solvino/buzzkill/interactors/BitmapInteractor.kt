package com.solvino.buzzkill.interactors

/**
 * The DI's name for [DeleteHistoryItem]: built from the same history repository, bitmap files and
 * logger, it deletes history entries together with their stored images.
 */
typealias BitmapInteractor = DeleteHistoryItem
