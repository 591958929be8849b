/*
 * Abstract typed handle for the "more" screen layout. It exposes the container, title and toolbar
 * as final non-null fields, which a subclass sets through the protected constructor, and its
 * static inflate methods create it from R.layout.activity_more.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.newday.pulse.R;

public abstract class ActivityMoreBinding extends ViewDataBinding {

  @NonNull
    public final FrameLayout container;

  @NonNull
    public final TextView title;

  @NonNull
    public final Toolbar toolbar;

  protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the result is a detached root that the caller must add to
    // a window or a parent.
    return ViewDataBinding.<ActivityMoreBinding>inflateInternal(
      inflater, R.layout.activity_more, null, false, component);
  }
}
