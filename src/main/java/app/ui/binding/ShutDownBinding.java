/*
 * Abstract binding for a shut-down message view with a text, an action button, an icon and a
 * label. It also keeps protected ProductDeactivationViewModel and ShutDownType fields for
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.ProductDeactivationViewModel;

import com.valvavan.restaurants.presentation.screens.store_menu.model.ShutDownType;

// ==================================================================================
//                                                               CLASS ShutDownBinding
// ==================================================================================
public abstract class ShutDownBinding extends ViewDataBinding {

    // ----------------------------------------------------------------------------------
    // MEMBERS
    // ----------------------------------------------------------------------------------
    protected ProductDeactivationViewModel viewModel;
    /**
     * Neither protected field has a setter declared here, so only subclasses can assign them.
     */
    protected ShutDownType shutDownType;

    /**
     * The views are public and final, fixed at construction.
     */
    public final TextView messageText;
    public final Button actionButton;
    public final ImageView iconView;
    public final TextView labelText;

    // ----------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ----------------------------------------------------------------------------------
    protected ShutDownBinding(Object bindingComponent,
                                         View root,
                                         int localFieldCount,
                                         TextView message,
                                         Button actionButton,
                                         ImageView iconView,
                                         TextView labelText) {

        super(bindingComponent, root, localFieldCount);

        // The message parameter lands in messageText. messageText and labelText are both
        // TextViews, so their parameter order is the only thing telling them apart.
        this.messageText = message;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.labelText = labelText;
    }
}
