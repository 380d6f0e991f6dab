package app.di

/**
 * Remembers the tag of the last dialog a screen showed, so the dialog can be found and removed
 * later from another screen.
 */
class DialogTracker {

    private var currentTag: String? = null

    fun trackDialog(dialog: String) {
        currentTag = dialog
    }

    fun trackDialogShown(dialog: String) {
        currentTag = dialog
    }

    fun currentDialogTag(): String? = currentTag
}
