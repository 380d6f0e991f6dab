package app.data.model

import androidx.databinding.ViewDataBinding

/**
 * Binds view model data to an onscreen view using the data binding compiler.
 *
 * @see ViewDataBinding
 */
interface ViewBinder {

    /**
     * Binds the data specified within the [viewModel]
     */
    fun bind(binding: ViewDataBinding, viewModel: AttachableViewModel?, variable: Int = 22)
}
