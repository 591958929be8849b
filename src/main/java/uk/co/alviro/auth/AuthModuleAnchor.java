/*
 * Empty final class with no fields, constructors or methods declared.
 */
package uk.co.alviro.auth;

public final class AuthModuleAnchor {
}
