/*
 * Models a plan list screen as either an idle singleton or a success carrying plans grouped under
 * integer keys.
 */
package navigation2

import app.instalment.model.InstalmentPlanUiModel

sealed interface PlanListState {
    object IdleState : PlanListState

    class PlanListSuccess(
        val map: Map<Int, List<InstalmentPlanUiModel>>
    ) : PlanListState {

        /**
         * Two successes are equal when their maps hold equal keys and lists, even if they are
         * separate map instances.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlanListSuccess) return false
            if (map != other.map) return false
            return true
        }

        override fun hashCode(): Int {
            return map.hashCode()
        }

        override fun toString(): String {
            return "PlanListSuccess(map=$map)"
        }
    }
}
