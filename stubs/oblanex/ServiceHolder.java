package oblanex;

/**
 * Marks the ServiceConnectionImpl constructor as internal to the service manager; carries nothing.
 */
final class ServiceHolder {
  private ServiceHolder() {
  }
}
