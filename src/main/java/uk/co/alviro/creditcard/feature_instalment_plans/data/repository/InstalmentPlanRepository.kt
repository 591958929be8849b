/*
 * Declares suspending operations to load instalment plans and to cancel one plan by its id.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.data.repository

import instalments.model.InstalmentPlan

interface InstalmentPlanRepository {
    suspend fun getInstalmentPlans(): List<InstalmentPlan>
    suspend fun cancelInstalmentPlan(id: String): InstalmentPlan?
}
