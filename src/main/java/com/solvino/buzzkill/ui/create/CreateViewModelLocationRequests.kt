/*
 * Two small suspend function objects, each holding a view model and a chunk. When invoked in a
 * coroutine scope, each one runs one of the view model's internal location requests for that
 * chunk. They must stay in the same module as CreateViewModel to reach those internal methods.
 */
package com.solvino.buzzkill.ui.create

import com.solvino.buzzkill.utils.sentences.SentenceChunk
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that [RequestLocationPermission] starts in the editor's scope: asks for
 * foreground location access for the chunk.
 */
@Suppress("ClassName")
class `CreateViewModel$showLocationPermission$1$1`(
  private val viewModel: CreateViewModel,
  private val chunk: SentenceChunk,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Suspends until the foreground request and its follow-up in onLocationAnswered have finished.
   */
  override suspend fun invoke(scope: CoroutineScope) = viewModel.requestLocationPermission(chunk)
}

/**
 * The coroutine that [RequestBackgroundLocationPermission] starts: asks for background location
 * access for the chunk.
 */
@Suppress("ClassName")
class `CreateViewModel$showLocationPermission$2$1`(
  private val viewModel: CreateViewModel,
  private val chunk: SentenceChunk,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Suspends until the background request and its follow-up in onLocationAnswered have finished.
   */
  override suspend fun invoke(scope: CoroutineScope) = viewModel.requestBackgroundLocationPermission(chunk)
}
