/*
 * Drives a Bluetooth printer settings screen: it lists bonded and discovered devices, connects to
 * a chosen one over the serial port profile, and holds the auto-accept and print-option toggles.
 * The view reads ObservableBoolean states and subscribes to hidden subjects for one-off events
 * such as errors, success messages and requests to enable Bluetooth. initializeScreen seeds the
 * list with bonded devices and subscribes to discovery and adapter-state streams; devices gather
 * in a set that is re-emitted through devicesSubject and mapped by viewModels into sectioned list
 * items. Selecting an item calls back onDeviceSelected, whose connection result flows through
 * handleConnectionState. All subscriptions share one CompositeDisposable cleared in dispose.
 */
package app.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import androidx.databinding.ObservableBoolean
import actions.ClickAction
import app.analytics.Analytics
import app.controllers.CargoRepository
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import bluetooth.BluetoothController
import app.extensions.ErrorMessages
import app.orders.OrderPrintController
import app.rate.CargoProblemsViewModel
import app.resources.ResourceProvider
import settings.PrintOption
import com.valvavan.restaurants.R
import com.valvavan.restaurants.api.models.BluetoothUiModel
import com.valvavan.restaurants.preferences.PrefsManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.UUID

class BluetoothPrintViewModel(
    private val profileController: SessionManager,
    private val bluetoothController: BluetoothController,
    private val prefsManager: PrefsManager,
    private val printManager: OrderPrintController,
    private val androidProvider: ResourceProvider,
    private val cargoController: CargoRepository
) : AttachableViewModel, DeviceSelectionListener {

    /**
     * Holds every subscription made here; once dispose has run, RxJava disposes anything added
     * later at once, so the view model is not reusable after dispose.
     */
    private val disposables = CompositeDisposable()

    private val startScanningDevicesSubject = PublishSubject.create<Unit>()
    private val enableBluetoothSubject = PublishSubject.create<Unit>()
    /**
     * A BehaviorSubject replays the latest list, so a view that subscribes to getViewModels after
     * initializeScreen still gets the current devices; the PublishSubjects around it drop events
     * sent while nothing is subscribed.
     */
    private val devicesSubject = BehaviorSubject.create<List<BluetoothDevice>>()
    private val showErrorSubject = PublishSubject.create<String>()
    private val showSuccessSubject = PublishSubject.create<String>()
    private val atLeastOneOptionSubject = PublishSubject.create<Int>()
    private val showOrientationSettingsSubject = PublishSubject.create<Boolean>()

    /**
     * Mirrors whether auto-accept is on, set from store settings and after setAutoAcceptOrders
     * succeeds; the connection spinner uses inProgressState instead.
     */
    private val loadingState = ObservableBoolean()
    /**
     * True once a socket has been handed to the controller, and while printing is enabled on an
     * adapter that is on.
     */
    private val connectingState = ObservableBoolean()
    private val inProgressState = ObservableBoolean()
    private val bluetoothEnabledState = ObservableBoolean()

    private val scanningState = ObservableBoolean()
    private val autoModeState = ObservableBoolean()
    private val printOptionState = ObservableBoolean()

    private val scanAction = ClickAction { emitStartScanning(this) }
    /**
     * Repeated discovery reports of one device collapse here, since BluetoothDevice equality is by
     * address; iteration keeps insertion order.
     */
    private val foundDevices: MutableSet<BluetoothDevice> = mutableSetOf()

    fun getEnableBluetoothStream() = enableBluetoothSubject.hide()
    fun getShowErrorStream() = showErrorSubject.hide()
    fun getShowSuccessStream() = showSuccessSubject.hide()
    fun getAtLeastOneOptionStream() = atLeastOneOptionSubject.hide()
    fun getShowOrientationSettingsStream() = showOrientationSettingsSubject.hide()
    fun getBluetoothController() = bluetoothController

    /**
     * Each emission of the device list is rebuilt into header and device items; a new subscriber
     * first gets the latest list transformed.
     */
    private val viewModels: Observable<List<DataListItem>> = devicesSubject.map { devices ->
        transformToViewModels(devices)
    }

    fun getViewModels() = viewModels
    fun getScanAction() = scanAction

    fun getLoadingState() = loadingState
    fun getConnectingState() = connectingState
    fun getScanningState() = scanningState
    fun getBluetoothEnabledState() = bluetoothEnabledState
    fun getPrintOptionState() = printOptionState
    fun getAutoModeState() = autoModeState
    fun getInProgressState() = inProgressState

    val atLeastOneOptionUpdate = atLeastOneOptionSubject.hide()

    private fun emitStartScanning(viewModel: BluetoothPrintViewModel) {
        viewModel.startScanningDevicesSubject.onNext(Unit)
    }

    /**
     * The analytics value is sent as a string; loadingState only changes after the server call
     * succeeds, and a failure surfaces through showErrorSubject.
     */
    fun setAutoModeEnabled(enabled: Boolean) {
        val attributes = hashMapOf<String, Any?>("is_auto_mode_enabled" to enabled.toString())
        Analytics.logEvent("event_auto_mode", attributes)
        disposables.add(
            profileController.setAutoAcceptOrders(enabled)
                .subscribe(
                    { onAutoModeEnabled(enabled) },
                    { onAutoModeError(it) }
                )
        )
    }

    fun setPrintingEnabled(enabled: Boolean) {
        val attributes = hashMapOf<String, Any?>("is_auto_print_enabled" to enabled.toString())
        Analytics.logEvent("event_enable_auto_print", attributes)
        printManager.setPrintEnabled(enabled)
    }

    /**
     * Enabling asks the view to turn the adapter on and switches both print options on; disabling
     * closes any open connection, turns printing off and clears the toggles.
     */
    fun setIsBluetoothEnabled(enabled: Boolean) {
        if (enabled) {
            enableBluetoothSubject.onNext(Unit)
            printOptionState.set(true)
            autoModeState.set(true)
            printManager.setChecklistEnabled(true)
            printManager.setComandaEnabled(true)
        } else {
            bluetoothController.connection?.close()
            connectingState.set(false)
            printManager.setPrintEnabled(false)
            printOptionState.set(false)
            autoModeState.set(false)
            printManager.setChecklistEnabled(false)
        }
    }

    fun requestOrientationSettings() {
        showOrientationSettingsSubject.onNext(true)
    }

    /**
     * Turning this option off first forces the other one on, e.g. false leads to
     * onAutoModeOptionChanged(1), which enables comanda, sets autoModeState and emits 1.
     */
    fun setFirstOption(isOn: Boolean) {
        if(!isOn) {
            onAutoModeOptionChanged(1)
        }
        printManager.setChecklistEnabled(isOn)
    }

    fun setSecondOption(isOn: Boolean) {
        if(!isOn) {
            onAutoModeOptionChanged(2)
        }
        printManager.setComandaEnabled(isOn)
    }

    override fun attach() {
        observeProfiles()
    }

    fun getStartScanningStream() = startScanningDevicesSubject.hide()

    /**
     * The stream emits InProgress first, synchronously on the calling thread at subscribe time,
     * then one SuccessConnection or Fail after connect runs on the io scheduler; connect errors
     * become Fail through onErrorReturn, so the error consumer only sees failures raised after
     * that point.
     */
    override fun onDeviceSelected(bluetoothDeviceViewModel: BluetoothDeviceItem) {
        val actualDevice = bluetoothDeviceViewModel.data
        // Serial Port Profile UUID
        val uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        disposables.add(
            bluetoothController.connect(actualDevice, uuid)
                .subscribeOn(Schedulers.io())
                .map { socket -> BluetoothUiModel.SuccessConnection(socket) }
                .cast(BluetoothUiModel::class.java)
                .onErrorReturn { err -> toFailModel(err) }
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(BluetoothUiModel.InProgress() as BluetoothUiModel)
                .subscribe(
                    { handleConnectionState(it) },
                    { onConnectionError(it) }
                )
        )
    }

    /**
     * InProgress shows the spinner; both results hide it, success also opening the connection and
     * failure emitting the generic device error text.
     */
    private fun handleConnectionState(state: BluetoothUiModel) {
        when (state) {
            is BluetoothUiModel.InProgress -> {
                showLoading()
            }
            is BluetoothUiModel.SuccessConnection -> {
                onConnected(state.socket)
            }
            is BluetoothUiModel.Fail -> {
                onConnectionFailed()
            }
        }
    }

    private fun onConnectionError(error: Throwable) {
        hideLoading()
        ErrorMessages.getErrorMessage(error)
    }

    private fun showLoading() {
        inProgressState.set(true)
    }

    private fun hideLoading() {
        inProgressState.set(false)
    }

    private fun onConnectionFailed() {
        hideLoading()
        showErrorSubject.onNext(androidProvider.getString(R.string.bluetooth_device_error))
    }

    val showError = showErrorSubject.hide()
    val showSuccess = showSuccessSubject.hide()
    val showOrientationSettings = showOrientationSettingsSubject.hide()

    @SuppressLint("MissingPermission")
    private fun onConnected(bluetoothSocket: BluetoothSocket) {
        hideLoading()
        val deviceName = "${bluetoothSocket.remoteDevice.name} ${bluetoothSocket.remoteDevice.address}"
        val successMessage = androidProvider.getString(R.string.print_device_connect_success, deviceName)
        showSuccessSubject.onNext(successMessage)
        connectingState.set(true)
        bluetoothController.openConnection(bluetoothSocket)
    }

    /**
     * True between the InProgress state and the connection result.
     */
    override val isConnecting get() = inProgressState.get()

    override fun dispose() {
        bluetoothController.cancelDiscovery()
        disposables.dispose()
    }

    fun isBluetoothReady() = bluetoothController.hasAdapterAddress()

    /**
     * autoModeState follows comanda and printOptionState follows checklist, the same pairing
     * onAutoModeOptionChanged uses.
     */
    fun initialize() {
        autoModeState.set(printManager.isComandaEnabled())
        printOptionState.set(printManager.isChecklistEnabled())
    }

    private fun observeProfiles() {
        disposables.add(
            profileController.getStoreSettings().subscribe(
                { onProfilesLoaded(it) },
                { onProfilesError(it) }
            )
        )
    }

    /**
     * All option lists are flattened before searching, so AUTO_ACCEPT in any group counts; values
     * null or 2 give true, 0 gives false, and no AUTO_ACCEPT entry gives false.
     */
    private fun onProfilesLoaded(profiles: Map<String, List<PrintOption>>) {
        val options = profiles.flatMap { it.value }
        // A missing value counts as enabled
        val hasAutoAccept = options.any { it.key == "AUTO_ACCEPT" && (it.value ?: 1) != 0 }
        loadingState.set(hasAutoAccept)
    }


    private fun onProfilesError(error: Throwable) {
        showErrorSubject.onNext(ErrorMessages.getErrorMessage(error))
    }

    private fun onAutoModeEnabled(item: Boolean) {
        setLoadingState(item)
    }

    private fun onAutoModeError(error: Throwable) {
        showErrorSubject.onNext(ErrorMessages.getErrorMessage(error))
    }

    private fun setLoadingState(isLoading: Boolean) {
        loadingState.set(isLoading)
    }

    // Re-enables the other option so that at least one stays on: 1 = auto mode, 2 = checklist
    private fun onAutoModeOptionChanged(optionId: Int) {

        when (optionId) {
            1 -> {
                printManager.setComandaEnabled(true)
                autoModeState.set(true)
                atLeastOneOptionSubject.onNext(optionId)
            }

            2 -> {
                printManager.setChecklistEnabled(true)
                printOptionState.set(true)
                atLeastOneOptionSubject.onNext(optionId)
            }

        }
    }

    @SuppressLint("MissingPermission")
    private fun transformToViewModels(devices: List<BluetoothDevice>): List<DataListItem> {
        val deviceList = arrayListOf<DataListItem>()
        val deviceMap = mutableMapOf<Int, MutableList<BluetoothDevice>>()

        devices.forEach { device ->
            val list = deviceMap.getOrPut(device.bondState, ::ArrayList)
            list.add(device)
        }

        val connectedDevices = deviceMap[BluetoothDevice.BOND_BONDED]
        val connectingDevices = deviceMap[BluetoothDevice.BOND_BONDING]
        val nearDevices = deviceMap[BluetoothDevice.BOND_NONE]

        connectedDevices?.let { devices ->
            addDeviceSection(
                devices,
                deviceList,
                androidProvider.getString(R.string.settings_connected_devices)
            )
        }

        val allNearDevices = arrayListOf<BluetoothDevice>()
        allNearDevices.addAll(connectingDevices ?: arrayListOf())
        allNearDevices.addAll(nearDevices ?: arrayListOf())

        addDeviceSection(
            allNearDevices,
            deviceList,
            androidProvider.getString(R.string.settings_near_devices)
        )

        return deviceList
    }

    /**
     * Emits a copy of the whole set each time, so subscribers never hold the mutable set itself.
     */
    private fun onDeviceFound(device: BluetoothDevice) {
        foundDevices.add(device)
        foundDevices.sortedWith { o1, o2 ->
            compareValues(o2.bondState, o1.bondState)
        }
        devicesSubject.onNext(foundDevices.toList())
    }

    /**
     * Adapter state values: off and both transitional states stop scanning, on restarts it and
     * requests a new scan; any other value, null included, is ignored.
     */
    private fun onBondStateChanged(state: Int?) {
        when (state) {
            BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_TURNING_ON -> scanningState.set(false)
            BluetoothAdapter.STATE_ON -> {
                scanningState.set(true)
                startScanningDevicesSubject.onNext(Unit)
            }
        }
    }

    private fun addDeviceSection(
        source: List<BluetoothDevice>,
        deviceList: ArrayList<DataListItem>,
        titleText: String
    ) {
        // The title item is added only with at least one device under it, and every device item
        // gets this view model as its selection listener.
        val shouldPrepareList = source.isNotEmpty()
        if (shouldPrepareList) {
            deviceList += CargoProblemsViewModel(
                titleText,
                cargoController
            )
            source.forEach {
                deviceList += BluetoothDeviceItem(it, this)
            }
        }
    }

    /**
     * Without an adapter it only reports the error and returns, leaving no streams subscribed.
     * Each call adds another pair of subscriptions, so it is meant to run once per attach.
     */
    fun initializeScreen() {
        if (bluetoothController.adapter == null) {
            showErrorSubject.onNext(androidProvider.getString(R.string.bluetooth_unavailable))
            return
        }

        scanningState.set(true)

        val isEnabled = bluetoothController.isEnabled()
        bluetoothEnabledState.set(isEnabled)

        // Runs before the disabled branch so that branch can override the toggles loaded from the
        // print manager.
        initialize()

        if (!isEnabled) {
            connectingState.set(false)
            printOptionState.set(false)
            autoModeState.set(false)
        } else {
            connectingState.set(printManager.isPrintingEnabled())
            // Bonded devices are shown right away, before discovery reports anything.
            foundDevices += bluetoothController.bondedDevices
            devicesSubject.onNext(foundDevices.toList())
        }

        // Subscription work runs on the computation scheduler while results arrive on the main
        // thread, so foundDevices and the subjects are only touched there.
        disposables.addAll(
            bluetoothController.discoverDevices()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe {
                    onDeviceFound(it)
                },
            bluetoothController.stateChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe {
                    onBondStateChanged(it)
                }
        )
    }

    /**
     * A throwable without a message yields a Fail with an empty message.
     */
    private fun toFailModel(err: Throwable) = BluetoothUiModel.Fail(err.message ?: "")

}
