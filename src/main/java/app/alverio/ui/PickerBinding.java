/*
 * Binds the picker layout's root and nineteen named child views to final fields, so callers reach
 * them without searching by id. inflate creates the layout and passes its root to bind. bind looks
 * up each child in a fixed order and either builds the binding from all of them or throws on the
 * first one it cannot find. The root is a ConstraintLayout that is exposed twice, as the private
 * root and as contentLayout.
 */
package app.alverio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.alviro.creditcard.credit_coach.AlveRioDimenIds;
import uk.co.alviro.creditcard.credit_coach.AlveRioLayouts;
import uk.co.alviro.creditcard.ui.widgets.month_year_picker.MonthAndYearPickerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickerBinding implements ViewBinding {
  /**
   * Same object as contentLayout; getRoot returns it.
   */
  private final ConstraintLayout rootView;

  public final TextView actionText;

  public final TextView amountText;

  /**
   * Not a child: bind fills it with the root view itself.
   */
  public final ConstraintLayout contentLayout;

  public final ConstraintLayout dayLayout;

  public final TextView endLabel;

  public final TextView errorText;

  public final ConstraintLayout footerLayout;

  public final TextView hintText;

  public final TextView maxLabel;

  public final TextView minLabel;

  public final TextView monthLabel;

  public final ConstraintLayout monthLayout;

  public final TextView pickerTitle;

  public final MonthAndYearPickerView pickerView;

  public final SeekBar seekBar;

  public final TextView startLabel;

  public final ConstraintLayout sliderLayout;

  /**
   * Looked up by the titleLabel resource id.
   */
  public final TextView titleText;

  public final TextView yearLabel;

  public final ConstraintLayout yearLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private PickerBinding(ConstraintLayout rootView, TextView actionText,
      TextView amountText, ConstraintLayout contentLayout,
      ConstraintLayout dayLayout, TextView endLabel,
      TextView errorText, ConstraintLayout footerLayout,
      TextView hintText, TextView maxLabel, TextView minLabel,
      TextView monthLabel, ConstraintLayout monthLayout,
      TextView pickerTitle,
      MonthAndYearPickerView pickerView,
      SeekBar seekBar, TextView startLabel,
      ConstraintLayout sliderLayout, TextView titleText,
      TextView yearLabel, ConstraintLayout yearLayout) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.amountText = amountText;
    this.contentLayout = contentLayout;
    this.dayLayout = dayLayout;
    this.endLabel = endLabel;
    this.errorText = errorText;
    this.footerLayout = footerLayout;
    this.hintText = hintText;
    this.maxLabel = maxLabel;
    this.minLabel = minLabel;
    this.monthLabel = monthLabel;
    this.monthLayout = monthLayout;
    this.pickerTitle = pickerTitle;
    this.pickerView = pickerView;
    this.seekBar = seekBar;
    this.startLabel = startLabel;
    this.sliderLayout = sliderLayout;
    this.titleText = titleText;
    this.yearLabel = yearLabel;
    this.yearLayout = yearLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it, while the
    // explicit addView decides attachment; a null parent works only when attachToParent is false.
    View root = inflater.inflate(AlveRioLayouts.pickerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PickerBinding bind(View rootView) {
    // Cast up front, so a root that is not a ConstraintLayout throws ClassCastException before any
    // child lookup.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // Breaks out with the id of the first view that is missing.
    int id;
    // id is assigned before each search, so after any break it still holds the id that failed;
    // because the order is fixed, if seekBar and errorText were both absent the error would name
    // only the seekBar id.
    missingId: {
      id = AlveRioDimenIds.seekBar;
      // findChildViewById searches the root's descendants, so a view may sit inside any nested
      // layout, not only directly under the root.
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = AlveRioDimenIds.sliderLayout;
      ConstraintLayout sliderLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = AlveRioDimenIds.amountText;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = AlveRioDimenIds.monthLayout;
      ConstraintLayout monthLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      id = AlveRioDimenIds.yearLayout;
      ConstraintLayout yearLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (yearLayout == null) {
        break missingId;
      }

      id = AlveRioDimenIds.dayLayout;
      ConstraintLayout dayLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = AlveRioDimenIds.footerLayout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = AlveRioDimenIds.pickerTitle;
      TextView pickerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      id = AlveRioDimenIds.pickerView;
      // A view with this id but of another type throws ClassCastException here rather than the
      // missing-view error.
      MonthAndYearPickerView pickerView = (MonthAndYearPickerView) ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = AlveRioDimenIds.minLabel;
      TextView minLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = AlveRioDimenIds.maxLabel;
      TextView maxLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = AlveRioDimenIds.titleLabel;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AlveRioDimenIds.startLabel;
      TextView startLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = AlveRioDimenIds.endLabel;
      TextView endLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      id = AlveRioDimenIds.monthLabel;
      TextView monthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthLabel == null) {
        break missingId;
      }

      id = AlveRioDimenIds.yearLabel;
      TextView yearLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      id = AlveRioDimenIds.hintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = AlveRioDimenIds.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = AlveRioDimenIds.actionText;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root is passed twice, first as the private root and again as contentLayout; the
      // remaining arguments follow the constructor's parameter order, which differs from the
      // lookup order, so each must be matched by name.
      return new PickerBinding(contentLayout, actionText, amountText, contentLayout,
          dayLayout, endLabel, errorText, footerLayout, hintText, maxLabel, minLabel, monthLabel,
          monthLayout, pickerTitle, pickerView, seekBar, startLabel, sliderLayout, titleText,
          yearLabel, yearLayout);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout mismatch must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
