/*
 * Abstract data-binding base for the screen layout, exposing its toolbar, title, fragment host,
 * spacer and progress bar as final fields. The static inflate methods create the layout through
 * the data-binding machinery with no parent, and the concrete binding class supplies the views.
 */
package app.alverio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import uk.co.alviro.creditcard.credit_coach.AlveRioLayouts;

public abstract class ScreenBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final Toolbar toolbar;

  public final View spacer;

  /**
   * Each field is set once here from views the subclass has already located.
   */
  protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ProgressBar progressBar, TextView titleText,
      Toolbar toolbar, View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.spacer = spacer;
  }

  public static ScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attach false means the root gets no layout params from a container until
    // the caller adds it somewhere.
    return inflateInternal(inflater, AlveRioLayouts.screenLayout, null, false, component);
  }
}
