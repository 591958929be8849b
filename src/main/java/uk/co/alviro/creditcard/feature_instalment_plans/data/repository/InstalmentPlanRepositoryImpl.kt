/*
 * Loads and cancels instalment plans over GraphQL, converting the generated response types into
 * the shared InstalmentPlan model. Both methods first check the user's instalment-plan permission.
 * When it is off they return an empty result and make no network call. Both treat a response with
 * any errors or with null data as a failure and throw GraphQLException. mapStatus is shared by
 * both mappings, so the list and the cancel result translate status the same way.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.data.repository

import app.auth.ApiExceptionMapper
import analytics.AnalyticsLogger
import app.core.DispatcherProvider
import app.graphql.GraphQlClientProvider
import app.graphql.schema5.CancelInstalmentPlanInput
import app.webview.WebViewEventListener
import eventlog.EventLogger
import permissions.UserPermissions
import instalments.CancelInstalmentPlanMutation
import instalments.GetInstalmentPlansQuery
import instalments.model.InstalmentPlan
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.feature_instalment_plans.data.model.PlanStatus
import uk.co.alviro.creditcard.graphql.instalment_plans.type.InstalmentPlanStatus

class InstalmentPlanRepositoryImpl(
    exceptionManager: ApiExceptionMapper,
    newDayAnalytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    dispatchers: DispatcherProvider,
    private val graphQLClientProvider: GraphQlClientProvider,
    private val userPermissions: UserPermissions,
) : InstalmentPlanRepository, Repository(exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers) {

    /**
     * With the feature off this returns an empty list rather than an error. With it on, a failed
     * response throws, while a successful response whose instalmentPlans is null also gives an
     * empty list.
     */
    override suspend fun getInstalmentPlans(): List<InstalmentPlan> {
        return if (userPermissions.isInstalmentPlansEnabled()) {
            // A response with errors or without data counts as a failure
            val response = graphQLClientProvider.getGraphQlClient()
                .query(GetInstalmentPlansQuery())
                .takeIf { it.errors.isEmpty() }
                ?.takeIf { it.data != null }
            // The data!! is only reached after the takeIf chain has confirmed that data is
            // non-null. startDate is stored as whatever its toString produces.
            response?.let { validResponse ->
                validResponse.data!!
                    .account
                    .instalmentPlans
                    ?.map {
                        InstalmentPlan(
                            id = it.id,
                            status = mapStatus(it.status),
                            termInMonths = it.termInMonths,
                            monthlyPayments = it.monthlyPayments,
                            remainingBalance = it.remainingBalance,
                            purchaseAmount = it.purchaseAmount,
                            totalAmountRepayable = it.totalAmountRepayable,
                            interestRate = it.interestRate,
                            startDate = it.startDate.toString(),
                        )
                    } ?: emptyList()
            } ?: throw GraphQLException(response?.throwable)
        } else {
            emptyList()
        }
    }

    /**
     * Returns null in three cases: the permission is off, the mutation returns no plan, or the
     * returned plan has a null id. Only an errored or data-less response throws.
     */
    override suspend fun cancelInstalmentPlan(id: String): InstalmentPlan? {
        return if (userPermissions.isInstalmentPlansEnabled()) {
            // A response with errors or without data counts as a failure
            val response = graphQLClientProvider.getGraphQlClient()
                .mutate(
                    CancelInstalmentPlanMutation(
                        input = CancelInstalmentPlanInput(id = id)
                    )
                )
                .takeIf { it.errors.isEmpty() }
                ?.takeIf { it.data != null }
                ?: throw GraphQLException(null)
            // A returned plan with a null id is not mapped, so the method yields null for it
            // instead of building a model.
            response.data?.cancelInstalmentPlan
                ?.let { plan ->
                    plan.id?.let { planId ->
                        InstalmentPlan(
                            id = planId,
                            status = mapStatus(plan.status),
                            termInMonths = plan.termInMonths,
                            monthlyPayments = plan.monthlyPayments,
                            remainingBalance = plan.remainingBalance,
                            purchaseAmount = plan.purchaseAmount,
                            totalAmountRepayable = plan.totalAmountRepayable,
                            interestRate = plan.interestRate,
                            startDate = plan.startDate.toString(),
                        )
                    }
                }
        } else {
            null
        }
    }

    /**
     * Any status other than ACTIVE, COMPLETE or CANCELLED maps to PlanStatus.UNKNOWN, including a
     * null status. For example, null gives UNKNOWN.
     */
    private fun mapStatus(type: InstalmentPlanStatus?): PlanStatus =
        when (type) {
            InstalmentPlanStatus.ACTIVE -> PlanStatus.ACTIVE
            InstalmentPlanStatus.COMPLETE -> PlanStatus.COMPLETE
            InstalmentPlanStatus.CANCELLED -> PlanStatus.CANCELLED
            else -> PlanStatus.UNKNOWN
        }
}
