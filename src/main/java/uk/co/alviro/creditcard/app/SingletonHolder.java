package uk.co.alviro.creditcard.app;

/**
 * Entry to the application component that the Dagger compiler generates from
 * {@link NewDayApp_HiltComponents.SingletonC}; HiltApplicationBase builds it once.
 */
public final class SingletonHolder {
    private SingletonHolder() {
    }

    public static DaggerNewDayApp_HiltComponents_SingletonC.Builder builder() {
        return DaggerNewDayApp_HiltComponents_SingletonC.builder();
    }
}
