package oblanex;

import android.os.IInterface;

/**
 * Callback binder handed to the asset module service with every call; it is written to the
 * parcel as a binder.
 */
public interface AssetPackCallback extends IInterface {
}
