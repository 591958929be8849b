/*
 * Wraps an instalment plan repository behind one suspend call that takes a plan id and may return
 * null.
 */
package app.usecase

import instalments.model.InstalmentPlan
import uk.co.alviro.creditcard.feature_instalment_plans.data.repository.InstalmentPlanRepository

class GetInstalmentPlanUseCase(private val repository: InstalmentPlanRepository) {
    suspend fun getInstalmentPlan(id: String): InstalmentPlan? {
        return repository.cancelInstalmentPlan(id)
    }
}
