/*
 * Status of an instalment plan: active, complete, cancelled or unknown.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.data.model

enum class PlanStatus {
    ACTIVE,
    COMPLETE,
    CANCELLED,
    UNKNOWN
}
