/*
 * Caching provider: the first get calls the wrapped factory once under a lock, and every later get
 * returns that stored object.
 */
package oblanex;

import java.util.Objects;

public final class SingleProvider implements Provider {

  /**
   * Sentinel distinct from every real value, so even a null result counts as stored.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider factory;
  private volatile Object instance = UNINITIALIZED;

  private SingleProvider(Provider factory) {
    this.factory = factory;
  }

  @SuppressWarnings("unchecked")
  public static Provider provider(Provider delegate) {
    Objects.requireNonNull(delegate);
    // Wrapping a SingleProvider again would only add a second cache, so it is returned as is.
    if (delegate instanceof SingleProvider) {
      return delegate;
    }
    return new SingleProvider(delegate);
  }

  @SuppressWarnings("unchecked")
  public static SingleProvider asSingleProvider(Provider delegate) {
    if (delegate instanceof SingleProvider) {
      return (SingleProvider) delegate;
    }
    return new SingleProvider(delegate);
  }

  @Override
  public final Object get() {
    // Double-checked read: the volatile field lets the common, already-filled path skip the lock.
    Object local = instance;
    if (local == UNINITIALIZED) {
      synchronized (this) {
        local = instance;
        if (local == UNINITIALIZED) {
          local = this.factory.get();
          // A reentrant call may already have stored a value; it must be the same one.
          Object current = instance;
          if (current != UNINITIALIZED && current != local) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + current
                    + " & "
                    + local
                    + ". This is likely due to a "
                    + "circular dependency.");
          }
          instance = local;
          // The factory is dropped after use so whatever it references can be collected.
          factory = null;
        }
      }
    }
    return local;
  }


}
