/*
 * Holder for a widget with nothing to show: it inflates layout_supportchat_empty_widget and binds
 * nothing. It extends BaseViewHolder directly and takes no message.
 */
package app.support.chat

import android.view.View
import app.ui.base.BaseViewHolder
import app.ui.binding.EmptyWidgetBinding
import com.valvavan.restaurants.R

class EmptyWidgetViewHolder : BaseViewHolder<EmptyWidgetBinding>() {

    override fun bindItem(viewBinding: EmptyWidgetBinding, position: Int) {
        // Nothing to bind here.
    }

    override fun createBinding(view: View): EmptyWidgetBinding {
        return EmptyWidgetBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_supportchat_empty_widget
    }
}
