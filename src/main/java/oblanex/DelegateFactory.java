/*
 * Provider whose target is set after construction, so it can be handed out before the object it
 * forwards to exists; calling get before setDelegate, or calling setDelegate a second time, throws
 * IllegalStateException.
 */
package oblanex;

public final class DelegateFactory implements Provider {

  private Provider delegate;

  public static void setDelegate(Provider delegateFactory, Provider delegate) {
    DelegateFactory factory = (DelegateFactory) delegateFactory;
    if (factory.delegate != null) {
      throw new IllegalStateException();
    }
    factory.delegate = delegate;
  }

  @Override
  public final Object get() {
    Provider delegate = this.delegate;
    if (delegate == null) {
      throw new IllegalStateException();
    } else {
      return delegate.get();
    }
  }

}
