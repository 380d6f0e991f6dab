package support

import android.os.Parcelable
import app.order.management.OrderManagementRequest
import kotlinx.parcelize.Parcelize

/**
 * A request to open support: isAuto opens (or brings back) the support screen, target is the
 * order the support is about, and modificationRequest the order change under discussion.
 */
@Parcelize
data class SupportRequest(
    val isAuto: Boolean = true,
    val target: String? = null,
    val isOrder: Boolean = false,
    val modificationRequest: OrderManagementRequest? = null
) : Parcelable
