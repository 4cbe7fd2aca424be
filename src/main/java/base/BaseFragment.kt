/*
 * Inflates a data binding in onCreateView, ties it to the view lifecycle and drops it in
 * onDestroyView, so subclasses may read binding only while the view exists.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A screen whose view is a data binding made by [inflate]; [binding] is valid between
 * onCreateView and onDestroyView, bound to the view's lifecycle.
 */
abstract class BaseFragment<T : ViewDataBinding>(
  private val inflate: (LayoutInflater) -> T,
) : Fragment() {
  private var currentBinding: T? = null

  /**
   * Throws NullPointerException when read before onCreateView or after onDestroyView.
   */
  val binding: T
    get() = currentBinding!!

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = inflate(inflater)
    // Layout LiveData follows the view's lifecycle, not the fragment's, so it stops updating once
    // the view is destroyed.
    binding.lifecycleOwner = viewLifecycleOwner
    currentBinding = binding
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The fragment can outlive its view on the back stack; clearing this lets the old view
    // hierarchy go.
    currentBinding = null
  }
}
