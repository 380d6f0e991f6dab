/*
 * List row for one incident rule. attach copies the rule's description into problemName, and a
 * click hands this row back to the parent's callback.
 */
package app.rate

import androidx.databinding.ObservableField
import actions.ClickAction
import app.data.model.DataListItem
import app.model.IncidentRule

class ProblemItemViewModel(
    override val data: IncidentRule,
    onClickProblemRt: (ProblemItemViewModel) -> Unit
) : DataListItem {

    val clickCommand = ClickAction { onClickProblemRt(this) }
    val problemName = ObservableField("")

    override fun attach() {
        problemName.set(data.ruleDescription)
    }

    override fun dispose() {

    }
}
