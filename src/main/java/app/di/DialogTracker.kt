/*
 * A single process-wide slot: each track call overwrites it, so only the latest tag is kept.
 */
package app.di

/**
 * Keeps the tag of the dialog shown last, so a fragment can find and remove it afterwards.
 */
object DialogTracker {

    private var currentTag: String? = null

    fun trackDialog(tag: String) {
        currentTag = tag
    }

    fun trackDialogShown(tag: String) = trackDialog(tag)

    fun currentDialogTag(): String? = currentTag
}
