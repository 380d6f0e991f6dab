/*
 * Binds a profile settings screen to a ProfileStoresViewModel: profile id, email and name texts, a
 * stores title passed through a highlight helper, and a two-column item list. Four LiveData values
 * from the model are observed in local slots 0 to 3. A change in slot n sets dirty bit 1<<n,
 * setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings takes the bits under the
 * lock, re-reads and re-registers only the LiveData whose masks match, then writes the views.
 * Which model value sits in each slot is fixed by the updateLiveDataRegistration calls, not by the
 * handler names.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valvavan.restaurants.R;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.profile.stores.ProfileStoresViewModel;
import app.profile.stores.StoreViewTypes;
import app.stores.schedule.ViewStateHelper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;

public class ProfileSettingsBinding extends ToolbarAppBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 13 are views found by id and handed to the superclass. Slot 0 is the root, and
     * slots 1 to 5 are the bound text and list views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
     private final TextView emailText;
    @NonNull
     private final TextView idText;
    @NonNull
    private final RecyclerView settingsList;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText7;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.guideLine_vertical, 8);
        sViewsWithIds.put(R.id.textView_general_info, 9);
        sViewsWithIds.put(R.id.view_divider_top, 10);
        sViewsWithIds.put(R.id.textView_profile_name_title, 11);
        sViewsWithIds.put(R.id.textView_profile_id_title, 12);
        sViewsWithIds.put(R.id.textView_profile_email_title, 13);
    }

    public ProfileSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The array has 14 slots, one more than the highest index used, 13.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private ProfileSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // The value 4 is the number of observed fields, the LiveData slots 0 to 3 registered in
        // executeBindings.
        super(bindingComponent, view, 4
                , (AppBarLayout) bindings[6]
                , (Guideline) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[1]
                , (TextView) bindings[11]
                , (Toolbar) bindings[7]
                , (View) bindings[10]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText7 = (TextView) bindings[2];
        this.titleText7.setTag(null);
        this.idText = (TextView) bindings[3];
        this.idText.setTag(null);
        this.emailText = (TextView) bindings[4];
        this.emailText.setTag(null);
        this.settingsList = (RecyclerView) bindings[5];
        this.settingsList.setTag(null);
        // statusText comes from the superclass and receives the profile name in executeBindings.
        this.statusText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Slot 1 holds the profile email LiveData, so bit 0x2 re-reads the email into idText.
     */
    private boolean onChangeIdValue(MutableLiveData<String> idValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds the profile id LiveData, so bit 0x1 re-reads it into titleText7.
     */
    private boolean onChangeNameValue(MutableLiveData<String> nameValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the profile name LiveData, so bit 0x8 re-reads it into statusText.
     */
    private boolean onChangeEmailValue(MutableLiveData<String> emailValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the stores title LiveData, so bit 0x4 re-applies it to emailText through the
     * highlight helper.
     */
    private boolean onChangeTitleValue(MutableLiveData<String> titleValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is part of every mask in executeBindings, so a full refresh redoes
            // everything. That includes the grid column count, which no other bit triggers.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case's cast matches the LiveData type that executeBindings registered in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeNameValue((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeIdValue((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeTitleValue((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeEmailValue((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the id of the view-model variable
        if (22 == variableId) {
            setViewModel((ProfileStoresViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileStoresViewModel ViewModel) {
        // The model is stored in the inherited toolbarViewModel field. Bit 0x10 appears in every
        // mask except the grid's 0x20, so the next bind fetches all four LiveData values and the
        // item stream again. It also moves the observers to the new model without resetting the
        // grid.
        this.toolbarViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String titleText7IdValueGet = null;
        String idTextEmailValueGet = null;
        ViewTypeProvider settingsListViewTypeFactoryViewTypeFactory = null;
        io.reactivex.Observable settingsListItems = null;
        String emailTextTitleValueGet = null;
        String nameValueGet = null;

        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive mid-bind set
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileStoresViewModel toolbarViewModel = this.toolbarViewModel;
        LiveData<String> toolbarViewModelId = null;
        LiveData<String> toolbarViewModelEmail = null;
        LiveData<String> toolbarViewModelTitle = null;
        LiveData<String> toolbarViewModelName = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // The view type factory comes from a static provider, not the model, but it is fetched
            // under the same 0x30 condition as the items, so both reach the adapter call together.
            if ((dirtyFlags & 0x30L) != 0) {
                settingsListViewTypeFactoryViewTypeFactory = StoreViewTypes.getViewTypeFactory();
            }
            // The mask 0x31 covers slot 0, a new model or a full refresh. For example, if the id
            // LiveData gets a value, onChangeNameValue sets 0x1. 0x1 & 0x31 is nonzero, so this
            // block runs, while the 0x32, 0x34, 0x38 and 0x30 masks all give zero, so only
            // titleText7 is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                if (toolbarViewModel != null) {
                    toolbarViewModelId = toolbarViewModel.getProfileId();
                }
                // LiveData changes are delivered only once a lifecycle owner is set on this
                // binding. Passing null here removes the observer from the previous model's
                // LiveData.
                updateLiveDataRegistration(0, toolbarViewModelId);


                if (toolbarViewModelId != null) {
                    // getValue is null until the LiveData is first set, and that null is what the
                    // text view receives.
                    titleText7IdValueGet = toolbarViewModelId.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (toolbarViewModel != null) {
                    toolbarViewModelEmail = toolbarViewModel.getProfileEmail();
                }
                updateLiveDataRegistration(1, toolbarViewModelEmail);


                if (toolbarViewModelEmail != null) {
                    idTextEmailValueGet = toolbarViewModelEmail.getValue();
                }
            }


            if ((dirtyFlags & 0x30L) != 0) {



                if (toolbarViewModel != null) {
                    settingsListItems = toolbarViewModel.getItems();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (toolbarViewModel != null) {
                    toolbarViewModelTitle = toolbarViewModel.getStoresTitle();
                }
                updateLiveDataRegistration(2, toolbarViewModelTitle);


                if (toolbarViewModelTitle != null) {
                    emailTextTitleValueGet = toolbarViewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (toolbarViewModel != null) {
                    toolbarViewModelName = toolbarViewModel.getProfileName();
                }
                updateLiveDataRegistration(3, toolbarViewModelName);


                if (toolbarViewModelName != null) {
                    nameValueGet = toolbarViewModelName.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.titleText7, titleText7IdValueGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.idText, idTextEmailValueGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewStateHelper.setScheduleHighlights(this.emailText, emailTextTitleValueGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // This is applied only on a full refresh, so the two columns are set once and not on
            // model changes.
            VisibilityUtils.setGridColumns(this.settingsList, 2);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With no model set, the items argument is null while the factory is still passed;
            // handling that case is up to bindDiffListAdapter.
            RecyclerViewBindings.bindDiffListAdapter(this.settingsList, settingsListItems, settingsListViewTypeFactoryViewTypeFactory);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, nameValueGet);
        }
    }
}
