/*
 * Declares an enum with no constants, so no value exists.
 */
package uk.co.alviro.bff_rest.dataclasses

enum class DecisionState
