/*
 * Holds the known snack bar keys and a mutable, globally shared current key that starts empty.
 */
package app.resources

object SnackBarKeys {

    val keys = listOf(
        "control_tower_suspension",
        "menu_items_reactivation",
        "rt_exceeded_time_in_store",
        "defect_rate",
        "defect_rate_exceeded",
        "generic_snack_bar"

    )

    var current : String = ""
}
