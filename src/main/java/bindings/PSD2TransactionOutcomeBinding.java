/*
 * Holds the views of the transaction outcome screen and drives them from a SpendAuthViewModel's
 * PSD2UIModel. bind finds seven required views by id, stopping at the first missing one and
 * throwing with its resource name; inflate builds the layout and passes the root to bind. Setting
 * the view model, directly or through setVariable with the viewModel property id, stores it and
 * hands its model to observe. bindViews copies the icon, title, body, positive button label and
 * description, and the visibility of all four buttons from the model, then attaches the click
 * handlers.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.newday.pulse.R;

import databinding.ModelBinding;

import uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel;

/**
 * Data binding for the psd2_transaction_outcome layout: icon, title, body and buttons follow the view model's
 * PSD2UIModel as PSD2Controller sets it for each outcome. The positive and return buttons take the outcome's action
 * (onOutcomeAction), the negative one answers "not me" (onWasNotMe), back returns to the choice (onBackFromDeclined).
 */
public final class PSD2TransactionOutcomeBinding extends ModelBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton returnButton;

  @NonNull
  public final MaterialButton backButton;

  @Nullable
  private SpendAuthViewModel viewModel;

  private PSD2TransactionOutcomeBinding(@NonNull View rootView, @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView bodyText, @NonNull MaterialButton positiveButton, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton returnButton, @NonNull MaterialButton backButton) {
    super(null, rootView);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.returnButton = returnButton;
    this.backButton = backButton;
    setRootTag(rootView);
    invalidateAll();
  }

  @NonNull
  public static PSD2TransactionOutcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PSD2TransactionOutcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added by addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.psd2_transaction_outcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PSD2TransactionOutcomeBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.image_psd2_outcome_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.text_psd2_outcome_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.text_psd2_outcome_body;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }
      id = R.id.button_psd2_positive;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }
      id = R.id.button_psd2_negative;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }
      id = R.id.button_psd2_return;
      MaterialButton returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }
      id = R.id.button_psd2_back;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view, so every field handed to the
      // constructor is non-null.
      return new PSD2TransactionOutcomeBinding(rootView, iconImage, titleText, bodyText, positiveButton, negativeButton,
          returnButton, backButton);
    }
    // The numeric id is turned into its package:type/entry name, for example one ending in
    // id/button_psd2_back when the back button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Nullable
  public SpendAuthViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable SpendAuthViewModel viewModel) {
    this.viewModel = viewModel;
    // Observation moves to the new view model's model, so the screen follows each applied outcome.
    observe(viewModel == null ? null : viewModel.getPsd2UIController().getPsd2UIModel());
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any property id other than viewModel returns false and leaves the binding unchanged; a value
    // of another type fails the cast.
    if (com.newday.pulse.BR.viewModel == variableId) {
      setViewModel((SpendAuthViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void bindViews() {
    // The final local is what the click lambdas capture, so a tap acts on the view model bound in
    // this pass even if the field changes afterwards.
    final SpendAuthViewModel local = this.viewModel;
    PSD2UIModel model = local == null ? null : local.getPsd2UIController().getPsd2UIModel();

    // Without a model the icon, texts and visibilities keep whatever they showed before, while the
    // listeners below are still reset on every pass.
    if (model != null) {
      iconImage.setImageDrawable(model.getIcon());
      titleText.setText(model.getTitleText());
      TextViewBindingAdapter.setText(bodyText, model.getBodyText());
      // The label and content description are read through resource ids, so the model must hold
      // valid string ids; an id with no string resource, 0 included, makes setText or getString
      // throw Resources.NotFoundException.
      positiveButton.setText(model.getPositiveButtonTextResId());
      positiveButton.setContentDescription(getRoot().getResources().getString(model.getPositiveButtonTextContentDescriptionResId()));
      // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
      positiveButton.setVisibility(model.getShowPositiveButton() ? View.VISIBLE : View.GONE);
      negativeButton.setVisibility(model.getShowNegativeButton() ? View.VISIBLE : View.GONE);
      returnButton.setVisibility(model.getShowReturnButton() ? View.VISIBLE : View.GONE);
      backButton.setVisibility(model.getShowBackButton() ? View.VISIBLE : View.GONE);
    }
    // Positive and return share one action, so which of the two the model shows changes only the
    // button's look, not what a tap does.
    positiveButton.setOnClickListener(local == null ? null : v -> local.onOutcomeAction());
    returnButton.setOnClickListener(local == null ? null : v -> local.onOutcomeAction());
    negativeButton.setOnClickListener(local == null ? null : v -> local.onWasNotMe());
    backButton.setOnClickListener(local == null ? null : v -> local.onBackFromDeclined());
  }
}
