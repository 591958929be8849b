/*
 * Wraps the layout_text_explanation layout and exposes a close button plus thirteen text views:
 * three disclaimer bullet points and ten assumption bullet points. inflate builds the view tree
 * and passes its root to bind. bind looks up all fourteen children by id in a fixed order, stops
 * at the first one that is missing, and throws a NullPointerException naming it. Otherwise it
 * passes all fourteen to the private constructor, so a binding never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newday.pulse.R;

/**
 * View binding for the layout_text_explanation layout: the views its users look up, found by id.
 * All views are required.
 */
public final class LayoutTextExplanationBinding implements ViewBinding {
  /**
   * The root handed to bind. It is stored untyped because bind never checks its class.
   */
  @NonNull
  private final View rootView;

  /**
   * First view looked up by bind, so a missing close_button is reported ahead of any missing
   * bullet point.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton closeButton;

  /**
   * The disclaimer fields are numbered 1 to 3 and map to ids ending _1 to _3 in the same order.
   */
  @NonNull
  public final android.widget.TextView tagCalculatorDisclaimerBulletPoint1;

  @NonNull
  public final android.widget.TextView tagCalculatorDisclaimerBulletPoint2;

  @NonNull
  public final android.widget.TextView tagCalculatorDisclaimerBulletPoint3;

  /**
   * The assumption fields are numbered 1 to 10 and are looked up after all three disclaimer
   * fields.
   */
  @NonNull
  public final android.widget.TextView tagCalculatorAssumptionBulletPoint1;

  @NonNull
  public final android.widget.TextView tagCalculatorAssumptionBulletPoint2;

  @NonNull
  public final android.widget.TextView tagCalculatorAssumptionBulletPoint3;

  @NonNull
  public final android.widget.TextView tagCalculatorAssumptionBulletPoint4;

  @NonNull
  public final android.widget.TextView tagCalculatorAssumptionBulletPoint5;

  @NonNull
  public final android.widget.TextView tagCalculatorAssumptionBulletPoint6;

  @NonNull
  public final android.widget.TextView tagCalculatorAssumptionBulletPoint7;

  @NonNull
  public final android.widget.TextView tagCalculatorAssumptionBulletPoint8;

  @NonNull
  public final android.widget.TextView tagCalculatorAssumptionBulletPoint9;

  @NonNull
  public final android.widget.TextView tagCalculatorAssumptionBulletPoint10;

