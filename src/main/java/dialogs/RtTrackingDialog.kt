/*
 * Shows a dialog with a map that tracks a live position for one order, marks a store location and
 * turns on the device's own location. newInstance stores the order id. onCreate injects
 * dependencies, passes the id to the view model, creates the fused location client and attaches a
 * SupportMapFragment whose asynchronous callback, onMapReady, sets the map. Between onStart and
 * onStop the dialog listens to five view-model streams and to LocationResolved bus events, and
 * onStop also stops location updates. Work that needs the map checks whether it is set yet: live
 * positions that arrive early are dropped, while a store location is held in pendingStoreLocation
 * and drawn in onMapReady.
 */
package dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.data.model.RecyclerViewBindings
import app.extensions.DialogUtils
import app.extensions.showDialog
import app.extensions.showSnackbar
import app.home.OrderTrackingViewModel
import app.model.UserProfile
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.ui.binding.MapViewBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.valvavan.restaurants.R
import com.valvavan.restaurants.api.models.PositionResponse
import com.valvavan.restaurants.presentation.screens.support.model.SupportConfirmation
import app.di.AppComponentHolder
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.rate.OrderDetailResultArgs
import support.dialog.SupportConfirmationDialog

class RtTrackingDialog: DialogFragment(), OnMapReadyCallback {

    @Inject
    lateinit var viewModel: OrderTrackingViewModel
    @Inject
    lateinit var rxBus: RxBus
    private lateinit var map: GoogleMap
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private var locationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null
    /**
     * Stays 0 when no arguments or no "order_id" entry exist; it is also passed to the result
     * dialog.
     */
    private var orderId: Long = 0L
    /**
     * When markerAdded is true, marker holds the live-position marker last drawn, which is removed
     * before the next one is drawn.
     */
    private var marker: Marker? = null
    private var markerAdded: Boolean = false
    /**
     * Holds a store location that arrived before the map was ready; onMapReady draws it.
     */
    private var pendingStoreLocation: ScreenEvent.LocationResolved? = null

    private val binding: MapViewBinding by lazy {
        DataBindingUtil.inflate<MapViewBinding>(
            LayoutInflater.from(activity),
            R.layout.fragment_rt_tracking,
            null,
            false
        )
    }
    private val fineLocationPermission = "android.permission.ACCESS_FINE_LOCATION"
    private val coarseLocationPermission = "android.permission.ACCESS_COARSE_LOCATION"
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    companion object RtTrackingFactory {

        /**
         * Only orderId is written into the arguments.
         */
        fun newInstance(orderId: Long = 0, secondId: Long = 0): RtTrackingDialog {
            val dialog = RtTrackingDialog()
            val args = Bundle()
            args.putLong("order_id", orderId)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)
        arguments?.let { bundle ->
            orderId = bundle.getLong("order_id", 0L)
            viewModel.orderId = orderId
        }

        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(
                requireActivity()
            )

        // Runs once per fragment creation; the map arrives later through onMapReady.
        setupMap()

    }

    override fun onDestroy() {
        AppComponentHolder.release()
        // Binding a null view model before unbind() detaches the view model from the layout.
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity ?: context!!)
        builder.setView(binding.root)
        return builder.create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists only after onCreateDialog.
        DialogUtils.setDialogWidthRatioRight(dialog)
        disposables.addAll(
            viewModel.getCloseDialogEvents().subscribe { onDismissEvent(it) },
            viewModel.getShowErrorEvents().subscribe { showMessage(it) },
            viewModel.getReportRtEvents().subscribe { sendTrackingEvent(it) },
            viewModel.getRtLivePositionEvents().subscribe { onPositionUpdate(it) },
            rxBus.busSubject
                .ofType(ScreenEvent.LocationResolved::class.java)
                .subscribe { onStoreLocationEvent(it) },
            viewModel.getReleaseRtEvents().subscribe { onSupportConfirmation(it) }
        )

