package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.options.OptionListViewModel;

/**
 * Binding class for a layout that displays a list of options.
 */
public abstract class ChatOptionsListBinding extends ViewDataBinding {

    /**
     * Base binding for a titled option list in a RecyclerView, with an icon and a subtitle.
     */
    public final ConstraintLayout rootLayout;

    /**
     * {@link ImageView} holding the icon.
     */
    public final ImageView iconImage;

    /**
     * Holds the list with the options.
     */
    public final RecyclerView optionsList;

    /**
     * {@link TextView} with the title text.
     */
    public final TextView titleText;

    /**
     * {@link TextView} with the subtitle text.
     */
    public final TextView subtitleText;

    protected OptionListViewModel viewModel;
    /**
     * Set through setHasNext; subclasses decide what it changes in the layout.
     */
    protected boolean hasNext;

    protected ChatOptionsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout rootLayout, ImageView iconImage, RecyclerView optionsList,
                                     TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.optionsList = optionsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(OptionListViewModel viewModel);

    public abstract void setHasNext(boolean hasNext);
}
