// Stand-in for part of Play asset delivery's service client (renamed package oblanex; the app's other oblanex
// classes are its copies of the library's sources, and the served AAR holds these classes under other names).
package oblanex;

/**
 * Marks the ServiceConnectionImpl constructor as internal to the service manager; carries nothing.
 */
final class ServiceHolder {
  private ServiceHolder() {
  }
}
