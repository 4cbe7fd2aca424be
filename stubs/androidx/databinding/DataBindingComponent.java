// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served by any registry):
// the marker interface that carries binding-adapter instances into a binding.
package androidx.databinding;

public interface DataBindingComponent {
}
