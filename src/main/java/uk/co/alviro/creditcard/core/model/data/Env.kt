package uk.co.alviro.creditcard.core.model.data

/**
 * The server environments the app can point at (EnvironmentConfigs); CUSTOM is the one set up
 * by hand in the debug environment switcher.
 */
enum class Env {
    SIT,
    MOCK,
    UAT,
    S1,
    S2,
    PROD,
    CUSTOM,
}
