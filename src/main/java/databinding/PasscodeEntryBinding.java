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
  @NonNull
  private final View rootView;

  @NonNull
  public final android.view.View animator;

  @NonNull
  public final android.view.View fieldFifthDigit;

  @NonNull
  public final android.view.View fieldFirstDigit;

  @NonNull
  public final android.view.View fieldFourthDigit;

  @NonNull
  public final android.view.View fieldSecondDigit;

  @NonNull
  public final android.view.View fieldSixthDigit;

  @NonNull
  public final android.view.View fieldThirdDigit;

  @NonNull
  public final android.widget.TextView labelFifth;

  @NonNull
  public final android.widget.TextView labelFirst;

  @NonNull
  public final android.widget.TextView labelFourth;

  @NonNull
  public final android.widget.TextView labelSecond;

  @NonNull
  public final android.widget.TextView labelSixth;

  @NonNull
  public final android.widget.TextView labelThird;

  private PasscodeEntryBinding(@NonNull View rootView, @NonNull android.view.View animator, @NonNull android.view.View fieldFifthDigit, @NonNull android.view.View fieldFirstDigit, @NonNull android.view.View fieldFourthDigit, @NonNull android.view.View fieldSecondDigit, @NonNull android.view.View fieldSixthDigit, @NonNull android.view.View fieldThirdDigit, @NonNull android.widget.TextView labelFifth, @NonNull android.widget.TextView labelFirst, @NonNull android.widget.TextView labelFourth, @NonNull android.widget.TextView labelSecond, @NonNull android.widget.TextView labelSixth, @NonNull android.widget.TextView labelThird) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasscodeEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.passcode_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animator;
      android.view.View animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }

      id = R.id.field_fifth_digit;
      android.view.View fieldFifthDigit = ViewBindings.findChildViewById(rootView, id);
      if (fieldFifthDigit == null) {
        break missingId;
      }

      id = R.id.field_first_digit;
      android.view.View fieldFirstDigit = ViewBindings.findChildViewById(rootView, id);
      if (fieldFirstDigit == null) {
        break missingId;
      }

      id = R.id.field_fourth_digit;
      android.view.View fieldFourthDigit = ViewBindings.findChildViewById(rootView, id);
      if (fieldFourthDigit == null) {
        break missingId;
      }

      id = R.id.field_second_digit;
      android.view.View fieldSecondDigit = ViewBindings.findChildViewById(rootView, id);
      if (fieldSecondDigit == null) {
        break missingId;
      }

      id = R.id.field_sixth_digit;
      android.view.View fieldSixthDigit = ViewBindings.findChildViewById(rootView, id);
      if (fieldSixthDigit == null) {
        break missingId;
      }

      id = R.id.field_third_digit;
      android.view.View fieldThirdDigit = ViewBindings.findChildViewById(rootView, id);
      if (fieldThirdDigit == null) {
        break missingId;
      }

      id = R.id.label_fifth;
      android.widget.TextView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      id = R.id.label_first;
      android.widget.TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.label_fourth;
      android.widget.TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.label_second;
      android.widget.TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.label_sixth;
      android.widget.TextView labelSixth = ViewBindings.findChildViewById(rootView, id);
      if (labelSixth == null) {
        break missingId;
      }

      id = R.id.label_third;
      android.widget.TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      return new PasscodeEntryBinding(rootView, animator, fieldFifthDigit, fieldFirstDigit, fieldFourthDigit, fieldSecondDigit, fieldSixthDigit, fieldThirdDigit, labelFifth, labelFirst, labelFourth, labelSecond, labelSixth, labelThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
