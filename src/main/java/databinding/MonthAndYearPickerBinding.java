/*
 * Holds the cancel and confirm buttons and the month and year number pickers of one inflated
 * month_and_year_picker tree. bind is reached from both inflate methods, or directly with a root
 * inflated elsewhere. It finds the four views in order and builds the instance, or throws naming
 * the first it misses. Nothing here sets picker ranges or values.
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
 * View binding for the month_and_year_picker layout: the views its users look up, found by id.
 * All views are required.
 */
public final class MonthAndYearPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton buttonCancel;

  @NonNull
  public final com.google.android.material.button.MaterialButton buttonConfirm;

  @NonNull
  public final android.widget.NumberPicker pickerMonth;

  @NonNull
  public final android.widget.NumberPicker pickerYear;

  /**
   * Both buttons share a type, as do both pickers, so a swapped argument pair still compiles; the
   * order must match the call in bind.
   */
  private MonthAndYearPickerBinding(@NonNull View rootView, @NonNull com.google.android.material.button.MaterialButton buttonCancel, @NonNull com.google.android.material.button.MaterialButton buttonConfirm, @NonNull android.widget.NumberPicker pickerMonth, @NonNull android.widget.NumberPicker pickerYear) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthAndYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthAndYearPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached so the root, not the parent, comes back; attachToParent true then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.month_and_year_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthAndYearPickerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set. If picker_month is absent the message
    // names it, and picker_year is not looked up.
    missingId: {
      id = R.id.button_cancel;
      com.google.android.material.button.MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      com.google.android.material.button.MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.picker_month;
      android.widget.NumberPicker pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      android.widget.NumberPicker pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      return new MonthAndYearPickerBinding(rootView, buttonCancel, buttonConfirm, pickerMonth, pickerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
