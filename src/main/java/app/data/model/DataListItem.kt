package app.data.model

/**
 * A list item compared by OrderDiffCallback in the diff bindings; data may be null.
 */
interface DataListItem : AttachableViewModel {
    val data: Any?
}
