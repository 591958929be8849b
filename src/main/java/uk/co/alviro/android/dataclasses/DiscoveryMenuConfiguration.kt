/*
 * Declares no properties, so an instance holds no menu settings of its own.
 */
package uk.co.alviro.android.dataclasses

class DiscoveryMenuConfiguration
