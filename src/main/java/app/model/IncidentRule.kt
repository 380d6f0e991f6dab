/*
 * Pairs a rule id with its description, as Gson reads them from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

class IncidentRule (
    @SerializedName("rule_id")
    val ruleId: Long? = 0,
    @SerializedName("rule_description")
    val ruleDescription: String? = ""
)
