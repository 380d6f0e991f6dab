/*
 * Drives one saturation-type option and the time-option lists shown under it. Construction seeds
 * typeState and the fast-operation flag, then fills two BehaviorSubjects once: one with saturation
 * options, the other with severity options built from severity times stored in preferences. Each
 * list is mapped to SaturationTimeViewModel rows. The primary action sets timeEnabled and
 * delayedTimeVisible for the option's state and then passes this model to onClickSaturationType.
 * Deactivated options ignore primary, secondary and dismiss actions.
 */
package app.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.controllers.SaturationOptionsProvider
import app.data.model.ItemActions
import app.screen.events.RxBus
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import orders.model.SaturationTime
import orders.model.SaturationTypeState
import orders.model.SeverityTime

/**
 * Manages the data related to the different statuses of a saturation option.
 */
class SaturationTypeViewModel(
    val data: SeverityTime,
    private val highDemandController: SaturationOptionsProvider,
    private val prefsManager: PrefsManager,
    private val rxBus: RxBus,
    private val onClickSaturationType: (SaturationTypeViewModel) -> Unit,
    private val onClickSaturationTime: (SaturationTimeViewModel) -> Unit,
    private val onClickSaturationTimeDelayedOperation: (SaturationTimeViewModel) -> Unit,
    private val fastOperationEditable: Boolean,
    private val onFastOperationCheckedChange: (SaturationTypeViewModel) -> Unit
) : ItemActions {

    /**
     * Read and written only through isSelected and setSelected; setting it also notifies the
     * fast-operation callback.
     */
    private var selected = false
    var currentState: SaturationState? = null
        private set
    private val saturationStateLive = ObservableField<SaturationState>()

    val titleText = MutableLiveData<String>()
    val timeText = MutableLiveData<String>()

    val timeEnabled = ObservableBoolean(false)
    val delayedTimeVisible = ObservableBoolean(false)
    val typeState = ObservableField<SaturationTypeState>()
    private val switchEnabled = ObservableBoolean(true)
    val fastOperationChecked = ObservableField<Boolean>()
    val fastOperationSelected = ObservableField<Boolean>(false)

    /**
     * A BehaviorSubject keeps its latest list, so each new subscriber to the mapped observables
     * gets rows at once. The map runs for each emission and each subscriber, so every run builds
     * fresh row models.
     */
    private val saturationTimeSubject: BehaviorSubject<List<SaturationTime>> = BehaviorSubject.create()
    private val saturationTimeDelayedOperationSubject: BehaviorSubject<List<SaturationTime>> =
        BehaviorSubject.create()

    private val saturationTimeClickListener: (SaturationTimeViewModel) -> Unit = {
        handleSaturationTimeClick(it)
    }

    var saturationTimeViewModels: Observable<List<ItemActions>> =
        saturationTimeSubject.map<List<ItemActions>> { it.toSaturationTimeViewModels() }
        private set

    var saturationTimeDelayedOperationViewModels: Observable<List<ItemActions>> =
        saturationTimeDelayedOperationSubject.map<List<ItemActions>> { it.toSaturationTimeViewModels() }
        private set

    init {
        typeState.set(data.saturationTypeState)
        fastOperationSelected.set(data.saturationState == SaturationState.FAST_OPERATION && data.isActualSaturation)
        requestData()
    }

    /**
     * Rows receive the plain time callback and this model's listener as their delayed callback. A
     * null type state falls back to REGULAR_DEMAND for the rows.
     */
    private fun List<SaturationTime>.toSaturationTimeViewModels(): List<SaturationTimeViewModel> {
        return this.map { time ->
            SaturationTimeViewModel(
                time,
                onClickSaturationTime,
                saturationTimeClickListener,
                data.saturationState ?: SaturationState.REGULAR_DEMAND
            )
        }
    }

    /**
     * For example, "-5" becomes "-5 min" and "10" becomes "+10 min". A string with a minus
     * anywhere in it gets no plus sign.
     */
    private fun formatMinutes(time: String): String {
        var value = time
        value = if (value.contains("-")) {
            "$value min"
        } else {
            "+$value min"
        }
        return value
    }

    /**
     * Pushes the time options into the subjects that have not received any yet.
     */
    private fun requestData() {
        // The hasValue guards keep repeated calls from replacing a list already emitted. When
        // called from init, both subjects are still empty, so both get filled.
        if (!saturationTimeSubject.hasValue()) {
            saturationTimeSubject.onNext(highDemandController.getSaturationOptions())
        }
        if (!saturationTimeDelayedOperationSubject.hasValue()) {
            saturationTimeDelayedOperationSubject.onNext(
                highDemandController.getSeverityOptions(
                    prefsManager.getSeverityTimes(
                        PreferenceKeys.instance.saturationSeverityTimes
                    )
                )
            )
        }
    }

    override fun attach() {
        // The !! throws if the data has no saturationState, so attach needs options that carry a
        // state.
        currentState = data.saturationState!!
        fastOperationChecked.set(data.saturationState == SaturationState.FAST_OPERATION)
        titleText.setValue(data.severity)
        timeText.setValue(formatMinutes(data.extraMinutes.toString()))

        // Locks the switch for fast-operation options whose state may not change. Nothing here
        // sets it back to true.
        if (data.saturationState == SaturationState.FAST_OPERATION && !data.allowChangeFastOperationState) {
            switchEnabled.set(false)
        }
    }

    override fun dispose() {
    }

    override fun onSecondaryAction() {
        if (data.saturationTypeState == SaturationTypeState.DEACTIVATED) {
            return
        }

        // A fast-operation option keeps its typeState on the secondary action; an option in any
        // other state becomes SELECTED.
        if (currentState != SaturationState.FAST_OPERATION) {
            typeState.set(SaturationTypeState.SELECTED)
        }
    }

    override fun onPrimaryAction() {
        if (data.saturationTypeState == SaturationTypeState.DEACTIVATED) {
            return
        }

        // In the REGULAR_DEMAND branch, timeEnabled mirrors fastOperationEditable. The
        // FAST_OPERATION branch clears timeEnabled only when the option is not editable and
        // otherwise leaves it as it was. Every branch ends in onClickSaturationType(this).
        when (data.saturationState) {
            SaturationState.REGULAR_DEMAND -> {
                if (fastOperationEditable) {
                    timeEnabled.set(true)
                } else {
                    timeEnabled.set(false)
                }
                onClickSaturationType(this)
            }
            SaturationState.HIGH_DEMAND, SaturationState.SUPER_HIGH_DEMAND -> {
                delayedTimeVisible.set(true)
                onClickSaturationType(this)
            }
            SaturationState.FAST_OPERATION -> {
                if (!fastOperationEditable) {
                    timeEnabled.set(false)
                }
                delayedTimeVisible.set(false)
                onClickSaturationType(this)
            }
            SaturationState.LOW_DEMAND -> {
                timeEnabled.set(true)
                onClickSaturationType(this)
            }
            else -> {
                delayedTimeVisible.set(true)
                onClickSaturationType(this)
            }
        }
    }

    override fun onDismiss() {
        if (data.saturationTypeState == SaturationTypeState.DEACTIVATED) {
            return
        }

        /**
         * If an option is closed, it should reset the UI back to default.
         */
        typeState.set(SaturationTypeState.ACTIVATED)
        delayedTimeVisible.set(false)
        timeEnabled.set(false)
    }

    private fun handleSaturationTimeClick(saturationTimeViewModel: SaturationTimeViewModel) {
        // Time is enabled before forwarding, so the delayed-operation callback already sees
        // timeEnabled as true.
        timeEnabled.set(true)
        onClickSaturationTimeDelayedOperation(saturationTimeViewModel)
    }

    fun isSelected(): Boolean {
        return selected
    }

    fun setSelected(selected: Boolean) {
        // The value is stored before the callback runs, so isSelected() inside the callback
        // returns the new value.
        this.selected = selected
        onFastOperationCheckedChange(this)
    }
}
