/*
 * Hosts the settings screen around an injected Bluetooth print view model. It makes sure the
 * Bluetooth and location permissions are granted before the view model initializes the screen or
 * checks Bluetooth. The view model's event streams are routed to snackbars, switch updates,
 * Bluetooth enabling and the orientation settings screen. Permission requests return in
 * onRequestPermissionsResult, which calls back into the view model on success or shows a message
 * on denial. onDestroy tears down the subscriptions and the view model, and the shared component
 * is released only when the activity finishes.
 */
package com.valvavan.restaurants.presentation.screens.settings.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.data.model.AttachableViewModel
import app.data.model.BaseActivity
import com.valvavan.restaurants.R
import app.ui.binding.MainScreenBinding
import app.di.AppComponentHolder
import app.extensions.showErrorSnackBar
import app.extensions.showInfoSnackBar
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.bluetooth.BluetoothPrintViewModel

class SettingsActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: BluetoothPrintViewModel

    /**
     * These literal permission names are sent with the runtime request on API 31 and newer, while
     * the checks in requestBluetoothPermissions use the Manifest constants instead.
     */
    private val bluetoothConnectPermission = "android.permission.BLUETOOTH_CONNECT"
    private val bluetoothAdminPermission = "android.permission.BLUETOOTH_ADMIN"
    private val bluetoothScanPermission = "android.permission.BLUETOOTH_SCAN"
    private val bluetoothPermission = "android.permission.BLUETOOTH"

    companion object {
        /**
         * Request codes tell onRequestPermissionsResult which request returned: 1001 is used for
         * the location pair and 1002 for the Bluetooth group.
         */
        private const val REQUEST_BLE_PERMISSIONS = 1001
        private const val REQUEST_BLUETOOTH_PERMISSIONS = 1002
        /**
         * Passed to the Bluetooth controller's requestEnable as its request code.
         */
        private const val REQUEST_CHECK_LOCATION_SETTINGS = 103

        fun createIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }

    @get:JvmName("bindingLazy")

    private val binding by lazy {
        // Inflates the layout and sets it as the content view on the first access of binding.
        DataBindingUtil.setContentView<MainScreenBinding>(this, R.layout.activity_settings)
    }
    private var disposables = CompositeDisposable()

    override fun getBinding(): ViewDataBinding {
        return binding
    }

    override fun getViewModel(): AttachableViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.component().inject(this)

        super.onCreate(savedInstanceState)

        // This runs before the binding gets its view model. Below API 31, or when all four
        // permissions are already granted, initializeScreen is called at once.
        requestBluetoothPermissions()
        setupToolbar()

        binding.viewModel = viewModel

        // These subscriptions are cleared in onDestroy.
        disposables.addAll(
            viewModel.getEnableBluetoothStream().subscribe { onResolveLocationClick() },
            viewModel.getShowErrorStream().subscribe { showInfoMessage(it) },
            viewModel.getShowSuccessStream().subscribe { showErrorMessage(it) },
            viewModel.getStartScanningStream().subscribe { onLocationPermissionClick() },
            viewModel.getAtLeastOneOptionStream().subscribe { onSwitchStateChanged(it) },
            viewModel.getShowOrientationSettingsStream().subscribe { openOrientationSettings(it) }
        )

        viewModel.attach()
    }

    override fun onDestroy() {
        disposables.clear()
        viewModel.dispose()

        // The component is released only when isFinishing is true, not when the activity is
        // destroyed to be recreated.
        if (isFinishing) {
            AppComponentHolder.release()
        }

        super.onDestroy()
    }

    override fun onBackPressed() {
        // Finishes directly instead of passing to the default back handling.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation finishes the screen but still hands the item to super, whose result is
        // returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun onSwitchStateChanged(integer: Int) {
        updateSwitchState(integer)
    }

    private fun openOrientationSettings(enabled: Boolean) {
        startActivityForResult(OrientationSettingsActivity.createIntent(this), 2410)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.ic_back)
            setDisplayHomeAsUpEnabled(true)
            setTitle(getString(R.string.settings_config))
        }

    }

    private fun requestBluetoothPermissions() {
        // The runtime Bluetooth permissions exist from API 31 (S); on older versions the screen
        // initializes without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val bluetoothConnect = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.BLUETOOTH_CONNECT)
            val bluetoothAdmin = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.BLUETOOTH_ADMIN)
            val bluetoothScan = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.BLUETOOTH_SCAN)
            val bluetooth = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.BLUETOOTH)
            // If any one of the four checks fails, all four are requested again in a single call,
            // and the answer arrives under REQUEST_BLUETOOTH_PERMISSIONS.
            if (!(bluetoothConnect == PackageManager.PERMISSION_GRANTED &&
                        bluetoothAdmin == PackageManager.PERMISSION_GRANTED &&
                        bluetoothScan == PackageManager.PERMISSION_GRANTED &&
                        bluetooth == PackageManager.PERMISSION_GRANTED)
            ) {
                requestPermissions(
                    arrayOf(
                        bluetoothConnectPermission,
                        bluetoothAdminPermission,
                        bluetoothScanPermission,
                        bluetoothPermission
                    ),
                    REQUEST_BLUETOOTH_PERMISSIONS
                )
            } else {
                viewModel.initializeScreen()
            }
        } else {
            viewModel.initializeScreen()
        }
    }

    private fun requestLocationPermissions() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both fine
        // and coarse location are granted; one denial gives -1 and two give -2.
        val locationPermissionState =
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) +
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )

        // requestPermissions needs API 23 (M). Below that, or with both permissions granted, the
        // view model goes straight to its Bluetooth check.
        if (locationPermissionState != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                REQUEST_BLE_PERMISSIONS
            )
        } else {
            viewModel.isBluetoothReady()
        }
    }

    private fun onResolveLocationClick() {
        resolveLocationSettings()
    }

    private fun onLocationPermissionClick() {
        requestLocationPermissions()
    }

    private fun resolveLocationSettings() {
        // The view model is read back through the binding, so the null-safe chain does nothing if
        // the binding holds no view model.
        binding.viewModel?.getBluetoothController()?.requestEnable(this, REQUEST_CHECK_LOCATION_SETTINGS)
    }

    private fun showInfoMessage(message: String) {
        val rootView = binding.root
        showErrorSnackBar(message, rootView)
    }

    private fun showErrorMessage(message: String) {
        val rootView = binding.root
        showInfoSnackBar(message, rootView)
    }

    private fun updateSwitchState(i: Int) {
        val binding = binding
        // A value of 1 checks the tertiary switch and 2 checks the secondary one. Any other value
        // leaves both switches as they are, and no branch sets a switch to false.
        when (i) {
            1 -> {
                binding.tertiarySwitch?.isChecked = true
            }
            2 -> {
                binding.secondarySwitch?.isChecked = true
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_BLE_PERMISSIONS -> {
                // Only the first result is checked, which for this request is
                // ACCESS_FINE_LOCATION, the first entry of the requested array. An empty result
                // array means the request was cancelled and counts as denied.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.isBluetoothReady()
                } else {
                    val message = getString(R.string.error_permission_denied)
                    showErrorSnackBar(message, binding.root)
                }
            }
            REQUEST_BLUETOOTH_PERMISSIONS -> {
                // The first entry here is BLUETOOTH_CONNECT, so the screen initializes when that
                // one is granted even if the other three were refused.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.initializeScreen()
                } else {
                    Toast.makeText(this, resources.getString(R.string.bluetooth_permission_accept_needed), Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

}
