/*
 * Holds one int literal, which javac inlines into every class that reads it.
 */
package uk.co.alviro.creditcard.credit_coach;

public final class AlveRioStyleIds {
  public static final int a = 2131755012;
}
