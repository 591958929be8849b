/*
 * Declares the GetAddressResponseState enum type for the acquisitions data classes.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

enum class GetAddressResponseState
