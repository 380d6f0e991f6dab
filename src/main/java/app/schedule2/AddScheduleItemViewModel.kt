/*
 * List item that only forwards a click to the onAddSchedule callback; attach and dispose do
 * nothing.
 */
package app.schedule2

import app.data.model.DataListItem
import actions.ClickAction

class AddScheduleItemViewModel(
    override val data: Any,
    private val onAddSchedule: () -> Unit
): DataListItem {

    val addAction = ClickAction { onAddSchedule() }

    override fun attach() {

    }

    override fun dispose() {

    }

}
