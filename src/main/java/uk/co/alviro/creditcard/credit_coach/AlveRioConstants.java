/*
 * Holds one int literal, a compile-time constant that javac copies into each caller.
 */
package uk.co.alviro.creditcard.credit_coach;

public class AlveRioConstants {
  public static final int a = 92;
}
