/*
 * Declares the data binding holder for the payment calculator layout: one public final reference
 * per view with an id, from the outer calculator container down to the footer button, plus a
 * bindable view model. A concrete subclass supplies setViewModel and the binding logic. This class
 * only stores the views its constructor receives and offers bind for a view already inflated from
 * content_payment_calculator. Callers get an instance through bind and then pass a view model to
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.newday.pulse.R;

import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentSliderView;
import uk.co.alviro.creditcard.ui.widgets.view.EditTextWithListeners;

public abstract class ContentPaymentCalculatorBinding extends ViewDataBinding {

    /**
     * Outermost ConstraintLayout reference; seven more ConstraintLayout fields follow, one for
     * each named container in the layout, so each section can be reached without a lookup.
     */
    @NonNull
    public final ConstraintLayout calculatorContainer;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final ConstraintLayout amountContainer;

    @NonNull
    public final ConstraintLayout termContainer;

    @NonNull
    public final ConstraintLayout paymentContainer;

    @NonNull
    public final ConstraintLayout summaryContainer;

    @NonNull
    public final MaterialTextView amountLabel;

    @NonNull
    public final ImageView sliderIcon;

    @NonNull
    public final MaterialTextView minimumText;

    @NonNull
    public final MaterialTextView maximumText;

    @NonNull
    public final MaterialButton decreaseButton;

    @NonNull
    public final MaterialButton increaseButton;

    @NonNull
    public final MaterialButton confirmButton;

    /**
     * Typed as the app's EditTextWithListeners rather than a plain EditText, so that class's own
     * methods are callable without a cast; paymentSlider is likewise held as PaymentSliderView.
     */
    @NonNull
    public final EditTextWithListeners amountInput;

    @NonNull
    public final ConstraintLayout sliderContainer;

    @NonNull
    public final ConstraintLayout detailsContainer;

    @NonNull
    public final MaterialTextView detailsText;

    @NonNull
    public final PaymentSliderView paymentSlider;

    @NonNull
    public final MaterialTextView termText;

    @NonNull
    public final MaterialTextView monthlyText;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final ConstraintLayout footerContainer;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialButton footerButton;

    @Bindable
    protected PaymentCalculatorViewModel viewModel;

    /**
     * obj is the binding component and localFieldCount the number of observable fields the
     * subclass tracks; both go straight to ViewDataBinding, and each view argument is stored as
     * given, with no lookup or null check here.
     */
    protected ContentPaymentCalculatorBinding(
            @Nullable Object obj,
            @NonNull android.view.View view,
            int localFieldCount,
            @NonNull ConstraintLayout calculatorContainer,
            @NonNull ImageView infoIcon,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull AppCompatImageButton closeButton,
            @NonNull ConstraintLayout amountContainer,
            @NonNull ConstraintLayout termContainer,
            @NonNull ConstraintLayout paymentContainer,
            @NonNull ConstraintLayout summaryContainer,
            @NonNull MaterialTextView amountLabel,
            @NonNull ImageView sliderIcon,
            @NonNull MaterialTextView minimumText,
            @NonNull MaterialTextView maximumText,
            @NonNull MaterialButton decreaseButton,
            @NonNull MaterialButton increaseButton,
            @NonNull MaterialButton confirmButton,
            @NonNull EditTextWithListeners amountInput,
            @NonNull ConstraintLayout sliderContainer,
            @NonNull ConstraintLayout detailsContainer,
            @NonNull MaterialTextView detailsText,
            @NonNull PaymentSliderView paymentSlider,
            @NonNull MaterialTextView termText,
            @NonNull MaterialTextView monthlyText,
            @NonNull ImageView helpIcon,
            @NonNull MaterialButton saveButton,
            @NonNull ConstraintLayout footerContainer,
            @NonNull MaterialTextView footerText,
            @NonNull MaterialButton footerButton) {
        super(obj, view, localFieldCount);
        this.calculatorContainer = calculatorContainer;
        this.infoIcon = infoIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
        this.amountContainer = amountContainer;
        this.termContainer = termContainer;
        this.paymentContainer = paymentContainer;
        this.summaryContainer = summaryContainer;
        this.amountLabel = amountLabel;
        this.sliderIcon = sliderIcon;
        this.minimumText = minimumText;
        this.maximumText = maximumText;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.confirmButton = confirmButton;
        this.amountInput = amountInput;
        this.sliderContainer = sliderContainer;
        this.detailsContainer = detailsContainer;
        this.detailsText = detailsText;
        this.paymentSlider = paymentSlider;
        this.termText = termText;
        this.monthlyText = monthlyText;
        this.helpIcon = helpIcon;
        this.saveButton = saveButton;
        this.footerContainer = footerContainer;
        this.footerText = footerText;
        this.footerButton = footerButton;
    }

    /**
     * Uses the default binding component, which is whatever was last set on DataBindingUtil, or
     * null if none was set.
     */
    public static ContentPaymentCalculatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentPaymentCalculatorBinding bind(@NonNull View view, @Nullable Object obj) {
        // The library builds the binding registered for this layout id; the cast holds only if the
        // view was inflated from content_payment_calculator, so that the returned object is a
        // subclass of this type.
        return (ContentPaymentCalculatorBinding) ViewDataBinding.bind(obj, view, R.layout.content_payment_calculator);
    }

    /**
     * Abstract, so the concrete binding decides how a new view model, or null, is stored and
     * pushed to the views.
     */
    public abstract void setViewModel(
            @Nullable PaymentCalculatorViewModel newViewModel
    );
}
