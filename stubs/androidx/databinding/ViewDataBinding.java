// Stand-in for androidx.databinding.ViewDataBinding (data binding runtime, not on Maven Central):
// the base of the app's binding classes in app/ui/binding.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binds a layout's views to its variables. Subclasses read their views out of mapBindings(),
 * register the observables and LiveData they read (one local field id each) and write the views in
 * executeBindings(); a change of a registered value asks for a rebind on the main thread.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    /** Root view -> its binding (what the real runtime keeps in the view tag R.id.dataBinding). */
    private static final Map<View, ViewDataBinding> sRootBindings = new WeakHashMap<>();

    private final View mRoot;
    private final FieldListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // As the real runtime: a detached root (a closed dialog) binds again once reattached.
            if (!mRoot.isAttachedToWindow()) {
                mRoot.removeOnAttachStateChangeListener(mRootReattachedListener);
                mRoot.addOnAttachStateChangeListener(mRootReattachedListener);
                return;
            }
            executePendingBindings();
        }
    };
    private final View.OnAttachStateChangeListener mRootReattachedListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            mRebindRunnable.run();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private DefaultLifecycleObserver mOnStartListener;

    /**
     * bindingComponent is ignored here, while the real runtime keeps it for the bindings'
     * adapters. Nor does this constructor throw when the calling thread has no Looper, as the real
     * one does.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    @Override
    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * LiveData registrations observe only while an owner is set; bindings wait for the owner to be
     * started before they run.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new DefaultLifecycleObserver() {
                    @Override
                    public void onStart(LifecycleOwner owner) {
                        executePendingBindings();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Runs the pending bindings now (those of the outermost binding, for an included one). */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        // The real runtime first lets its rebind callbacks halt this pass and tells them when it
        // is done. This stub has no such callbacks, so executeBindings always runs once bindings
        // are pending.
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Posts executePendingBindings() on the main thread, once until it has run. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // the start listener runs them
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // This always posts to the main looper through a Handler, where the real runtime, on API
        // levels that have it, waits for the next Choreographer frame instead.
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Drops every registration. */
    public void unbind() {
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setTarget(null);
            }
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        sRootBindings.put(view, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            sRootBindings.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : sRootBindings.get(view);
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, false);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            return updateRegistration(localFieldId, observable, true);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    /** Points local field localFieldId at target; true when the registration changed. */
    private boolean updateRegistration(int localFieldId, Object target, boolean liveData) {
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (target == null) {
            if (listener == null) {
                return false;
            }
            listener.setTarget(null);
            mLocalFieldObservers[localFieldId] = null;
            return true;
        }
        if (listener != null && listener.target == target) {
            return false;
        }
        if (listener != null) {
            listener.setTarget(null);
        }
        listener = liveData ? new LiveDataListener(localFieldId) : new PropertyListener(localFieldId);
        mLocalFieldObservers[localFieldId] = listener;
        listener.setLifecycleOwner(mLifecycleOwner);
        listener.setTarget(target);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** One local field's registration on an Observable or a LiveData. */
    private abstract class FieldListener {
        final int localFieldId;
        Object target;
        LifecycleOwner owner;

        FieldListener(int localFieldId) {
            this.localFieldId = localFieldId;
        }

        void setTarget(Object newTarget) {
            if (target != null) {
                removeListener();
            }
            target = newTarget;
            if (target != null) {
                addListener();
            }
        }

        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            owner = lifecycleOwner;
        }

        abstract void addListener();

        abstract void removeListener();
    }

    private final class PropertyListener extends FieldListener {
        /**
         * The real runtime's listeners hold the binding only through a weak reference. This
         * inner-class callback keeps the binding reachable for as long as the observable holds the
         * callback, until unbind or a new registration removes it.
         */
        private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (sender == target) {
                    handleFieldChange(localFieldId, sender, propertyId);
                }
            }
        };

        PropertyListener(int localFieldId) {
            super(localFieldId);
        }

        @Override
        void addListener() {
            ((Observable) target).addOnPropertyChangedCallback(callback);
        }

        @Override
        void removeListener() {
            ((Observable) target).removeOnPropertyChangedCallback(callback);
        }
    }

    private final class LiveDataListener extends FieldListener implements Observer<Object> {
        LiveDataListener(int localFieldId) {
            super(localFieldId);
        }

        @Override
        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            if (target != null && owner != null) {
                removeListener();
            }
            owner = lifecycleOwner;
            if (target != null && owner != null) {
                addListener();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        void addListener() {
            if (owner != null) {
                ((LiveData<Object>) target).observe(owner, this);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        void removeListener() {
            ((LiveData<Object>) target).removeObserver(this);
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }
    }

    /** The layouts included in a binding: for each parent slot, the layout names, slots and ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Walks the views under root: slot 0 is the root, a view tagged "binding_N" goes to slot N, a
     * view whose id is a key of viewsWithIds to that slot, and a layout included in a slot is
     * bound through the mapper into its own slot.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(Object bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                index = Integer.parseInt(tag.substring(underscore + 1));
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX) && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index < 0 && viewsWithIds != null && view.getId() > 0) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        // The real runtime looks for includes only under a view matched by its binding or layout
        // tag. This also looks under a view that was matched only by its id.
        int indexInIncludes = includes == null || index < 0 || index >= includes.layouts.length
                || includes.layouts[index] == null ? -1 : index;
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int minInclude = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            Object childTag = child.getTag();
            int includeIndex = -1;
            if (indexInIncludes >= 0 && childTag instanceof String) {
                includeIndex = findIncludeIndex((String) childTag, minInclude, includes, indexInIncludes);
            }
            if (includeIndex >= 0) {
                minInclude = includeIndex + 1;
                int slot = includes.indexes[indexInIncludes][includeIndex];
                int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                // Only this one child is bound. The real runtime also gathers the following
                // siblings that come from the same included layout with several roots and binds
                // them together as one array.
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, layoutId);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The include whose layout carries the root tag "folder/name_0", from minInclude on. */
    private static int findIncludeIndex(String tag, int minInclude, IncludedLayouts includes, int includedLayoutIndex) {
        int slash = tag.indexOf('/');
        if (!tag.startsWith("layout") || slash < 0 || !tag.endsWith("_0")) {
            return -1;
        }
        String layoutName = tag.substring(slash + 1, tag.length() - 2);
        String[] layouts = includes.layouts[includedLayoutIndex];
        for (int i = minInclude; i < layouts.length; i++) {
            if (layoutName.equals(layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isNumeric(String tag, int start) {
        if (start >= tag.length()) {
            return false;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }
}
