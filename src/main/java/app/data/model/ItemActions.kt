/*
 * Contract for list view models that respond to primary, secondary and dismiss actions.
 */
package app.data.model

interface ItemActions : AttachableViewModel {
    fun onPrimaryAction()
    fun onSecondaryAction()
    fun onDismiss()
}
