/*
 * Declares the abstract binding for a rating form with a comment input, a rating bar and a title
 * label, all final public views set once in the constructor. The SupportChatPresenter lives in the
 * protected data field, and concrete subclasses must implement setData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.support.SupportChatPresenter;

public abstract class RatingFormBinding extends ViewDataBinding {

    @NonNull
    public final EditText commentInput;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView titleLabel;

    protected SupportChatPresenter data;

    protected RatingFormBinding(Object bindingComponent, View root, int localFieldCount, EditText commentInput, RatingBar ratingBar, TextView titleLabel) {
        super(bindingComponent, root, localFieldCount);
        this.commentInput = commentInput;
        this.ratingBar = ratingBar;
        this.titleLabel = titleLabel;
    }

    
    public abstract void setData(@Nullable SupportChatPresenter Data);
}
