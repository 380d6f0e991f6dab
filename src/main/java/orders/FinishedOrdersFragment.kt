/*
 * Hosts the finished-orders screen. Its layout is inflated once through data binding and bound to
 * an injected OrdersPresenter, which the base fragment receives from getViewModel. Because
 * viewModel is lateinit, it must be injected in onCreate before anything reads it.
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
import app.ui.binding.OrderNewOrdersBindingBase
import com.valvavan.restaurants.R

class FinishedOrdersFragment : BaseFragment() {

    lateinit var viewModel: OrdersPresenter

    /**
     * Inflates on first access without a parent; the same binding serves the fragment's whole
     * life.
     */
    private val lazyBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_finished_orders,
            null,
            false
        ) as OrderNewOrdersBindingBase
    }

    override fun getBinding(): ViewDataBinding {
        return requireBinding()
    }

    override fun getViewModel(): AttachableViewModel {
        return viewModel
    }

    private fun requireBinding(): OrderNewOrdersBindingBase = lazyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means viewModel is set even if the base class uses it
        // there.
        AppComponentHolder.ordersComponent().inject(this)
        super.onCreate(savedInstanceState)
        val binding = requireBinding()
        // Lets LiveData in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.setModel(viewModel)
    }

}
