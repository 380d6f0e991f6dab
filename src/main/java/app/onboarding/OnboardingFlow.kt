package app.onboarding

import com.google.gson.annotations.SerializedName

/**
 * One page of the onboarding flow; altBody replaces body when the dialog asks for the alternative
 * text.
 */
data class OnboardingFlow(
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("subtitle")
    val subtitle: String? = "",
    @SerializedName("body")
    val body: String? = "",
    @SerializedName("alt_body")
    val altBody: String? = "",
    @SerializedName("button_label")
    val buttonLabel: String? = ""
)
