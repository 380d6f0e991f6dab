// Stand-in for androidx.viewbinding.ViewBinding (viewbinding library, not on Maven Central).
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one layout. */
public interface ViewBinding {
    View getRoot();
}
