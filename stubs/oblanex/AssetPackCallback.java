// Stand-in for part of Play asset delivery's service client (renamed package oblanex; the app's other oblanex
// classes are its copies of the library's sources, and the served AAR holds these classes under other names).
package oblanex;

import android.os.IInterface;

/**
 * Callback binder handed to the asset module service with every call; it is written to the
 * parcel as a binder.
 */
public interface AssetPackCallback extends IInterface {
}
