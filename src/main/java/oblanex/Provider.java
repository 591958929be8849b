/*
 * Supplies an object on demand; implementations decide whether it is cached.
 */
package oblanex;

public interface Provider {
  Object get();
}
