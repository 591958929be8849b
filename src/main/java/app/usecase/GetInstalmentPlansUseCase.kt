/*
 * Returns the repository's instalment plan list unchanged from a single suspend call, without
 * caching or filtering.
 */
package app.usecase

import instalments.model.InstalmentPlan
import uk.co.alviro.creditcard.feature_instalment_plans.data.repository.InstalmentPlanRepository

class GetInstalmentPlansUseCase(private val repository: InstalmentPlanRepository) {
    suspend fun getInstalmentPlans(param: Unit): List<InstalmentPlan> {
        return repository.getInstalmentPlans()
    }
}
