package app.core.ui.components.spans

/** A span whose look changes from frame to frame; a text holding one is redrawn every frame. */
interface AnimatedSpan
