/*
 * Declares an empty final class that holds no fields or methods.
 */
package uk.co.alviro.auth;

public final class AuthPackageMarker {
}
