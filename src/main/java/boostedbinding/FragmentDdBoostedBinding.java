/*
 * Plain view binding for a screen with a primary button, an info text and an included checkbox
 * layout, with no view model or observation. bind looks the three views up by id in order and
 * throws with the resource name of the first one missing; the included layout's root is then bound
 * by CheckboxLayoutBinding.bind, which in turn requires a checkbox below it. inflate creates the
 * layout and passes its root to bind, adding it to the parent only when asked.
 */
package boostedbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the fragment_dd_boosted layout: the views its users look up, found by id.
 * All views are required.
 */
public final class FragmentDdBoostedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnNextDD;

  @NonNull
  public final android.widget.TextView txtBoostedInfo;

  @NonNull
  public final CheckboxLayoutBinding checkboxLayout;

  private FragmentDdBoostedBinding(@NonNull View rootView, @NonNull uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnNextDD, @NonNull android.widget.TextView txtBoostedInfo, @NonNull CheckboxLayoutBinding checkboxLayout) {
    this.rootView = rootView;
    this.btnNextDD = btnNextDD;
    this.txtBoostedInfo = txtBoostedInfo;
    this.checkboxLayout = checkboxLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDdBoostedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDdBoostedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent only gives layout parameters; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_dd_boosted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDdBoostedBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so the failing id survives the break and can be named in
    // the exception.
    int id;
    missingId: {
      id = R.id.btn_next_dd;
      uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnNextDD = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDD == null) {
        break missingId;
      }

      id = R.id.txt_boosted_info;
      android.widget.TextView txtBoostedInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtBoostedInfo == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      View checkboxLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayoutView == null) {
        break missingId;
      }
      // The include is found as a plain View and bound on its own; a missing checkbox inside it
      // throws from CheckboxLayoutBinding.bind naming checkbox, not checkbox_layout.
      CheckboxLayoutBinding checkboxLayout = CheckboxLayoutBinding.bind(checkboxLayoutView);

      return new FragmentDdBoostedBinding(rootView, btnNextDD, txtBoostedInfo, checkboxLayout);
    }
    // getResourceName turns the id into its package:type/entry name, for example one ending in
    // id/txt_boosted_info when the info text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Views of the checkboxLayout part of the layout. */
  public static final class CheckboxLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final android.widget.CheckBox checkbox;

    private CheckboxLayoutBinding(@NonNull View rootView, @NonNull android.widget.CheckBox checkbox) {
      this.rootView = rootView;
      this.checkbox = checkbox;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static CheckboxLayoutBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // The search covers only the views below the included root, so a checkbox elsewhere in the
        // fragment layout is not picked up.
        id = R.id.checkbox;
        android.widget.CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
        if (checkbox == null) {
          break missingId;
        }

        return new CheckboxLayoutBinding(rootView, checkbox);
      }
      // Reached only after the break, when the checkbox was not found under the include.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
