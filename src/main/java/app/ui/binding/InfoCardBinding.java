/*
 * Base binding for an info card with an icon, a layout container, title, description, schedule,
 * start, end and hours texts, and a separator. A subclass constructor passes the views in once,
 * they are kept as public final fields, and the cargo summary view model field is left for
 * subclasses to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cargo2.CargoSummaryViewModel;

public abstract class InfoCardBinding extends ViewDataBinding {
  protected CargoSummaryViewModel mViewModel;
  public final ImageView infoIcon;
  public final RelativeLayout infoLayout;
  public final TextView titleText;
  public final TextView descriptionText;
  public final TextView scheduleText;
  public final TextView startsText;
  public final TextView endsText;
  public final TextView hoursText;
  public final View separator;

  protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView infoIcon, RelativeLayout infoLayout, TextView titleText, TextView descriptionText,
      TextView scheduleText, TextView startsText, TextView endsText, TextView hoursText,
      View separator) {
    // The local field count tells ViewDataBinding how many observables a subclass may register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoIcon = infoIcon;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.scheduleText = scheduleText;
    this.startsText = startsText;
    this.endsText = endsText;
    this.hoursText = hoursText;
    this.separator = separator;
  }
}
