/*
 * Gives typed access to the credit_coach_register_terms_conditions view tree: accept and decline
 * views, description and privacy-policy texts, a consent view, a footer view and the title.
 * inflate creates the tree and delegates to bind, and bind checks the seven ids in declaration
 * order before building the object, so holders of a binding can use any field without a null
 * check.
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
 * View binding for the credit_coach_register_terms_conditions layout: the views its users look up, found by id.
 * All views are required.
 */
public final class CreditCoachRegisterTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Accept and decline are held as plain View, so nothing beyond the View API is assumed for them
   * here.
   */
  @NonNull
  public final android.view.View alveRioAccept;

  @NonNull
  public final android.view.View alveRioDecline;

  @NonNull
  public final android.widget.TextView alveRioDescription;

  @NonNull
  public final android.widget.TextView alveRioPrivacyPolicy;

  @NonNull
  public final android.view.View alveRioTermsConditionsConsent;

  @NonNull
  public final android.view.View layoutBottomFooterTermsConditionsAcceptDecline;

  @NonNull
  public final android.widget.TextView textViewTermsConditionsTitle;

  private CreditCoachRegisterTermsConditionsBinding(@NonNull View rootView, @NonNull android.view.View alveRioAccept, @NonNull android.view.View alveRioDecline, @NonNull android.widget.TextView alveRioDescription, @NonNull android.widget.TextView alveRioPrivacyPolicy, @NonNull android.view.View alveRioTermsConditionsConsent, @NonNull android.view.View layoutBottomFooterTermsConditionsAcceptDecline, @NonNull android.widget.TextView textViewTermsConditionsTitle) {
    this.rootView = rootView;
    this.alveRioAccept = alveRioAccept;
    this.alveRioDecline = alveRioDecline;
    this.alveRioDescription = alveRioDescription;
    this.alveRioPrivacyPolicy = alveRioPrivacyPolicy;
    this.alveRioTermsConditionsConsent = alveRioTermsConditionsConsent;
    this.layoutBottomFooterTermsConditionsAcceptDecline = layoutBottomFooterTermsConditionsAcceptDecline;
    this.textViewTermsConditionsTitle = textViewTermsConditionsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static CreditCoachRegisterTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes have no parent to build params from and
    // are dropped, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCoachRegisterTermsConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so inflate returns this layout's root rather than parent;
    // attaching is done in the next step when asked.
    View root = inflater.inflate(R.layout.credit_coach_register_terms_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCoachRegisterTermsConditionsBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.alve_rio_accept;
      android.view.View alveRioAccept = ViewBindings.findChildViewById(rootView, id);
      if (alveRioAccept == null) {
        break missingId;
      }

      id = R.id.alve_rio_decline;
      android.view.View alveRioDecline = ViewBindings.findChildViewById(rootView, id);
      if (alveRioDecline == null) {
        break missingId;
      }

      id = R.id.alve_rio_description;
      android.widget.TextView alveRioDescription = ViewBindings.findChildViewById(rootView, id);
      if (alveRioDescription == null) {
        break missingId;
      }

      id = R.id.alve_rio_privacy_policy;
      android.widget.TextView alveRioPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (alveRioPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.alve_rio_terms_conditions_consent;
      android.view.View alveRioTermsConditionsConsent = ViewBindings.findChildViewById(rootView, id);
      if (alveRioTermsConditionsConsent == null) {
        break missingId;
      }

      id = R.id.layout_bottom_footer_terms_conditions_accept_decline;
      android.view.View layoutBottomFooterTermsConditionsAcceptDecline = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomFooterTermsConditionsAcceptDecline == null) {
        break missingId;
      }

      // Checked last; a missing title is reported only if all six earlier views were found.
      id = R.id.text_view_terms_conditions_title;
      android.widget.TextView textViewTermsConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsConditionsTitle == null) {
        break missingId;
      }

      return new CreditCoachRegisterTermsConditionsBinding(rootView, alveRioAccept, alveRioDecline, alveRioDescription, alveRioPrivacyPolicy, alveRioTermsConditionsConsent, layoutBottomFooterTermsConditionsAcceptDecline, textViewTermsConditionsTitle);
    }
    // Turns the numeric id into its resource name for the message; for a tree without
    // alve_rio_decline the exception text ends in id/alve_rio_decline.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so bind's @NonNull result holds
    // for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
