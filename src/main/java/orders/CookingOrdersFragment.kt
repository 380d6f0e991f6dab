/*
 * Hosts the cooking-orders screen. Its layout is inflated once through data binding and bound to
 * an injected OrdersPresenter, which the base fragment receives from getViewModel. Because
 * viewModel is lateinit, nothing may read it before onCreate injects.
 */
package orders

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.data.model.AttachableViewModel
import app.data.model.BaseFragment
import app.di.AppComponentHolder
import app.home.OrdersPresenter
import app.ui.binding.TitleDividerBinding
import com.valvavan.restaurants.R

class CookingOrdersFragment : BaseFragment() {

    lateinit var viewModel: OrdersPresenter

    /**
     * Inflates on first access without a parent, and the fragment reuses that one binding for its
     * whole life.
     */
    private val lazyBinding by lazy {
        DataBindingUtil
            .inflate(
                LayoutInflater.from(activity),
                R.layout.fragment_cooking_orders,
                null,
                false
            ) as TitleDividerBinding
    }

    override fun getBinding(): ViewDataBinding {
        return requireBinding()
    }

    override fun getViewModel(): AttachableViewModel {
        return viewModel
    }

    private fun requireBinding(): TitleDividerBinding = lazyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel is already set if the base class
        // reaches it there.
        AppComponentHolder.ordersComponent().inject(this)
        super.onCreate(savedInstanceState)
        val binding = requireBinding()
        // Lets LiveData in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
    }
}
