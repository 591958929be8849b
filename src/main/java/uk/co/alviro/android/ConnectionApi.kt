package uk.co.alviro.android

/**
 * Marks the account, card and payment calls of ConnectionClient; they are declared in ApiService.
 */
interface ConnectionApi
