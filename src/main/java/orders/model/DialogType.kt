/*
 * Distinct dialog variants a caller can select; the enum carries no data.
 */
package orders.model

enum class DialogType {
    SUCESS_DIALOG,
    PROBLEM_DIALOG,
    MAXUSE_DIALOG,
    MINUSE_DIALOG,
    NOT_ALLOWED_DIALOG
}
