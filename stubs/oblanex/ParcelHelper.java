// Stand-in for part of Play asset delivery's service client (renamed package oblanex; the app's other oblanex
// classes are its copies of the library's sources, and the served AAR holds these classes under other names).
package oblanex;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
  private ParcelHelper() {
  }

  /**
   * Writes a presence flag (0 for null, 1 otherwise) followed by the value itself.
   */
  public static void writeParcelable(Parcel parcel, Parcelable value) {
    if (value == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      value.writeToParcel(parcel, 0);
    }
  }
}
