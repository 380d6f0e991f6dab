package app.data.model

/**
 * A list item compared by OrderDiffCallback in the diff bindings; getData may return null.
 */
interface DataListItem : AttachableViewModel {
    fun getData(): Any?
}
