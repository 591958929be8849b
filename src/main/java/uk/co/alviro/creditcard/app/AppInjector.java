/*
 * Declares the single method that injects members into the application object.
 */
package uk.co.alviro.creditcard.app;

public interface AppInjector {
    void injectApp(NewDayApp newDayApp);
}
