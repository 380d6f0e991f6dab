/*
 * Shows a full-height bottom sheet where the user types an address, picks one of the autocomplete
 * suggestions and gets its coordinates. Each text change goes to the view model, and the
 * autocomplete results it streams back fill the adapter's list. Tapping a suggestion asks the view
 * model for that place's details and closes the sheet. Place detail responses are turned into a
 * LatLng, which is stored on the view model with the place label and then handed to the callback.
 * Both subscriptions live in one CompositeDisposable that is cleared when the view is destroyed.
 */
package app.cargo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.cargo2.CargoOrdersViewModel
import app.ui.binding.AddressSearchBottomSheetBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.CompositeDisposable
import app.model2.AutocompleteResult
import app.model2.PlaceDetailResponse
import app.schedulers.MainScheduler

/**
 * The framework needs the no-argument constructor to make the sheet again, and then only the view
 * model is recovered in onCreate, so the callback stays the empty default.
 */
class AddressSearchSheet() : BottomSheetDialogFragment() {

    private lateinit var viewModel: CargoOrdersViewModel
    /**
     * The default does nothing, so a sheet made through the no-argument constructor stores the
     * location but reports it to no one.
     */
    private var onAddressSelected: (LatLng) -> Unit = {}

    constructor(viewModel: CargoOrdersViewModel, onAddressSelected: (LatLng) -> Unit) : this() {
        this.viewModel = viewModel
        this.onAddressSelected = onAddressSelected
    }

    val viewCache = mutableMapOf<Int, View>()
    private val disposables = CompositeDisposable()
    private lateinit var binding: AddressSearchBottomSheetBinding
    private lateinit var autocompleteAdapter: AutocompleteAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the framework (the phone turned, the process restored): the view model is
        // the one of the courier sheet that opened it, made again before it.
        if (!::viewModel.isInitialized) viewModel = parentFragmentManager.fragments.filterIsInstance<CargoBottomSheet2>().first().viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddressSearchBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupAdapter must run before observeResults, because showResults writes into the lateinit
     * autocompleteAdapter as soon as a result arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        observeResults()
        addSearchWatcher()
        setupDismissButton()
    }

    private fun setupDismissButton() {
        binding.icon.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The sheet view is looked up by the Material design_bottom_sheet id. skipCollapsed makes a
     * downward drag hide the sheet instead of leaving it half open.
     */
    private fun expandSheet() {
        dialog?.let { dialogInterface ->
            val sheet = dialogInterface.findViewById<View>(com.valvavan.restaurants.R.id.design_bottom_sheet)
            sheet?.let { sheetView ->
                val behavior = BottomSheetBehavior.from(sheetView)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                sheetView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * The sheet is expanded here rather than in onViewCreated, because the dialog window and its
     * sheet view are in place by onStart.
     */
    override fun onStart() {
        super.onStart()
        expandSheet()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() keeps the container usable, so a view made again on the
        // same fragment can add new subscriptions.
        disposables.clear()
    }

    /**
     * A tap only starts the detail request and dismisses. The coordinates arrive later through the
     * place detail stream handled by applyLocation.
     */
    private fun setupAdapter() {
        autocompleteAdapter = AutocompleteAdapter().apply {
            setOnItemClick { selectedSuggestion ->
                viewModel.fetchPlaceDetails(selectedSuggestion.placeId)
                dismiss()
            }
        }
        binding.resultsList.layoutManager = LinearLayoutManager(requireContext())
        binding.resultsList.adapter = autocompleteAdapter
    }

    private fun observeResults() {
        // Both streams switch to the main scheduler, because their handlers change views and the
        // adapter.
        disposables.add(
            viewModel
                .getPlaceDetailObservable()
                .observeOn(MainScheduler.get())
                .subscribe(this::applyLocation),
        )
        disposables.add(
            viewModel
                .getAutocompleteResultsObservable()
                .observeOn(MainScheduler.get())
                .subscribe(this::showResults),
        )
    }

    private fun addSearchWatcher() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change sends the whole current text, not just the edited part, and a null
                // text is sent as an empty string.
                viewModel.setText(s ?: "")
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun showResults(list: List<AutocompleteResult>) {
        autocompleteAdapter.submitItems(list)
        // An empty result list hides the list entirely rather than showing an empty area.
        binding.resultsList.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun applyLocation(response: PlaceDetailResponse) {
        // Coordinates come as [longitude, latitude]
        val coordinates = response.place.geometry.point
        // For a point of [24.1, 56.9] the latitude is 56.9 and the longitude is 24.1. With one
        // element the latitude falls back to 0.0, and with none both values do.
        val latitude = if (coordinates.size > 1) coordinates[1] else 0.0
        val longitude = if (coordinates.isNotEmpty()) coordinates[0] else 0.0
        val latLng = LatLng(latitude, longitude)
        viewModel.setLocation(latLng)
        // A missing label clears the city name to an empty string instead of leaving the previous
        // one.
        viewModel.cityName.set(response.place.label ?: "")
        // The callback runs only after the view model holds the new location and address.
        onAddressSelected(latLng)
    }
}
