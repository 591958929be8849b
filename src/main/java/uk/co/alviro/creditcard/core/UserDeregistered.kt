package uk.co.alviro.creditcard.core

/**
 * The user is no longer registered on this device.
 */
class UserDeregistered : NewDayException()
