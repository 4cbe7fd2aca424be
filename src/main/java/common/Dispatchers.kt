package common

import kotlinx.coroutines.CoroutineDispatcher

/** The coroutine dispatchers the app runs its work on; tests give their own. */
open class Dispatchers(
  open val main: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main,
  open val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO,
  open val default: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default,
)
