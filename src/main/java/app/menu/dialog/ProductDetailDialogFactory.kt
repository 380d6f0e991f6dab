/*
 * Puts the product category in the dialog's arguments. When the dialog is shown, it creates an
 * empty frame and adds a ProductDetailFragment into it as a child, on a fresh start only.
 */
package app.menu.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import storemenu.ProductDetailFragment

/**
 * The old menu's product detail as a dialog, for large screens; other screens show the same
 * ProductDetailFragment in a container instead.
 */
object ProductDetailDialogFactory {

    /**
     * The Bundle key that the factory writes and the dialog reads back.
     */
    private const val PRODUCT_CATEGORY = "product_category"

    fun getProductDetailDialog(productCategory: ProductCategory): DialogFragment =
        ProductDetailHostDialog().apply {
            // Passed through arguments rather than a constructor, so the category survives the
            // dialog being recreated.
            arguments = Bundle().apply { putParcelable(PRODUCT_CATEGORY, productCategory) }
        }

    class ProductDetailHostDialog : DialogFragment() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext()).apply { id = android.R.id.widget_frame }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // A recreated dialog gets its child back from the fragment manager.
            if (savedInstanceState == null) {
                // A category missing from the arguments falls back to an empty ProductCategory
                // instead of failing.
                val productCategory = requireArguments().getParcelable(PRODUCT_CATEGORY) ?: ProductCategory()
                childFragmentManager.beginTransaction()
                    .add(view.id, ProductDetailFragment.newInstance(productCategory, ""))
                    .commit()
            }
        }
    }
}
