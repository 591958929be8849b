/*
 * Inflates or wraps the fragment_dd_full layout and exposes its next button and an included
 * checkbox group as final fields. Both inflate overloads end in bind. bind finds btn_next_dd, then
 * the included_checkbox view, and hands that view to the nested IncludedCheckboxBinding to find
 * its checkbox. Any missing id stops the chain with a NullPointerException naming that id. No
 * binding is built partway.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the fragment_dd_full layout: the views its users look up, found by id.
 * All views are required.
 */
public final class FragmentDdFullBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnNextDD;

  /**
   * Nested binding scoped to the included_checkbox view. Its type belongs to this class and is
   * distinct from the same-named class in FragmentDdRequestedBinding.
   */
  @NonNull
  public final IncludedCheckboxBinding includedCheckbox;

  private FragmentDdFullBinding(@NonNull View rootView, @NonNull uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnNextDD, @NonNull IncludedCheckboxBinding includedCheckbox) {
    this.rootView = rootView;
    this.btnNextDD = btnNextDD;
    this.includedCheckbox = includedCheckbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root keeps no layout params from a container and is not attached.
   */
  @NonNull
  public static FragmentDdFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is then called on it. Inflating
   * with attachToRoot false makes inflate return the layout root that bind expects.
   */
  @NonNull
  public static FragmentDdFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dd_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if btn_next_dd is present but included_checkbox is absent, id is
   * R.id.included_checkbox at the break, and that name appears in the message.
   */
  @NonNull
  public static FragmentDdFullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next_dd;
      uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnNextDD = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDD == null) {
        break missingId;
      }

      id = R.id.included_checkbox;
      View includedCheckboxView = ViewBindings.findChildViewById(rootView, id);
      if (includedCheckboxView == null) {
        break missingId;
      }
      // Throws from the nested bind if the included view has no checkbox, so the outer binding is
      // never returned half-filled.
      IncludedCheckboxBinding includedCheckbox = IncludedCheckboxBinding.bind(includedCheckboxView);

      return new FragmentDdFullBinding(rootView, btnNextDD, includedCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Views of the includedCheckbox part of the layout. */
  public static final class IncludedCheckboxBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final android.widget.CheckBox checkbox;

    private IncludedCheckboxBinding(@NonNull View rootView, @NonNull android.widget.CheckBox checkbox) {
      this.rootView = rootView;
      this.checkbox = checkbox;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * Searches only the children of the included view for R.id.checkbox, so a checkbox elsewhere
     * in the fragment layout is not picked up.
     */
    @NonNull
    public static IncludedCheckboxBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.checkbox;
        android.widget.CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
        if (checkbox == null) {
          break missingId;
        }

        return new IncludedCheckboxBinding(rootView, checkbox);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
