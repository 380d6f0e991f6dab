/*
 * Declares the abstract binding for a radio button with its label and offers static helpers that
 * inflate its layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public abstract class SupportChatRadioButtonBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatRadioButton radioButton;
    @NonNull
    public final TextView label;

    protected SupportChatRadioButtonBinding(Object bindingComponent, View root, int localFieldCount, AppCompatRadioButton radioButton, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
        this.label = label;
    }

    @NonNull
    public static SupportChatRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component held by DataBindingUtil, which may be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SupportChatRadioButtonBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates the support_chat_radio_button layout with no parent and without attaching it,
        // then casts the returned binding; the cast fails if that layout's binding is not this
        // type.
        return (SupportChatRadioButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.support_chat_radio_button, null, false, component);
    }
}
