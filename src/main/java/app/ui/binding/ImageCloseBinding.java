/*
 * Binds a ProblemItemViewModel to a RelativeLayout row holding a label and a close image. The
 * problem name goes into the label, and the view model's click command becomes the row's click
 * listener. Changes are tracked as three bits in dirtyFlags and applied in executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;
import actions.ClickAction;
import app.data.model.RecyclerViewBindings;
import app.rate.ProblemItemViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class ImageCloseBinding extends IconTextBinding {
  
  private static final ViewDataBinding.IncludedLayouts includes;
  
  private static final SparseIntArray viewsWithIds;
  
  private final RelativeLayout rootLayout;
  
  /**
   * 0x1 marks the problem-name observable, 0x2 a new view model and 0x4 a full invalidation.
   */
  private long dirtyFlags = -1L;
  
  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // The close image has no binding tag, so it is found by id and lands in slot 2 of the three
    // slots mapBindings returns.
    viewsWithIds.put(R.id.imageView_close, 2);
  }
  
  public ImageCloseBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  
  private ImageCloseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes the close image and the label to the base class, with one observed local field.
    super(bindingComponent, root, 1, (ImageView)bindings[2], (TextView)bindings[1]);
    this.rootLayout = (RelativeLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.labelText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  private boolean onChangeTextLiveData(ObservableField<String> TextLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeTextLiveData((ObservableField<String>)object, fieldId);
    } 
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (22 == variableId) {
      setViewModel((ProblemItemViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  public void setViewModel(ProblemItemViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    ProblemItemViewModel viewModel = this.viewModel;
    ClickAction viewModelClickCommand = null;
    // l3 is nonzero for any pending bit; each of them re-reads and re-registers the name
    // observable.
    long l3 = dirtyFlags & 0x7L;
    String textViewAndroidTextTextLiveDataGet;
    if (l3 != 0L) {
      ObservableField<String> textLiveData;
      if (viewModel != null) {
        textLiveData = viewModel.getProblemName();
      } else {
        textLiveData = null;
      } 
      updateRegistration(0, textLiveData);
      textViewAndroidTextTextLiveDataGet = textLiveData != null ? textLiveData.get() : null;
      // The click command is read only when the view model changed or everything was invalidated.
      // On a name change alone (0x1) it stays null, but the listener below is then not replaced
      // either.
      if ((dirtyFlags & 0x6L) != 0L && viewModel != null)
        viewModelClickCommand = viewModel.getClickCommand(); 
    } else {
      textViewAndroidTextTextLiveDataGet = null;
    } 
    if ((dirtyFlags & 0x6L) != 0L) {
      // The listener is rebuilt from the current view model's command whenever 0x2 or 0x4 is set.
      View.OnClickListener onClickListener = RecyclerViewBindings.createClickListener(viewModelClickCommand);
      this.rootLayout.setOnClickListener(onClickListener);
    } 
    if (l3 != 0L)
      TextViewBindingAdapter.setText(this.labelText, textViewAndroidTextTextLiveDataGet); 
  }
}
