/*
 * Passes a non-null value through unchanged and throws NullPointerException for null.
 */
package oblanex;

public final class NonNullCheck {

  public static Object checkNotNull(Object object) {
    if (object == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    } else {
      return object;
    }
  }

}
