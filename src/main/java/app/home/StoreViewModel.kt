/*
 * Formats one store's name, check-in code and expiration for display. attach fills the LiveData
 * fields from the Store; the expiration string, in yyyy-MM-dd HH:mm:ss, becomes a remaining-time
 * text when it falls on the current day and a long date otherwise, and expirationLabel prefixes it
 * with a localized label.
 */
package app.home

import app.data.model.DataListItem
import app.extensions.DateUtils
import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.profile.model.Store

class StoreViewModel(
        override val data: Store,
        private val resourceProvider: ResourceProvider
) : DataListItem {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    val storeName = androidx.lifecycle.MutableLiveData<String>()
    private val _checkinCode = androidx.lifecycle.MutableLiveData<String>()
    val checkinCode: androidx.lifecycle.MutableLiveData<String> get() = _checkinCode
    private val _expirationDate = androidx.lifecycle.MutableLiveData<String>()
    val expirationLabel = androidx.lifecycle.MutableLiveData<String>()

    /**
     * Only the day parts are compared, so any time on the current day takes the first branch; an
     * empty input is returned unchanged.
     */
    private fun formatExpirationDate(expirationDate: String): String {
        if (expirationDate.isNotEmpty()) {
            val convertedExpirationDate = DateUtils.convertDateFormat(expirationDate, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")
            val dateWithoutTime = DateUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss")
            val currentDate = DateUtils.convertDateFormat(dateWithoutTime, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")
            return if (convertedExpirationDate == currentDate) {
                val currentTime = DateUtils.convertDateFormat(dateWithoutTime, "yyyy-MM-dd HH:mm:ss", "HH:mm")
                // The elapsed-time text is split on colons and its second and third pieces are
                // read, so it must have at least three parts.
                val durationItems = DateUtils.timeElapsedSince(expirationDate).split(":")
                "${durationItems[1]} minutos ${durationItems[2]} horas"
            } else {
                DateUtils.convertDateFormat(convertedExpirationDate, "dd/MM/yyyy", "d 'de' MMM yyyy")
            }
        } else {
            return expirationDate
        }
    }

    /**
     * An empty code is shown as N/A.
     */
    private fun formatCheckinCode(code: String) = if (code.isEmpty()) "N/A" else code

    override fun attach() {
        storeName.setValue(data.name)
        // !! throws if checkinCode or expiredAt is null, so the Store must carry both.
        _checkinCode.setValue(formatCheckinCode(data.checkinCode!!))
        _expirationDate.setValue(formatExpirationDate(data.expiredAt!!))
        val message = resourceProvider.getString(R.string.store_status_store_rt_date)
        expirationLabel.setValue("$message ${formatExpirationDate(data.expiredAt!!)}")
    }

    override fun dispose() {
        disposables.clear()
    }

}
