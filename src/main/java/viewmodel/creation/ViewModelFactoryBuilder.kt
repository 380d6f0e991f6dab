/*
 * Collects class-to-initializer registrations and turns them into a ViewModelFactory.
 */
package viewmodel.creation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {

    private val initializers: MutableList<Initializer<*>> = mutableListOf()

    /**
     * Registrations are appended in order. Adding the same class twice keeps both, and the factory
     * then uses the later one.
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        initializers.add(
            Initializer(
                viewModelClass = clazz.java,
                initializer = initializer
            )
        )
    }

    /**
     * The list is copied into an array, so initializers added after build don't affect factories
     * already built.
     */
    fun build(): ViewModelProvider.Factory = ViewModelFactory(*initializers.toTypedArray())
}
