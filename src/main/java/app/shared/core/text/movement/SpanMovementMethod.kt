package app.shared.core.text.movement

import android.text.method.LinkMovementMethod

/** Movement method of a clickable span text view: a tap on a clickable span runs that span. */
class SpanMovementMethod : LinkMovementMethod()
