/*
 * Gson reads these from snake_case values; parcels use the constant name instead.
 */
package orders.model

import com.google.gson.annotations.SerializedName

enum class PermissionType {
    @SerializedName("display_over_the_apps")
    DISPLAY_OVER_THE_APPS,

    @SerializedName("enable_background_data")
    ENABLE_BACKGROUND_DATA;

}
