/*
 * Declares an empty final class with no fields or methods.
 */
package uk.co.alviro.creditcard.app;

public final class AppPlaceholder118 {
}
