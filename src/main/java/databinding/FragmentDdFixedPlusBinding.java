/*
 * Inflates or wraps the fragment_dd_fixed_plus layout and resolves its views into final fields
 * once, so callers read them without further lookups. Both inflate overloads end in bind. bind
 * searches the root's children for each id in a fixed order and throws at the first one absent,
 * naming that id. The checkbox_layout child goes to the nested CheckboxLayoutBinding, whose own
 * bind finds the checkbox inside that subtree only. A binding exists only after every lookup
 * succeeds, so none of its fields is null.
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
 * View binding for the fragment_dd_fixed_plus layout: the views its users look up, found by id.
 * All views are required.
 */
public final class FragmentDdFixedPlusBinding implements ViewBinding {
  /**
   * The view bind was given, returned unchanged by getRoot; every other field was found among its
   * descendants.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final android.view.View amountWarning;

  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnCancel;

  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnNextDD;

  @NonNull
  public final android.widget.EditText etOtherAmount;

  @NonNull
  public final android.widget.TextView txtAmountCaption;

  @NonNull
  public final android.widget.TextView txtHelp;

  /**
   * Built by CheckboxLayoutBinding.bind from the checkbox_layout view, so its checkbox comes from
   * that subtree rather than the whole layout.
   */
  @NonNull
  public final CheckboxLayoutBinding checkboxLayout;

  private FragmentDdFixedPlusBinding(@NonNull View rootView, @NonNull android.view.View amountWarning, @NonNull uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnCancel, @NonNull uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnNextDD, @NonNull android.widget.EditText etOtherAmount, @NonNull android.widget.TextView txtAmountCaption, @NonNull android.widget.TextView txtHelp, @NonNull CheckboxLayoutBinding checkboxLayout) {
    this.rootView = rootView;
    this.amountWarning = amountWarning;
    this.btnCancel = btnCancel;
    this.btnNextDD = btnNextDD;
    this.etOtherAmount = etOtherAmount;
    this.txtAmountCaption = txtAmountCaption;
    this.txtHelp = txtHelp;
    this.checkboxLayout = checkboxLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build layout params from,
   * and the view stays detached.
   */
  @NonNull
  public static FragmentDdFixedPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so LayoutInflater returns the layout's own root rather than
   * parent, while parent still supplies layout params; attaching happens afterwards. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentDdFixedPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dd_fixed_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if amount_warning and btn_cancel exist but btn_next_dd does not, the break at that
   * check leaves id equal to R.id.btn_next_dd, and the exception names it. A view found with the
   * right id but of another type fails at its assignment with ClassCastException instead.
   */
  @NonNull
  public static FragmentDdFixedPlusBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and lands on the throw below, with id still holding the id being
    // tried.
    missingId: {
      id = R.id.amount_warning;
      android.view.View amountWarning = ViewBindings.findChildViewById(rootView, id);
      if (amountWarning == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next_dd;
      uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary btnNextDD = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDD == null) {
        break missingId;
      }

      id = R.id.et_other_amount;
      android.widget.EditText etOtherAmount = ViewBindings.findChildViewById(rootView, id);
      if (etOtherAmount == null) {
        break missingId;
      }

      id = R.id.txt_amount_caption;
      android.widget.TextView txtAmountCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountCaption == null) {
        break missingId;
      }

      id = R.id.txt_help;
      android.widget.TextView txtHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtHelp == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      View checkboxLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayoutView == null) {
        break missingId;
      }
      // A checkbox_layout without its checkbox fails here, with the nested bind's own exception
      // naming R.id.checkbox.
      CheckboxLayoutBinding checkboxLayout = CheckboxLayoutBinding.bind(checkboxLayoutView);

      return new FragmentDdFixedPlusBinding(rootView, amountWarning, btnCancel, btnNextDD, etOtherAmount, txtAmountCaption, txtHelp, checkboxLayout);
    }
    // Converts the int id to its resource name so the message shows a readable name rather than a
    // number.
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

    /**
     * Uses the same early-exit pattern, but searches only below the view passed in, which is the
     * checkbox_layout view.
     */
    @NonNull
    public static CheckboxLayoutBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.checkbox;
        android.widget.CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
        if (checkbox == null) {
          break missingId;
        }

        return new CheckboxLayoutBinding(rootView, checkbox);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
