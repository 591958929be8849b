/*
 * Declares no properties, so an instance carries no service settings of its own.
 */
package uk.co.alviro.android.dataclasses

class DiscoveryServiceConfiguration
