/*
 * Chooses how feedback is shown; TrackingEvent parcels it by constant name.
 */
package orders.model

enum class FeedbackType() {
    SNACKBAR,
    DIALOG
}
