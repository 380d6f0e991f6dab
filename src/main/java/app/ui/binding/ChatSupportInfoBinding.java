/*
 * Concrete binding for a support-info layout that observes nothing and binds no variables. It
 * finds a ScrollView, a text view and a close button, and hands the latter two to
 * ActionTextBaseBinding. Its rebind cycle is minimal: invalidateAll sets a flag, executeBindings
 * clears it, and setVariable returns true for every id without storing the value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

// ==================================================================================
//                                                      CLASS ChatSupportInfoBinding
// ==================================================================================
public class ChatSupportInfoBinding extends ActionTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    private static final SparseIntArray viewIdToIndex;

    static {
        // Maps two layout ids to binding slots 1 and 2. mapBindings places the matching views at
        // those indexes, and slot 0 is read below as the ScrollView.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.textView_support_info, 1);
        viewIdToIndex.put(R.id.button_close, 2);
    }
    private final ScrollView scrollView;

    // ----------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ----------------------------------------------------------------------------------
    public ChatSupportInfoBinding(DataBindingComponent bindingComponent, 
                                              View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, bindingInfo, viewIdToIndex));
    }

    private ChatSupportInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is ever registered. Slot 2 becomes the
        // Button and slot 1 the TextView, in the argument order ActionTextBaseBinding expects.
        super(bindingComponent, root, 0, (Button) bindings[2], (TextView) bindings[1]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);

        // Stores this binding as a tag on the root so it can be found again from the view, then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            // Nothing is written to any view, so the pass only clears pendingFlags. After that,
            // hasPendingBindings returns false.
            this.pendingFlags = 0;
        }
    }

    // Bit flags of the bindings that still have to be executed.
    private long pendingFlags = -1;
}
