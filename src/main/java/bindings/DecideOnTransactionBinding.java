package bindings;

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
 * View binding for the decide_on_transaction layout: the views its users look up, found by id. Layout variables are
 * kept for the users; the layout binds no expressions to them.
 */
public final class DecideOnTransactionBinding extends ViewDataBinding {
  @NonNull
  public final uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtView cardArtView;

  @Nullable
  private uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthViewModel viewModel;

  private DecideOnTransactionBinding(@NonNull View rootView, @NonNull uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtView cardArtView) {
    super(null, rootView, 0);
    this.cardArtView = cardArtView;
  }

  @NonNull
  public static DecideOnTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecideOnTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.decide_on_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecideOnTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_art_view;
      uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtView cardArtView = ViewBindings.findChildViewById(rootView, id);
      if (cardArtView == null) {
        break missingId;
      }

      return new DecideOnTransactionBinding(rootView, cardArtView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Nullable
  public uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.newday.pulse.BR.viewModel == variableId) {
      setViewModel((uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The layout binds no expressions.
  }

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
}
