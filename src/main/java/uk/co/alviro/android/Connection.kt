package uk.co.alviro.android

/**
 * Marks ConnectionClient as the app's connection to the mobile API; the calls themselves are
 * declared in ApiService.
 */
interface Connection
