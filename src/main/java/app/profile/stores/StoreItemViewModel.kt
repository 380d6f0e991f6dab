/*
 * Row for one store: attach copies the Store fields into LiveData, derives the visibility flags
 * and formats the expiry, and the two notify methods pass the store or its id back to the owner's
 * callbacks. The city code from preferences is lowercased for the logo URL.
 */
package app.profile.stores

import androidx.lifecycle.MutableLiveData
import app.data.model.DataListItem
import app.extensions.DateUtils
import app.extensions.StringUtils
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.profile.model.Store

class StoreItemViewModel(
    override val data: Store,
    private val prefsManager: PrefsManager,
    private val onClickItem: (Store) -> Unit,
    private val onClickStoreDiagnostics: (Long) -> Unit
) : DataListItem {


    val logoUrl = MutableLiveData<String>()
    val storeId = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val suspendedMessage = MutableLiveData<String>()
    val checkinCode = MutableLiveData<String>()
    val expiresAt = MutableLiveData<String>()

    val hasSuspendedMessage = MutableLiveData<Boolean>()
    val hasPhone = MutableLiveData<Boolean>()
    val hasCheckinCode = MutableLiveData<Boolean>()

    override fun attach() {
        val cityCode = prefsManager.getString(PreferenceKeys.cityCode)

        logoUrl.value = StringUtils.formatLogoUrl(cityCode.lowercase(), data.logo)
        storeId.value = data.id.toString()
        name.value = data.name
        address.value = data.address
        phone.value = data.phone
        suspendedMessage.value =  data.suspendedMessage

        // Only an exactly empty phone string counts as absent.
        hasPhone.value = data.phone != ""
        hasCheckinCode.value =  StringUtils.isNotNullOrEmpty(data.checkinCode)
        // A null checkinCode becomes the text "null" here, and hasCheckinCode is false in that
        // case.
        checkinCode.value = data.checkinCode.toString()
        // A null expiry becomes an empty string, which skips the date parsing.
        expiresAt.value = formatExpiration(data.expiredAt?.toString() ?: "")
        // The suspension flag is false for both null and an empty message.
        hasSuspendedMessage.value =  data.suspendedMessage != "" && data.suspendedMessage != null

    }

    // Same day: remaining time from the elapsed "h:m:s" parts; otherwise the long date
    private fun formatExpiration(expiredAt: String): String {
        // Both dates are reduced to dd/MM/yyyy before comparing, so only the calendar day decides
        // which branch runs.
        if (expiredAt.isNotEmpty()) {
            val originFormat = "yyyy-MM-dd HH:mm:ss"
            val destFormat = "dd/MM/yyyy"
            val timeFormat = "HH:mm"
            val date = DateUtils.convertDateFormat(expiredAt, originFormat, destFormat)
            val currentDate = DateUtils.formatCurrentDate(originFormat)

            if (date == DateUtils.convertDateFormat(currentDate, originFormat, destFormat)) {
                DateUtils.convertDateFormat(currentDate, originFormat, timeFormat)
                // The elapsed value must split into at least three colon-separated parts, or
                // indexing [2] throws.
                val timeSpan = DateUtils.timeElapsedSince(expiredAt).split(":")
                return timeSpan[1] + " minutos" + timeSpan[2] + " horas"
            } else {
                // This reformats the day string into day, a literal "de", the short month name and
                // the year, using the default locale.
                return DateUtils.convertDateFormat(date, destFormat, "d 'de' MMM yyyy")
            }
        } else {
            // An empty input is returned unchanged, leaving expiresAt blank.
            return expiredAt
        }
    }

    override fun dispose() {
    }

    fun notifyDiagnosticsClicked() { onClickStoreDiagnostics(data.id) }

    fun notifyStoreClicked() { onClickItem(data) }
}
