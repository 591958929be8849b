/*
 * Binds the tips layout through the data-binding base class and holds two included sections, each
 * wrapped in its own nested binding. bind finds each included root by id, binds it, and constructs
 * the outer binding only when both are present. setViewModel stores the view model and wires click
 * listeners on five tip views to its tip actions; setVariable routes the BR.viewModel variable
 * there. The layout has no bound expressions, so the data-binding hooks report nothing pending and
 * do no work.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the tips layout: the views its users look up, found by id. Layout variables are
 * kept for the users; the layout binds no expressions to them.
 */
public final class TipsBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryActionBinding primaryAction;

  @NonNull
  public final SecondaryActionBinding secondaryAction;

  /**
   * The click listeners read this field at click time rather than capturing it when they are set,
   * so replacing or clearing it changes what later clicks do.
   */
  @Nullable
  private help.HelpViewModel viewModel;

  private TipsBinding(@NonNull View rootView, @NonNull PrimaryActionBinding primaryAction, @NonNull SecondaryActionBinding secondaryAction) {
    // Registers zero observable local fields, which matches onFieldChange below returning false.
    super(null, rootView, 0);
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
  }

  @NonNull
  public static TipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.primary_action;
      View primaryActionView = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionView == null) {
        break missingId;
      }
      // The nested binding searches only under primaryActionView, so its button and label ids
      // resolve inside this section and not in the secondary section, which uses the same ids.
      PrimaryActionBinding primaryAction = PrimaryActionBinding.bind(primaryActionView);

      id = R.id.secondary_action;
      View secondaryActionView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionView == null) {
        break missingId;
      }
      SecondaryActionBinding secondaryAction = SecondaryActionBinding.bind(secondaryActionView);

      return new TipsBinding(rootView, primaryAction, secondaryAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Nullable
  public help.HelpViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Each call sets fresh listeners on the five tip views, replacing earlier ones. Each of those
   * ids must exist in the layout: a missing one makes findViewById return null, and calling
   * setOnClickListener on it throws. With a null view model the listeners stay in place, but
   * clicks do nothing.
   */
  public void setViewModel(@Nullable help.HelpViewModel viewModel) {
    this.viewModel = viewModel;
    // The layout's tip items call the view model's tip actions.
    View root = getRoot();
    root.findViewById(R.id.tip_account_summary).setOnClickListener(v -> { if (this.viewModel != null) this.viewModel.showAccountSummaryTip(); });
    root.findViewById(R.id.tip_making_payments).setOnClickListener(v -> { if (this.viewModel != null) this.viewModel.showMakingPaymentsTip(); });
    root.findViewById(R.id.tip_my_account).setOnClickListener(v -> { if (this.viewModel != null) this.viewModel.showMyAccountTip(); });
    root.findViewById(R.id.tip_direct_debit).setOnClickListener(v -> { if (this.viewModel != null) this.viewModel.showDirectDebitTip(); });
    root.findViewById(R.id.tip_spending_caps).setOnClickListener(v -> { if (this.viewModel != null) this.viewModel.showSpendingCapsTip(); });
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for BR.viewModel, telling the caller the variable was taken; any other id
    // returns false and the value is ignored. A non-null value of a type other than HelpViewModel
    // fails the cast.
    if (com.newday.pulse.BR.viewModel == variableId) {
      setViewModel((help.HelpViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The layout binds no expressions.
  }

  /**
   * Nothing is ever pending because executeBindings has no work to run.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** Views of the primaryAction part of the layout. */
  public static final class PrimaryActionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.widget.TextView label;

    private PrimaryActionBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton button, @NonNull android.widget.TextView label) {
      this.rootView = rootView;
      this.button = button;
      this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * Looks up button and then label under the included root; the first one missing is named in
     * the thrown exception.
     */
    @NonNull
    public static PrimaryActionBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.button;
        com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
          break missingId;
        }

        id = R.id.label;
        android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
          break missingId;
        }

        return new PrimaryActionBinding(rootView, button, label);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

  /** Views of the secondaryAction part of the layout. */
  public static final class SecondaryActionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.widget.TextView label;

    private SecondaryActionBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton button, @NonNull android.widget.TextView label) {
      this.rootView = rootView;
      this.button = button;
      this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * Runs the same lookups as PrimaryActionBinding.bind, but scoped to the secondary section's
     * root.
     */
    @NonNull
    public static SecondaryActionBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.button;
        com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
          break missingId;
        }

        id = R.id.label;
        android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
          break missingId;
        }

        return new SecondaryActionBinding(rootView, button, label);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
