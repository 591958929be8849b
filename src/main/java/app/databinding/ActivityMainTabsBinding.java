/*
 * Declares the typed handle for the main tabbed screen's layout: seven non-null view references
 * plus the binding machinery inherited from ViewDataBinding. The class is abstract. A concrete
 * subclass looks the views up and hands them to the protected constructor. The static inflate
 * methods obtain an instance by inflating R.layout.activity_main_tabs through the library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.newday.pulse.R;

public abstract class ActivityMainTabsBinding extends ViewDataBinding {

  /**
   * Each view field is final and assigned once in the constructor, so the references stay fixed
   * for the life of the binding.
   */
  @NonNull
    public final BottomNavigationView bottomNavigation;
  @NonNull
    public final FrameLayout fragmentContainer;

  @NonNull
    public final ImageView logo;

  @NonNull
    public final ProgressBar loadingProgress;

  @NonNull
    public final TextView title;

  @NonNull
    public final Toolbar toolbar;

  @NonNull
    public final View loadingBackground;

  /**
   * _localFieldCount goes straight to the superclass and tells it how many observable fields the
   * binding tracks; the subclass shown passes 0.
   */
  protected ActivityMainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout fragmentContainer, ImageView logo,
      ProgressBar loadingProgress, TextView title, Toolbar toolbar, View loadingBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
    this.logo = logo;
    this.loadingProgress = loadingProgress;
    this.title = title;
    this.toolbar = toolbar;
    this.loadingBackground = loadingBackground;
  }

  @NonNull
  public static ActivityMainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the component set globally through
    // DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned root is detached and the
    // caller must place it, for example with setContentView.
    return ViewDataBinding.<ActivityMainTabsBinding>inflateInternal(
      inflater, R.layout.activity_main_tabs, null, false, component);
  }
}
