package coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] in the view model's scope, at once on the calling thread until it first suspends. */
fun ViewModel.direct(block: suspend CoroutineScope.() -> Unit): Job =
  viewModelScope.launch(start = CoroutineStart.UNDISPATCHED, block = block)
