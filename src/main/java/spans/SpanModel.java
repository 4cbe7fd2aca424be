package spans;

/**
 * The span model a checkbox row's binding holds for its span text (CheckboxRowBaseBinding.spanModel); the
 * binding only keeps it.
 */
public class SpanModel {
}
