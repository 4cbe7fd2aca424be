/*
 * Returns the view model stored under a key, or creates one with the factory and stores it. One
 * lock covers both steps, so calls through the same resolver do not race.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

class ViewModelResolver(
  val store: ViewModelStore,
  val factory: ViewModelProvider.Factory,
  val defaultExtras: CreationExtras,
) {
  // Guards lookup and creation of view models in the store
  val lock = Any()

  fun getViewModel(modelClass: KClass<out ViewModel>, key: String): ViewModel {
    synchronized(lock) {
      val result = store[key]
      // isInstance is false for null, so a missing entry or one of another class leads to
      // creation.
      if (modelClass.isInstance(result)) {
        if (factory is ViewModelProvider.OnRequeryFactory) {
          factory.onRequery(result!!)
        }
        return result!!
      }

      val extras = MutableCreationExtras(defaultExtras)
      extras[ViewModelProvider.VIEW_MODEL_KEY] = key

      // AbstractMethodError means the factory lacks that overload; the last fallback drops the
      // extras.
      val viewModel =
        try {
          factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
          try {
            factory.create(modelClass.java, extras)
          } catch (e: AbstractMethodError) {
            factory.create(modelClass.java)
          }
        }

      // Replaces and clears any view model previously stored under this key
      store.put(key, viewModel)
      return viewModel
    }
  }
}
