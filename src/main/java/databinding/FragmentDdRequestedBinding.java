/*
 * Inflates or wraps the fragment_dd_requested layout and exposes its next button, a link text view
 * and an included checkbox group as final fields. The inflate overloads lead to bind. bind looks
 * up btn_next_dd, link_text and included_checkbox in that order, then passes the included view to
 * the nested IncludedCheckboxBinding. That nested binding resolves the checkbox within it. The
 * first absent id ends the lookup with a NullPointerException carrying that id's resource name.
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
 * View binding for the fragment_dd_requested layout: the views its users look up, found by id.
 * All views are required.
 */
public final class FragmentDdRequestedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnNextDD;

  @NonNull
  public final android.widget.TextView linkText;

  /**
   * Scoped to the included_checkbox subtree. This nested type is declared here and is not the same
   * type as FragmentDdFullBinding.IncludedCheckboxBinding, despite the shared name.
   */
  @NonNull
  public final IncludedCheckboxBinding includedCheckbox;

  private FragmentDdRequestedBinding(@NonNull View rootView, @NonNull uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnNextDD, @NonNull android.widget.TextView linkText, @NonNull IncludedCheckboxBinding includedCheckbox) {
    this.rootView = rootView;
    this.btnNextDD = btnNextDD;
    this.linkText = linkText;
    this.includedCheckbox = includedCheckbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDdRequestedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout root for bind. Attaching is done by
   * addView when asked, which needs a non-null parent.
   */
  @NonNull
  public static FragmentDdRequestedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dd_requested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id gets reported. Example: with btn_next_dd found but both
   * link_text and included_checkbox missing, the break happens at link_text, so only
   * R.id.link_text is named.
   */
  @NonNull
  public static FragmentDdRequestedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next_dd;
      uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnNextDD = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDD == null) {
        break missingId;
      }

      id = R.id.link_text;
      android.widget.TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.included_checkbox;
      View includedCheckboxView = ViewBindings.findChildViewById(rootView, id);
      if (includedCheckboxView == null) {
        break missingId;
      }
      // Delegates the checkbox lookup, and any failure for it, to the nested bind.
      IncludedCheckboxBinding includedCheckbox = IncludedCheckboxBinding.bind(includedCheckboxView);

      return new FragmentDdRequestedBinding(rootView, btnNextDD, linkText, includedCheckbox);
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
     * Looks only below the included view, and throws naming R.id.checkbox when that child is
     * absent.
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
