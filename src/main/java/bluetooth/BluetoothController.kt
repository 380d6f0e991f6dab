/*
 * Wraps the device's default Bluetooth adapter for a printer flow: it answers adapter queries
 * behind runtime permission checks, turns state broadcasts, discovery broadcasts and RFCOMM
 * connection attempts into RxJava observables, and keeps the resulting BluetoothPrinter in
 * connection. connectSavedDevice ties these together. getSavedDevice reads the address stored in
 * preferences, connect opens a socket to it, toUiModels turns the outcome into UI states, and
 * openConnection wraps the socket and stores its address again. Each broadcast observable
 * registers its own receiver per subscription and unregisters it on the main thread through
 * createDisposable when disposed.
 */
package bluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import androidx.core.content.ContextCompat
import com.valvavan.restaurants.api.models.BluetoothUiModel
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import app.extensions.StringUtils
import app.extensions.error
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.functions.Action
import java.io.IOException
import java.util.UUID

class BluetoothController(
    private val context: Context,
    private val prefsManager: PrefsManager
) {

    /**
     * Resolved on first access. getDefaultAdapter returns null on hardware without Bluetooth, so
     * every use below goes through a null-safe call and falls back to false, an empty set or a
     * no-op.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

    val adapter: BluetoothAdapter?
        get() = bluetoothAdapter

    /**
     * Does nothing when Bluetooth is already enabled or, from API S, BLUETOOTH_CONNECT is not granted.
     * Otherwise the result arrives in the activity under code.
     */
    fun requestEnable(activity: Activity, code: Int) {
        if (!isEnabled()) {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            val permission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT
            )

            // Below API S the permission result is ignored, because BLUETOOTH_CONNECT is only a
            // runtime permission from S on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || permission == PackageManager.PERMISSION_GRANTED) {
                activity.startActivityForResult(intent, code)
            }
        }
    }

    /**
     * Empty when there is no adapter. The permission lint is suppressed here, so on API S and
     * later the caller has to hold BLUETOOTH_CONNECT.
     */
    @get:SuppressLint("MissingPermission")
    val bondedDevices: Set<BluetoothDevice>
        get() = adapter?.bondedDevices ?: emptySet()

    /**
     * Null only without an adapter. The platform throws IllegalArgumentException for a malformed
     * address, which getSavedDevice catches and emits as an error.
     */
    fun getRemoteDevice(address: String): BluetoothDevice? {
        return adapter?.getRemoteDevice(address)
    }

    /**
     * Get the device with a saved address observable
     *
     * @return an observable of bluetooth device
     */
    fun getSavedDevice(): Observable<BluetoothDevice> {
        // Deferred so the preference is read anew on every subscription, not when the observable
        // is built; an address is only written by openConnection.
        return Observable.defer {
            Observable.create { emitter ->
                try {
                    val address = prefsManager.getString(PreferenceKeys.instance.deviceAddress)
                    // An empty stored address means no saved device; the thrown exception reaches
                    // the catch below and becomes onError.
                    if (address.isEmpty()) throw Exception("No saved devices")
                    val device = getRemoteDevice(address)
                    if (device != null) {
                        emitter.onNext(device)
                    } else {
                        emitter.onError(Exception("Address is null"))
                    }
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
        }
    }

    /**
     * Check it if the bluetooth adapter has an address
     *
     * @return true if it has an address and false is not or there is not bluetooth adapter
     */
    fun hasAdapterAddress(): Boolean {
        // From API S, reading the adapter address needs BLUETOOTH_CONNECT, so without that grant
        // the method reports false without reading the address.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val bluetoothConnectPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            if (bluetoothConnectPermission == PackageManager.PERMISSION_GRANTED && adapter != null) {
                if (!StringUtils.isEmpty(adapter?.address)) return true
            }
        } else if (adapter != null) {
            if (!StringUtils.isEmpty(adapter?.address)) return true
        }
        return false
    }

    /**
     * Check it the bluetooth adapter is enabled
     *
     * @return true if is enabled and false is not
     */
    fun isEnabled(): Boolean {
        return adapter?.isEnabled ?: false
    }

    /**
     * Listen bluetooth state changes
     *
     * @return an observable of the bluetooth state
     */
    fun stateChanges(): Observable<Int> {
        // The filter is built once per call and shared by every subscription, while each
        // subscription registers its own receiver.
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        return Observable.defer {
            Observable.create { emitter ->
                val stateReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        adapter?.let {
                            // The state is read from the adapter when the broadcast arrives rather
                            // than from the broadcast's extras, and nothing is emitted when there
                            // is no adapter.
                            emitter.onNext(it.state)
                        }
                    }
                }
                context.registerReceiver(stateReceiver, filter)
                // Unregistering on disposal keeps the receiver from outliving the subscriber; the
                // stream itself never completes, so disposal is the only way it ends.
                emitter.setDisposable(createDisposable {
                    context.unregisterReceiver(stateReceiver)
                })
            }
        }
    }

    /**
     * Try to connect to a bluetooth device observable
     *
     * @param device Device to connect
     * @param uuid UUID token to make the connection
     * @return an observable of the connected socket
     */
    @SuppressLint("MissingPermission")
    fun connect(device: BluetoothDevice, uuid: UUID): Observable<BluetoothSocket> {
        // Nothing runs until subscription. socket.connect blocks the calling thread, which is why
        // toUiModels subscribes on the IO scheduler.
        return Observable.defer {
            Observable.create { emitter ->
                try {
                    val socket = device.createRfcommSocketToServiceRecord(uuid)
                    // Discovery is cancelled before connecting because an ongoing scan slows down
                    // RFCOMM connection setup.
                    cancelDiscovery()
                    try {
                        socket.connect()
                    } catch (connectError: IOException) {
                        // A failed connect still closes the socket; a close failure is only
                        // logged, and the original connect error is the one that propagates.
                        try {
                            socket.close()
                        } catch (closeError: IOException) {
                            closeError.error()
                        }
                        throw connectError
                    }
                    emitter.onNext(socket)
                    emitter.onComplete()
                } catch (e: IOException) {
                    // After the subscriber has disposed, the error is not emitted, since RxJava
                    // would pass it to its global error handler; it is logged in both cases.
                    if (!emitter.isDisposed) emitter.onError(e)
                    e.error()
                }
            }
        }
    }

    /**
     * Listen for found devices
     *
     * @return an observable of the devices found
     */
    fun discoverDevices(): Observable<BluetoothDevice> {
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        // Only listens for ACTION_FOUND broadcasts, and startDiscovery has to be called for a scan
        // to run. Devices found before subscription are not replayed, and found devices keep
        // coming until disposal.
        return Observable.defer {
            Observable.create { emitter: ObservableEmitter<BluetoothDevice> ->
                val deviceFoundReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        if (intent?.action == BluetoothDevice.ACTION_FOUND) {
                            val device: BluetoothDevice? =
                                intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                            // Broadcasts without a device extra are skipped.
                            device?.let { emitter.onNext(it) }
                        }
                    }
                }
                context.registerReceiver(deviceFoundReceiver, filter)
                emitter.setDisposable(createDisposable {
                    context.unregisterReceiver(deviceFoundReceiver)
                })
            }
        }
    }

    /**
     * Open a connection to a socket
     *
     * @param socket socket to connect
     */
    fun openConnection(socket: BluetoothSocket) {
        // The new printer replaces any earlier connection, and the address is persisted so the
        // next getSavedDevice call targets the same device. If BluetoothPrinter's constructor
        // throws because the streams can't be opened, nothing is saved.
        connection = BluetoothPrinter(socket)
        prefsManager.save(PreferenceKeys.instance.deviceAddress, socket.remoteDevice.address)
    }

    /**
     * From API S, does nothing unless BLUETOOTH_SCAN is granted.
     */
    fun cancelDiscovery() {
        val scanPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || scanPermission == PackageManager.PERMISSION_GRANTED) {
            adapter?.cancelDiscovery()
        }
    }

    @SuppressLint("MissingPermission")
    fun startDiscovery(): Boolean {
        // False without an adapter; otherwise the platform's result, which is true only when a
        // scan was started.
        return adapter?.startDiscovery() ?: false
    }

    @SuppressLint("MissingPermission")
    fun disableAdapter() {
        adapter?.disable()
    }

    /** Creates a disposable that runs [dispose] on the main thread. */
    fun createDisposable(dispose: Action): Disposable {
        return Disposables.fromAction {
            // Disposal may happen on any thread. On the main thread the action runs at once;
            // elsewhere it is posted to a main-thread worker that disposes itself after running,
            // so the action always runs on the main thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                dispose.run()
            } else {
                val inner: Scheduler.Worker = AndroidSchedulers.mainThread().createWorker()
                inner.schedule {
                    dispose.run()
                    inner.dispose()
                }
            }
        }
    }

    /**
     * Set only by openConnection and null until the first successful connection.
     */
    var connection: BluetoothPrinter? = null
        private set

    fun connectSavedDevice(
        isLoading: (Boolean) -> Unit,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ): Disposable {
        // An error from getSavedDevice, such as no saved address, skips connect and arrives as a
        // Fail model.
        return getSavedDevice().flatMap { device ->
            connect(device, UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        }
            .toUiModels()
            .doFinally {
                isLoading(false)
            }
            .subscribe(
                { result ->
                    when (result) {
                        is BluetoothUiModel.InProgress -> {
                            // toUiModels emits InProgress first, at subscription time.
                            isLoading(true)
                        }
                        is BluetoothUiModel.SuccessConnection -> {
                            // If openConnection throws, RxJava routes the exception to the error
                            // consumer below, so onSuccess is skipped and onError is not called.
                            openConnection(result.socket)
                            onSuccess()
                        }
                        is BluetoothUiModel.Fail -> {
                            onError()
                        }
                        else -> {}
                    }
                },
                {
                    // toUiModels turns upstream errors into Fail items, so this consumer only sees
                    // exceptions thrown by the callbacks above.
                    it.error()
                }
            )
    }
}