        viewModel.attach()
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
        viewModel.dispose()
        // Removes the location callback, if there is one, so no updates arrive while the dialog is
        // stopped.
        stopLocationUpdates()
    }

    /**
     * Method that dismiss the current dialog
     */
    private fun onDismissEvent(unit: Unit) {
        dismissDialog()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    /**
     * Method that shows a snack bar message with an error
     */
    private fun showMessage(message: String) {
        showSnackbar(message, binding.root)
    }

    /**
     * Opens the result dialog under the "tracking_rt" tag; a null profile id becomes 0 and a null
     * first name becomes an empty string.
     */
    private fun sendTrackingEvent(userProfile: UserProfile) {
        showDialog(
            "tracking_rt",
            OrderDetailResultArgs.newInstance(
                userProfile.id ?: 0L,
                userProfile.firstName ?: "",
                orderId
            )
        )
    }

    private fun onPositionUpdate(response: PositionResponse) {
        // Positions that arrive before onMapReady are dropped, not queued.
        if (!::map.isInitialized) return
        updateMarker(response)
    }

    /**
     * Example: the first update draws a marker and sets markerAdded; the second removes that
     * marker and draws a new one, so at most one live marker is shown.
     */
    private fun updateMarker(response: PositionResponse) {
        if (markerAdded) {
            marker!!.remove()
            showPositionMarker(response)
        } else {
            showPositionMarker(response)
            markerAdded = true
        }
    }

    private fun onStoreLocationEvent(storeLocation: ScreenEvent.LocationResolved) {
        showStoreLocation(storeLocation)
    }

    private fun showStoreLocation(storeLocation: ScreenEvent.LocationResolved) {
        // Nothing is drawn when success is null. The marker is added from a worker thread that
        // posts back to the UI thread, and nothing is drawn if the activity is gone by then.
        storeLocation.success?.let {
            val thread = Thread {
                postStoreLocation(storeLocation)
            }
            thread.start()
        }
    }

    private fun postStoreLocation(storeLocation: ScreenEvent.LocationResolved) {
        activity?.runOnUiThread {
            addStoreMarker(storeLocation)
        }
    }

    /**
     * Uses map, so this must run after onMapReady; if the event arrives first, onMapReady draws it.
     */
    private fun addStoreMarker(storeLocation: ScreenEvent.LocationResolved) {
        if (!::map.isInitialized) {
            pendingStoreLocation = storeLocation
            return
        }
        // Adds the store marker with its name as the title, then centres the camera on it at zoom
        // 19.
        map.addMarker(
            MarkerOptions()
                .position(LatLng(storeLocation.success.latitude, storeLocation.success.longitude))
                .title(storeLocation.success.storeName)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_store_marker))
        )

        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(storeLocation.success.latitude, storeLocation.success.longitude),
                19f
            )
        )
    }

    private fun onSupportConfirmation(confirmation: SupportConfirmation) {
        showDialog(
            "tracking_rt",
            SupportConfirmationDialog.newInstance(confirmation)
        )
    }

    private fun setupMap() {
        // Reuses a map fragment already registered under the tag, such as one restored by the
        // child fragment manager, so a second one is not added.
        var fragment= childFragmentManager.findFragmentByTag("mapFragment") as SupportMapFragment?
        if (fragment==null){
            fragment = SupportMapFragment()
            childFragmentManager.beginTransaction().add(R.id.map, fragment, "mapFragment").commit()
            // Runs the add at once so the fragment is attached before getMapAsync is called.
            childFragmentManager.executePendingTransactions()
        }
        fragment?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // The pending store location is drawn before location updates start, now that map is set.
        map.mapType = GoogleMap.MAP_TYPE_TERRAIN
        pendingStoreLocation?.let { addStoreMarker(it) }
        enableMyLocation()
    }

    private fun enableMyLocation() {
        if (hasLocationPermissions()) {
            startLocationUpdates()
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Returns true only when both the fine and the coarse permission are granted.
     */
    private fun hasLocationPermissions(): Boolean {
        val fineLocationGranted = ContextCompat.checkSelfPermission(activity!!,
            fineLocationPermission
        ) == PackageManager.PERMISSION_GRANTED

        val coarseLocationGranted = ContextCompat.checkSelfPermission(activity!!,
            coarseLocationPermission
        ) == PackageManager.PERMISSION_GRANTED

        return fineLocationGranted && coarseLocationGranted
    }

    /**
     * Updates are requested every 10000 ms at high accuracy, and are accepted as often as every
     * 1000 ms.
     */
    private fun createLocationRequest() {
        locationRequest = LocationRequest()
        locationRequest?.interval = 10000
        locationRequest?.fastestInterval = 1000
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /**
     * Callers reach this only after a permission check: enableMyLocation checks both permissions,
     * and onRequestPermissionsResult checks the first result.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        createLocationRequest()
        // Each location result turns on the map's own-location layer and button; map is already
        // set, because updates start only from onMapReady or after its permission request.
        locationCallback = object : LocationCallback() {
            @SuppressLint("MissingPermission")
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                map.isMyLocationEnabled = true
                map.uiSettings.isMyLocationButtonEnabled = true
                for (location in locationResult.locations) {

                }

            }
        }

        // A null looper makes the library deliver callbacks on the calling thread's looper, which
        // here is the main thread.
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest!!,
            locationCallback!!,
            null
        )

    }

    private fun stopLocationUpdates() {
        // The callback only exists once location updates were started
        locationCallback?.let { fusedLocationProviderClient.removeLocationUpdates(it) }
    }

    /**
     * lat and lng must not be null, or the !! throws.
     */
    private fun showPositionMarker(response: PositionResponse) {
        marker = map.addMarker(
            MarkerOptions()
                .position(LatLng(response.lat!!, response.lng!!))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.rt_marker))
        )
    }

    /**
     * The same request is made whether or not a rationale should be shown, and only on Android M
     * or later; below that nothing is requested.
     */
    private fun requestLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity!!,
                fineLocationPermission
            )
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissionsNow()
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissionsNow()
            }
        }
    }

    /**
     * Request code 2099 is the one onRequestPermissionsResult looks for.
     */
    private fun requestPermissionsNow() {
        requestPermissions(
            arrayOf(
                fineLocationPermission,
                coarseLocationPermission
            ),
            2099
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result, the fine location permission, is checked; an empty result such as
        // a cancelled request falls through to the toast.
        if (requestCode == 2099) {
            when {
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> startLocationUpdates()
                else -> Toast.makeText(
                    activity!!,
                    resources.getString(R.string.location_permission_accept_needed),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Method that dismiss the current dialog
     */
    private fun dismissDialog() {
        dismiss()
    }
}
