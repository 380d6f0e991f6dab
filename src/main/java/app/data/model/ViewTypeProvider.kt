/*
 * Maps a view model to the layout id the adapters inflate.
 */
package app.data.model

interface ViewTypeProvider {

    fun getViewType(viewModel: AttachableViewModel): Int
}
