/*
 * Declares the data-binding class for the pay screen layout fragment_pay, with eleven view fields
 * and a PayScreenViewModel variable. Unlike the view bindings in this package, it extends
 * ViewDataBinding and leaves setViewModel abstract. Instances therefore come only from
 * ViewDataBinding.inflateInternal, which returns the concrete subclass registered for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.newday.pulse.R;

import uk.co.alviro.creditcard.core.ui.widgets.MenuItemButtonDoubleLine;
import uk.co.alviro.creditcard.ui.main.pay.PayScreenViewModel;

public abstract class PayBinding extends ViewDataBinding {
    public final MenuItemButtonDoubleLine firstMenuItem;

    public final TextView titleText;

    public final FrameLayout frameContainer;

    public final MenuItemButtonDoubleLine secondMenuItem;

    public final ProgressBar progressBar;

    public final MenuItemButtonDoubleLine thirdMenuItem;

    public final ConstraintLayout rootLayout;

    public final MenuItemButtonDoubleLine fourthMenuItem;

    public final MenuItemButtonDoubleLine fifthMenuItem;

    /**
     * Protected so that subclasses implementing setViewModel can store and read it; nothing in
     * this class writes it.
     */
    protected PayScreenViewModel viewModel;

    public final TextView subtitleText;

    public final View viewPayTouchInterceptor;

    protected PayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MenuItemButtonDoubleLine firstMenuItem, TextView titleText, FrameLayout frameContainer,
            MenuItemButtonDoubleLine secondMenuItem, ProgressBar progressBar,
            MenuItemButtonDoubleLine thirdMenuItem, ConstraintLayout rootLayout,
            MenuItemButtonDoubleLine fourthMenuItem, MenuItemButtonDoubleLine fifthMenuItem,
            TextView subtitleText, View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstMenuItem = firstMenuItem;
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.secondMenuItem = secondMenuItem;
        this.progressBar = progressBar;
        this.thirdMenuItem = thirdMenuItem;
        this.rootLayout = rootLayout;
        this.fourthMenuItem = fourthMenuItem;
        this.fifthMenuItem = fifthMenuItem;
        this.subtitleText = subtitleText;
        this.viewPayTouchInterceptor = overlayView;
    }

    /**
     * The only abstract member, so the concrete subclass returned by inflate decides how the view
     * model reaches the layout.
     */
    public abstract void setViewModel(PayScreenViewModel viewModel);

    public static PayBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's process-wide default component, which is null unless one was set,
        // and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PayBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Unlike the other inflate methods in this package, attachToRoot goes straight into the
        // inflation call rather than being handled by a separate addView. The layout is always
        // fragment_pay.
        return ViewDataBinding.<PayBinding>inflateInternal(inflater, R.layout.fragment_pay, root, attachToRoot, component);
    }
}
