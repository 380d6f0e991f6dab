/*
 * Backs one selectable saturation-time option. attach copies the option's minutes, title and the
 * passed-in state into the model. The primary action raises loading and hands this model to one of
 * two callbacks, chosen by the option's own saturation state, and dismiss clears loading.
 */
package app.home

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.data.model.ItemActions
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState
import orders.model.SaturationTime

class SaturationTimeViewModel(
    val saturationData: SaturationTime,
    private val onClickSaturationTime: (SaturationTimeViewModel) -> Unit,
    private val onClickSaturationTimeDelayedOperation: (SaturationTimeViewModel) -> Unit,
    private val saturationState: SaturationState,
) : ItemActions {

    private var selectedTime: Int = 0

    val timeText = MutableLiveData<String>()
    val saturationStateLive = MutableLiveData<SaturationState>()

    val loading = ObservableBoolean(false)

    /**
     * Stays null unless the primary action took the demand branch; then it holds the option's
     * state, so the callback can read it from this model.
     */
    var selectedState: SaturationState? = null
        private set

    override fun attach() {
        selectedTime = saturationData.timeInMinutes
        timeText.setValue(saturationData.title)
        saturationStateLive.setValue(saturationState)
    }

    override fun dispose() {

    }

    override fun onPrimaryAction() {
        // The loading flag is set before the callbacks run so the row shows progress immediately;
        // onDismiss clears it.
        loading.set(true)
        // High, super-high and regular demand go to the delayed-operation callback. Any other
        // value goes to the plain time callback and leaves selectedState unchanged.
        when(saturationData.saturationState){
            SaturationState.HIGH_DEMAND,
            SaturationState.SUPER_HIGH_DEMAND,
            SaturationState.REGULAR_DEMAND -> {
                selectedState = saturationData.saturationState
                onClickSaturationTimeDelayedOperation(this)
            }
            else -> {
                onClickSaturationTime(this)
            }
        }
    }

    override fun onSecondaryAction() {
        loading.set(true)
    }

    override fun onDismiss() {
        loading.set(false)
    }
}
