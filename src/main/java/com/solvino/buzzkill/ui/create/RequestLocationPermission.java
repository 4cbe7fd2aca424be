/*
 * Serves as a no-argument callback, which ShowLocationDialog holds as onForeground. When invoked,
 * it launches the view model's first showLocationPermission coroutine block for the stored chunk
 * through ViewModelScopes.launch, then returns Unit.
 */
package com.solvino.buzzkill.ui.create;

import com.solvino.buzzkill.utils.sentences.SentenceChunk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import viewmodel.ViewModelScopes;

/**
 * Has no equals override, so it compares by identity inside ShowLocationDialog.equals.
 */
public final class RequestLocationPermission implements Function0 {

    public final CreateViewModel viewModel;

    public final SentenceChunk chunk;

    public RequestLocationPermission(CreateViewModel createViewModel, SentenceChunk sentenceChunk) {
        this.viewModel = createViewModel;
        this.chunk = sentenceChunk;
    }

    @Override
    public final Object invoke() {
        CreateViewModel createViewModel = this.viewModel;
        ViewModelScopes.launch(createViewModel, new CreateViewModel$showLocationPermission$1$1(createViewModel, this.chunk, null));
        return Unit.INSTANCE;
    }
}
