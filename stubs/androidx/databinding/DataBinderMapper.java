// Stand-in for androidx.databinding.DataBinderMapper (data binding runtime, not on Maven Central).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout id and its root view(s) to the binding class of that layout. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id of a root tag "layout/name_0"; 0 for a mapper that does not say. */
    public int getLayoutId(String tag) {
        // Fixed 0 here and null below; in the library both methods are abstract.
        return 0;
    }

    /** The name of a variable id; null for a mapper that does not say. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** Mappers of the libraries this one's layouts depend on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
