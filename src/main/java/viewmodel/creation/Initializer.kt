/*
 * Pairs a ViewModel class with the function that builds it from androidx CreationExtras.
 */
package viewmodel.creation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

internal class Initializer<T : ViewModel>(
    val viewModelClass: Class<T>,
    val initializer: (CreationExtras) -> T
)