  /**
   * The argument order here must match the order of the constructor call in bind. All fourteen
   * views after the root are TextView except closeButton, so swapping two text views would still
   * compile.
   */
  private LayoutTextExplanationBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton closeButton, @NonNull android.widget.TextView tagCalculatorDisclaimerBulletPoint1, @NonNull android.widget.TextView tagCalculatorDisclaimerBulletPoint2, @NonNull android.widget.TextView tagCalculatorDisclaimerBulletPoint3, @NonNull android.widget.TextView tagCalculatorAssumptionBulletPoint1, @NonNull android.widget.TextView tagCalculatorAssumptionBulletPoint2, @NonNull android.widget.TextView tagCalculatorAssumptionBulletPoint3, @NonNull android.widget.TextView tagCalculatorAssumptionBulletPoint4, @NonNull android.widget.TextView tagCalculatorAssumptionBulletPoint5, @NonNull android.widget.TextView tagCalculatorAssumptionBulletPoint6, @NonNull android.widget.TextView tagCalculatorAssumptionBulletPoint7, @NonNull android.widget.TextView tagCalculatorAssumptionBulletPoint8, @NonNull android.widget.TextView tagCalculatorAssumptionBulletPoint9, @NonNull android.widget.TextView tagCalculatorAssumptionBulletPoint10) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tagCalculatorDisclaimerBulletPoint1 = tagCalculatorDisclaimerBulletPoint1;
    this.tagCalculatorDisclaimerBulletPoint2 = tagCalculatorDisclaimerBulletPoint2;
    this.tagCalculatorDisclaimerBulletPoint3 = tagCalculatorDisclaimerBulletPoint3;
    this.tagCalculatorAssumptionBulletPoint1 = tagCalculatorAssumptionBulletPoint1;
    this.tagCalculatorAssumptionBulletPoint2 = tagCalculatorAssumptionBulletPoint2;
    this.tagCalculatorAssumptionBulletPoint3 = tagCalculatorAssumptionBulletPoint3;
    this.tagCalculatorAssumptionBulletPoint4 = tagCalculatorAssumptionBulletPoint4;
    this.tagCalculatorAssumptionBulletPoint5 = tagCalculatorAssumptionBulletPoint5;
    this.tagCalculatorAssumptionBulletPoint6 = tagCalculatorAssumptionBulletPoint6;
    this.tagCalculatorAssumptionBulletPoint7 = tagCalculatorAssumptionBulletPoint7;
    this.tagCalculatorAssumptionBulletPoint8 = tagCalculatorAssumptionBulletPoint8;
    this.tagCalculatorAssumptionBulletPoint9 = tagCalculatorAssumptionBulletPoint9;
    this.tagCalculatorAssumptionBulletPoint10 = tagCalculatorAssumptionBulletPoint10;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same view passed to bind, whether it came from inflate or from a caller.
    return rootView;
  }

  @NonNull
  public static LayoutTextExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. The root is added to it
    // afterwards and only when attachToParent is true, in which case a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_text_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextExplanationBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in a fixed order: close, disclaimer 1 to 3, then assumption 1 to 10.
    // The first null result breaks out with id still set to the failed lookup, so exactly one id
    // is reported even when several views are missing.
    missingId: {
      id = R.id.close_button;
      com.google.android.material.button.MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The disclaimer lookups start only after the close button was found.
      id = R.id.tag_calculator_disclaimer_bullet_point_1;
      android.widget.TextView tagCalculatorDisclaimerBulletPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorDisclaimerBulletPoint1 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_disclaimer_bullet_point_2;
      android.widget.TextView tagCalculatorDisclaimerBulletPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorDisclaimerBulletPoint2 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_disclaimer_bullet_point_3;
      android.widget.TextView tagCalculatorDisclaimerBulletPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorDisclaimerBulletPoint3 == null) {
        break missingId;
      }

      // Assumption lookups begin here, after the three disclaimer views. For example, if
      // assumption bullet point 1 and disclaimer bullet point 2 are both missing, the break
      // happens at disclaimer 2, and assumption 1 is never checked.
      id = R.id.tag_calculator_assumption_bullet_point_1;
      android.widget.TextView tagCalculatorAssumptionBulletPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint1 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption_bullet_point_2;
      android.widget.TextView tagCalculatorAssumptionBulletPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint2 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption_bullet_point_3;
      android.widget.TextView tagCalculatorAssumptionBulletPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint3 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption_bullet_point_4;
      android.widget.TextView tagCalculatorAssumptionBulletPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint4 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption_bullet_point_5;
      android.widget.TextView tagCalculatorAssumptionBulletPoint5 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint5 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption_bullet_point_6;
      android.widget.TextView tagCalculatorAssumptionBulletPoint6 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint6 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption_bullet_point_7;
      android.widget.TextView tagCalculatorAssumptionBulletPoint7 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint7 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption_bullet_point_8;
      android.widget.TextView tagCalculatorAssumptionBulletPoint8 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint8 == null) {
        break missingId;
      }

      id = R.id.tag_calculator_assumption_bullet_point_9;
      android.widget.TextView tagCalculatorAssumptionBulletPoint9 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint9 == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all fourteen views were found.
      id = R.id.tag_calculator_assumption_bullet_point_10;
      android.widget.TextView tagCalculatorAssumptionBulletPoint10 = ViewBindings.findChildViewById(rootView, id);
      if (tagCalculatorAssumptionBulletPoint10 == null) {
        break missingId;
      }

      // Runs only when none of the fourteen lookups returned null, so each public field is set to
      // a non-null view.
      return new LayoutTextExplanationBinding(rootView, closeButton, tagCalculatorDisclaimerBulletPoint1, tagCalculatorDisclaimerBulletPoint2, tagCalculatorDisclaimerBulletPoint3, tagCalculatorAssumptionBulletPoint1, tagCalculatorAssumptionBulletPoint2, tagCalculatorAssumptionBulletPoint3, tagCalculatorAssumptionBulletPoint4, tagCalculatorAssumptionBulletPoint5, tagCalculatorAssumptionBulletPoint6, tagCalculatorAssumptionBulletPoint7, tagCalculatorAssumptionBulletPoint8, tagCalculatorAssumptionBulletPoint9, tagCalculatorAssumptionBulletPoint10);
    }
    // The failing id becomes a package:type/entry name. For example, a missing tenth assumption
    // point yields a name ending in id/tag_calculator_assumption_bullet_point_10.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
