/*
 * Creates ViewModels by finding the requested class among a fixed set of initializers and invoking
 * the match with the creation extras.
 */
package viewmodel.creation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelFactory(
    private vararg val initializers: Initializer<*>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The overload without extras defers to the Factory interface's default implementation.
        return super<ViewModelProvider.Factory>.create(modelClass)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null

        // Matching uses exact class equality, so a subclass of a registered class is not found.
        // The loop doesn't stop at a match: with duplicate classes each matching lambda runs and
        // the last result is kept.
        initializers.forEach { initializer ->
            if (initializer.viewModelClass == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as? T
            }
        }
        // No match, or a match whose initializer returned null, ends in IllegalArgumentException.
        if (viewModel == null) {
            throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        } else {
            return viewModel as T
        }
    }
}
