/*
 * Calls the Kotlin launch builder with every argument spelled out, since Java cannot use its
 * default parameters.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starts a coroutine in a view model's scope, for callers written in Java: the block is a
 * suspending (CoroutineScope) -> Unit, cancelled when the view model is cleared.
 */
public final class ViewModelScopes {

    private ViewModelScopes() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(ViewModel viewModel, Function2 block) {
        // EmptyCoroutineContext adds nothing, so the scope's own dispatcher and job apply; DEFAULT
        // schedules the block at once, and the returned Job lets the caller cancel it earlier.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
