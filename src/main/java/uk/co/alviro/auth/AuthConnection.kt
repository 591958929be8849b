package uk.co.alviro.auth

/**
 * Marks a connection that signs in and keeps the session in a SessionManager.
 */
interface AuthConnection
