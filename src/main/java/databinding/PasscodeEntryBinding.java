/*
 * Holds the Flow helper, the six digit fields and their six labels of one inflated passcode_entry
 * tree. bind is reached from both inflate methods, or directly with a root inflated elsewhere. It
 * looks up the thirteen views in a fixed order and builds the instance, or throws naming the first
 * one absent. Only references are kept; nothing here arranges, fills or reads the digit fields.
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
 * View binding for the passcode_entry layout: the views its users look up, found by id.
 * All views are required.
 */
public final class PasscodeEntryBinding implements ViewBinding {
  /**
   * The root handed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Flow helper; it is a View, so it is looked up by id like the rest.
   */
  @NonNull
  public final androidx.constraintlayout.helper.widget.Flow animator;

  /**
   * Fields and labels are declared in alphabetical order of the ordinal word (fifth, first,
   * fourth, second, sixth, third), not in digit order.
   */
  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldFifthDigit;

  /**
   * fieldFirstDigit is the second CustomEditText parameter, after fieldFifthDigit.
   */
  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldFirstDigit;

  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldFourthDigit;

  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldSecondDigit;

  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldSixthDigit;

  @NonNull
  public final uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldThirdDigit;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView labelFifth;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView labelFirst;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView labelFourth;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView labelSecond;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView labelSixth;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView labelThird;

  /**
   * Six CustomEditText and six MaterialTextView parameters follow each other. A swapped pair of
   * the same type still compiles, so keep this order and the call in bind in step.
   */
  private PasscodeEntryBinding(@NonNull View rootView, @NonNull androidx.constraintlayout.helper.widget.Flow animator, @NonNull uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldFifthDigit, @NonNull uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldFirstDigit, @NonNull uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldFourthDigit, @NonNull uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldSecondDigit, @NonNull uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldSixthDigit, @NonNull uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldThirdDigit, @NonNull com.google.android.material.textview.MaterialTextView labelFifth, @NonNull com.google.android.material.textview.MaterialTextView labelFirst, @NonNull com.google.android.material.textview.MaterialTextView labelFourth, @NonNull com.google.android.material.textview.MaterialTextView labelSecond, @NonNull com.google.android.material.textview.MaterialTextView labelSixth, @NonNull com.google.android.material.textview.MaterialTextView labelThird) {
    this.rootView = rootView;
    this.animator = animator;
    this.fieldFifthDigit = fieldFifthDigit;
    this.fieldFirstDigit = fieldFirstDigit;
    this.fieldFourthDigit = fieldFourthDigit;
    this.fieldSecondDigit = fieldSecondDigit;
    this.fieldSixthDigit = fieldSixthDigit;
    this.fieldThirdDigit = fieldThirdDigit;
    this.labelFifth = labelFifth;
    this.labelFirst = labelFirst;
    this.labelFourth = labelFourth;
    this.labelSecond = labelSecond;
    this.labelSixth = labelSixth;
    this.labelThird = labelThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasscodeEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root comes back rather than the parent; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.passcode_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeEntryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the rest, with id still naming that view.
    // Lookups follow the alphabetical order: animator, then the digit fields, then the labels.
    missingId: {
      id = R.id.animator;
      // If animator is absent, no digit field or label is looked up.
      androidx.constraintlayout.helper.widget.Flow animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }

      id = R.id.field_fifth_digit;
      uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldFifthDigit = ViewBindings.findChildViewById(rootView, id);
      if (fieldFifthDigit == null) {
        break missingId;
      }

      // Looked up after field_fifth_digit: if both are absent, the message names
      // field_fifth_digit.
      id = R.id.field_first_digit;
      uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldFirstDigit = ViewBindings.findChildViewById(rootView, id);
      if (fieldFirstDigit == null) {
        break missingId;
      }

      id = R.id.field_fourth_digit;
      uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldFourthDigit = ViewBindings.findChildViewById(rootView, id);
      if (fieldFourthDigit == null) {
        break missingId;
      }

      id = R.id.field_second_digit;
      uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldSecondDigit = ViewBindings.findChildViewById(rootView, id);
      if (fieldSecondDigit == null) {
        break missingId;
      }

      id = R.id.field_sixth_digit;
      uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldSixthDigit = ViewBindings.findChildViewById(rootView, id);
      if (fieldSixthDigit == null) {
        break missingId;
      }

      id = R.id.field_third_digit;
      uk.co.alviro.creditcard.ui.widgets.view.CustomEditText fieldThirdDigit = ViewBindings.findChildViewById(rootView, id);
      if (fieldThirdDigit == null) {
        break missingId;
      }

      id = R.id.label_fifth;
      // A view under label_fifth of another class throws ClassCastException at this assignment
      // instead of the missing-view error.
      com.google.android.material.textview.MaterialTextView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      id = R.id.label_first;
      com.google.android.material.textview.MaterialTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.label_fourth;
      com.google.android.material.textview.MaterialTextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.label_second;
      com.google.android.material.textview.MaterialTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.label_sixth;
      com.google.android.material.textview.MaterialTextView labelSixth = ViewBindings.findChildViewById(rootView, id);
      if (labelSixth == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all thirteen views were found.
      id = R.id.label_third;
      com.google.android.material.textview.MaterialTextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      // Arguments follow the same alphabetical order as the constructor.
      return new PasscodeEntryBinding(rootView, animator, fieldFifthDigit, fieldFirstDigit, fieldFourthDigit, fieldSecondDigit, fieldSixthDigit, fieldThirdDigit, labelFifth, labelFirst, labelFourth, labelSecond, labelSixth, labelThird);
    }
    // Runs only after a break; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException means bind fails as soon as the layout drops any of the thirteen
    // ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
