/*
 * Inflates or wraps the activity_direct_debit layout and hands back its back button, footer
 * container and root_direct_debit view once all three are found. Both inflate overloads funnel
 * into bind, the only caller of the private constructor. A missing view fails with an exception
 * that names its id.
 */
package or;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the activity_direct_debit layout: the views its users look up, found by id.
 * All views are required.
 */
public final class ActivityDirectDebitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Assigned from a generic lookup that casts to MaterialButton. A view under back_button of
   * another class throws ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton backButton;

  @NonNull
  public final android.widget.FrameLayout footer;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for
   * root_direct_debit. Callers get no subclass methods without a cast.
   */
  @NonNull
  public final android.view.View rootDirectDebit;

  private ActivityDirectDebitBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton backButton, @NonNull android.widget.FrameLayout footer, @NonNull android.view.View rootDirectDebit) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.footer = footer;
    this.rootDirectDebit = rootDirectDebit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectDebitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectDebitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The manual addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_direct_debit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectDebitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back_button, footer, root_direct_debit and stop at the first null, with id left
    // on it. A layout missing footer fails on footer even if root_direct_debit is also absent.
    missingId: {
      id = R.id.back_button;
      com.google.android.material.button.MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.footer;
      android.widget.FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.root_direct_debit;
      android.view.View rootDirectDebit = ViewBindings.findChildViewById(rootView, id);
      if (rootDirectDebit == null) {
        break missingId;
      }

      return new ActivityDirectDebitBinding(rootView, backButton, footer, rootDirectDebit);
    }
    // Resolves the failed id to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
