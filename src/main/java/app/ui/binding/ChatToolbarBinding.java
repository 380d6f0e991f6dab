/*
 * Abstract view holder for a data-bound toolbar layout that keeps references to an app bar, a
 * message input, two guidelines, four containers, a toolbar and a status bar view, plus a
 * protected StoreMenuViewModel slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.storemenu.search.StoreMenuViewModel;

public abstract class ChatToolbarBinding extends ViewDataBinding {

  /**
   * Forwards p0, p1 and p2 to ViewDataBinding unchanged and stores each view once; the fields are
   * public and final, so callers reach the views directly but cannot replace them.
   */
  protected ChatToolbarBinding(Object p0, View p1, int p2, AppBarLayout appBar,
      EditText messageInput, Guideline startGuideline, Guideline endGuideline,
      FrameLayout attachmentContainer, RelativeLayout inputContainer, LinearLayout actionsContainer,
      RelativeLayout replyContainer, Toolbar toolbar, View statusBarView) {
    super(p0, p1, p2);
    this.appBar = appBar;
    this.messageInput = messageInput;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.attachmentContainer = attachmentContainer;
    this.inputContainer = inputContainer;
    this.actionsContainer = actionsContainer;
    this.replyContainer = replyContainer;
    this.toolbar = toolbar;
    this.statusBarView = statusBarView;
  }

  /**
   * Not final and never assigned in this class, so it stays null until code outside this class
   * sets it.
   */
  protected StoreMenuViewModel mModel;

  public final AppBarLayout appBar;

  public final EditText messageInput;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final FrameLayout attachmentContainer;

  public final RelativeLayout inputContainer;

  public final LinearLayout actionsContainer;

  public final RelativeLayout replyContainer;

  public final Toolbar toolbar;

  public final View statusBarView;
}
