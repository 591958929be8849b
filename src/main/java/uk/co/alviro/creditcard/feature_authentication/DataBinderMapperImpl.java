package uk.co.alviro.creditcard.feature_authentication;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import authlayouts.AuthenticationBindingIds;

/**
 * Checks the root view's tag for the module's four layouts; none of them has a binding class, so no
 * binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to this module's internal binding indices.
    private static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key. The code
        // below treats 0 as an unknown layout.
        layoutIds.put(AuthenticationBindingIds.ACTIVITY_LOGIN_ENTER_PASSCODE_BOUND, 1);
        layoutIds.put(AuthenticationBindingIds.FRAGMENT_LOGIN_ENTER_USERNAME, 2);
        layoutIds.put(AuthenticationBindingIds.FRAGMENT_LOGIN_PSD2_STORE_CARD_PASSWORD, 3);
        layoutIds.put(AuthenticationBindingIds.FRAGMENT_LOGIN_PSD2_USERNAME, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Layout ids are translated to the local indices from the static table before the switch.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Ids outside the table skip the tag check and fall through to return null.
        if(localizedLayoutId > 0) {
            // A known layout with an untagged root view is an error, not a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must equal this exact string. Any other value throws and reports the
                    // tag received.
                    if ("layout/activity_login_enter_passcode_bound_0".equals(tag)) {
                        // The login screens inflate their views with view bindings, so the layout has no binding class.
                        return null;
                    }
                    throw new IllegalArgumentException("The tag for activity_login_enter_passcode_bound is invalid. Received: " + tag);
                }
                case  2: {
                    // Same exact-match rule; a mismatched tag throws rather than returning null.
                    if ("layout/fragment_login_enter_username_0".equals(tag)) {
                        // The login screens inflate their views with view bindings, so the layout has no binding class.
                        return null;
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_enter_username is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/fragment_login_psd2_store_card_password_0".equals(tag)) {
                        // The login screens inflate their views with view bindings, so the layout has no binding class.
                        return null;
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_psd2_store_card_password is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_login_psd2_username_0".equals(tag)) {
                        // The login screens inflate their views with view bindings, so the layout has no binding class.
                        return null;
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_psd2_username is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return null before views[0] could be read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. Every path returns null, even for known ids.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags have the form "layout/<name>_0"; an unknown tag gives 0.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_login_enter_passcode_bound_0":
                return AuthenticationBindingIds.ACTIVITY_LOGIN_ENTER_PASSCODE_BOUND;
            case "layout/fragment_login_enter_username_0":
                return AuthenticationBindingIds.FRAGMENT_LOGIN_ENTER_USERNAME;
            case "layout/fragment_login_psd2_store_card_password_0":
                return AuthenticationBindingIds.FRAGMENT_LOGIN_PSD2_STORE_CARD_PASSWORD;
            case "layout/fragment_login_psd2_username_0":
                return AuthenticationBindingIds.FRAGMENT_LOGIN_PSD2_USERNAME;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The binding variable names are all listed by the app's mapper.
        return null;
    }
}
