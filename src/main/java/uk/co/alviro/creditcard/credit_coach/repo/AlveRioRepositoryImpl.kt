/*
 * Serves credit coach data (consent, credit summary, registration changes, a credit-view URL and
 * the coach step) from one of two backends, chosen on each call by a permission flag. With the
 * flag off, calls go to the REST ApiService through the inherited runAsync, and consent and
 * summary reads can be answered from LocalDataSource, which is refilled after each successful
 * fetch. With the flag on, a GraphQL client is used, replies are mapped into the same model types
 * without caching, and a failed reply throws GraphQLException wrapping its throwable. getState is
 * GraphQL-only, and a failed reply there returns StepNoSteps instead of throwing.
 */
package uk.co.alviro.creditcard.credit_coach.repo

import analytics.AnalyticsLogger
import app.auth.ApiExceptionMapper
import app.core.DispatcherProvider
import app.alverio.query.AlveRioCreditSummaryQuery
import app.alverio.query.AlveRioRegistrationMutation
import app.alverio.query.AlveRioStepsQuery
import app.alverio.query.AlveRioUserRegistrationQuery
import app.alverio.query.AlveRioCreditViewUrlQuery
import app.graphql.GraphQlClientProvider
import app.graphql.schema3.AlveRioRegistrationInput
import app.mapper.ApiResponseMapper
import app.model.AlveRioSummary
import app.model.AlveRioUserConsent
import permissions.UserPermissions
import app.webview.WebViewEventListener
import credit.StepsData
import datetime.ExpiryDate
import eventlog.EventLogger
import uk.co.alviro.android.ApiService
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.android.dataclasses.alverio.AlveRioCreditSummaryResponse
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage
import uk.co.alviro.android.dataclasses.alverio.AlveRioRegisterUserWrapper
import uk.co.alviro.android.dataclasses.alverio.AlveRioResponseURL
import uk.co.alviro.android.dataclasses.alverio.AlveRioScoreReasonCodes
import uk.co.alviro.android.dataclasses.alverio.AlveRioUpdateUserRegistrationRequestData
import uk.co.alviro.android.dataclasses.alverio.AlveRioUserConsentResponse
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource
import uk.co.alviro.creditcard.graphql.credit_coach.type.AlveRioState

/**
 * Only the dependencies this class calls are kept as properties; the exception mapper, loggers and
 * dispatchers go straight to Repository and are not used here directly.
 */
class AlveRioRepositoryImpl(
    private val connectionClient: ApiService,
    private val modelMapper: ApiResponseMapper,
    private val database: LocalDataSource,
    exceptionManager: ApiExceptionMapper,
    analytics: AnalyticsLogger,
    eventLogger: EventLogger,
    logger: WebViewEventListener,
    dispatchers: DispatcherProvider,
    private val graphQLClientProvider: GraphQlClientProvider,
    private val userPermissions: UserPermissions
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers),
    AlveRioRepository {

    /**
     * Only writes the interstitial-shown flag through LocalDataSource; the consent and summary
     * saved by the REST reads are left in place.
     */
    override fun clearCache() {
        database.setAlveRioInterstitialShown()
    }

    /**
     * forceUpdate only affects the REST path; the GraphQL branch queries on every call.
     */
    override suspend fun getUserRegistration(forceUpdate: Boolean): AlveRioUserConsent {
        if (!userPermissions.isAlveRioGraphEnabled()) {
            // When forceUpdate is true the cache lambda yields null instead of the stored consent;
            // a freshly mapped consent is saved, so later non-forced calls read it back from the
            // database.
            return runAsync(
                getCache = {
                    if (forceUpdate) null else database.getAlveRioUserConsent()
                },
                getData = { connectionClient.fetchStatements() },
                onSuccess = {
                    modelMapper.toAlveRioConsent(it).also { alveRioUserConsent ->
                        database.saveAlveRioUserConsent(alveRioUserConsent)
                    }
                }
            )
        } else {
            val graphQlClient = graphQLClientProvider.getGraphQlClient()
            val queryReply = graphQlClient.query(
                AlveRioUserRegistrationQuery()
            )

            // hasData is checked rather than isComplete; a reply with data but no registration
            // still maps, giving a consent whose fields are both null.
            return if (queryReply.hasData) {
                mapUserRegistration(queryReply.data?.account?.alveRio?.registration)
            } else throw GraphQLException(queryReply.throwable)
        }
    }

    override suspend fun getCreditSummary(forceUpdate: Boolean): AlveRioSummary {
        if (!userPermissions.isAlveRioGraphEnabled()) {
            // Same cache pattern as getUserRegistration, using the stored summary instead of the
            // consent.
            return runAsync(
                getCache = { if (forceUpdate) null else database.getAlveRioSummary() },
                getData = { connectionClient.getCreditSummary() },
                onSuccess = {
                    modelMapper.toAlveRioSummary(it).also { alveRioSummary ->
                        database.saveAlveRioSummary(alveRioSummary)
                    }
                }
            )
        } else {
            val graphQlClient = graphQLClientProvider.getGraphQlClient()
            val queryReply = graphQlClient.query(
                AlveRioCreditSummaryQuery()
            )
            // A complete reply without a credit summary is replaced by a placeholder of nulls and
            // an empty list, which mapCreditSummary turns into a score of 0 with no reason codes.
            return if (queryReply.isComplete) {
                mapCreditSummary(
                    queryReply.data?.account?.alveRio?.creditSummary
                        ?: AlveRioCreditSummaryQuery.CreditSummary(false, null, null, null, emptyList())
                )
            } else throw GraphQLException(queryReply.throwable)
        }
    }

    /**
     * A null creditScore becomes 0 and null reason codes become an empty list, while
     * lastCreditScore passes through unchanged; reportDate is turned into text, parsed by
     * ExpiryDate and formatted back.
     */
    private fun mapCreditSummary(alveRioCreditSummary: AlveRioCreditSummaryQuery.CreditSummary): AlveRioSummary {
        val creditScore = alveRioCreditSummary.creditScore
        val scoreReasonCodes = alveRioCreditSummary.scoreReasonCodes ?: emptyList()
        return AlveRioSummary(
            AlveRioCreditSummaryResponse(
                creditScore = creditScore ?: 0,
                lastCreditScore = alveRioCreditSummary.lastCreditScore,
                reportDate = ExpiryDate.parse(alveRioCreditSummary.reportDate.toString()).toString(),
                scoreReasonCodes = mapScoreReasonCodes(scoreReasonCodes)
            )
        )
    }

    /**
     * Every element, null ones included, yields one entry, so the output list has the same size as
     * the input. For example, [null, {code "A", positive true, message null}] gives ("", false,
     * "") and ("A", true, "").
     */
    private fun mapScoreReasonCodes(scoreReasonCodes: List<AlveRioCreditSummaryQuery.ScoreReasonCode?>): List<AlveRioScoreReasonCodes> {
        return scoreReasonCodes.map {
            val code = it?.code ?: ""
            val positive = it?.positive ?: false
            val message = it?.message ?: ""
            AlveRioScoreReasonCodes(code, positive, message)
        }
    }

    /**
     * The REST call does not send accountNumber; the GraphQL mutation sends it with consent true
     * and state REGISTER. Any complete reply counts as success, and nothing from it is read.
     */
    override suspend fun registerUser(accountNumber: String): Boolean {
        if (!userPermissions.isAlveRioGraphEnabled()) {
            return runAsync(
                getCache = { null },
                getData = { connectionClient.registerAlveRioUser() },
                onSuccess = { response -> registerUserResponse(response) }
            )
        } else {
            val graphQlClient = graphQLClientProvider.getGraphQlClient()
            val mutateReply = graphQlClient.mutate(
                AlveRioRegistrationMutation(
                    AlveRioRegistrationInput(
                        accountNumber,
                        true,
                        AlveRioState.REGISTER
                    )
                )
            )
            return if (mutateReply.isComplete) {
                true
            } else throw GraphQLException(mutateReply.throwable)
        }
    }

    /**
     * REST sends only consentGiven, while GraphQL also sends the account number, using an empty
     * string when it is null, with state UPDATE.
     */
    override suspend fun updateUserRegistration(consent: AlveRioUpdateUserRegistrationRequestData): Boolean {
        if (!userPermissions.isAlveRioGraphEnabled()) {
            return runAsync(
                getCache = { null },
                getData = { connectionClient.updateAlveRioRegistration(consent.consentGiven) },
                onSuccess = { response -> updateUserRegistrationResponse(response) }
            )
        } else {
            val graphQlClient = graphQLClientProvider.getGraphQlClient()
            val mutateReply = graphQlClient.mutate(
                AlveRioRegistrationMutation(
                    AlveRioRegistrationInput(
                        consent.accountNumber ?: "",
                        consent.consentGiven,
                        AlveRioState.UPDATE
                    )
                )
            )
            return if (mutateReply.isComplete) {
                true
            } else throw GraphQLException(mutateReply.throwable)
        }
    }

    /**
     * Uses the same mutation as registerUser, with consent false and state UNREGISTER; the REST
     * call again ignores accountNumber.
     */
    override suspend fun unregisterUser(accountNumber: String): Boolean {
        if (!userPermissions.isAlveRioGraphEnabled()) {
            return runAsync(
                getCache = { null },
                getData = { connectionClient.unregisterAlveRioUser() },
                onSuccess = { response -> unregisterUserResponse(response) }
            )
        } else {
            val graphQlClient = graphQLClientProvider.getGraphQlClient()
            val mutateReply = graphQlClient.mutate(
                AlveRioRegistrationMutation(
                    AlveRioRegistrationInput(
                        accountNumber,
                        false,
                        AlveRioState.UNREGISTER
                    )
                )
            )
            return if (mutateReply.isComplete) {
                true
            } else throw GraphQLException(mutateReply.throwable)
        }
    }

    /**
     * REST receives the AlveRioPage itself and GraphQL receives only its name. A missing GraphQL
     * URL becomes an empty string through toResponseUrl.
     */
    override suspend fun getCreditViewUrl(page: AlveRioPage): String {
        if (!userPermissions.isAlveRioGraphEnabled()) {
            return runAsync(
                getCache = { null },
                getData = { connectionClient.getCreditViewUrl(page) },
                onSuccess = { response -> creditViewUrlResponse(response) }
            )
        } else {
            val graphQlClient = graphQLClientProvider.getGraphQlClient()
            val queryReply = graphQlClient.query(AlveRioCreditViewUrlQuery(page.name))
            return if (queryReply.hasData) {
                toResponseUrl(queryReply.data?.account?.alveRio?.creditViewUrl).responseUrl
            } else throw GraphQLException(queryReply.throwable)
        }
    }

    /**
     * There is no flag check here, so this always uses GraphQL, and an incomplete reply yields
     * StepNoSteps instead of an exception.
     */
    override suspend fun getState(): CoachStep {
        val graphQlClient = graphQLClientProvider.getGraphQlClient()
        val queryReply = graphQlClient.query(AlveRioStepsQuery())
        if (!queryReply.isComplete) {
            return CoachStep.StepNoSteps
        }

        // AccountMapper builds the StepsData; only its first credit-builder entry and the
        // customer's levels decide the step.
        val stepsResponse = AccountMapper.mapAccount(queryReply.data!!.account)

        val firstStep = stepsResponse.creditBuilderList.firstOrNull()
        val label = firstStep?.action?.callToAction
        // The branches are checked in order. A first step with id XXX3 gives StepIneligible even
        // when levels are empty. Otherwise, empty levels give StepNoSteps. Otherwise, a null or
        // empty call-to-action gives StepCardGenerating, and no steps at all lands here too
        // because the label is then null.
        return when {
            firstStep?.id == "XXX3" -> {
                // XXX3 marks an ineligible customer
                CoachStep.StepIneligible
            }

            stepsResponse.customer.levels.isEmpty() -> {
                // Customer has no accounts
                CoachStep.StepNoSteps
            }

            label.isNullOrEmpty() -> {
                // Credit Coach is still generating a credit card
                CoachStep.StepCardGenerating(
                    stepsData = stepsResponse
                )
            }

            else -> {
                // Credit Coach steps are available for the customer
                CoachStep.StepsAvailable(
                    stepsData = stepsResponse
                )
            }
        }
    }

    // REST replies: runAsync only passes successful responses here.
    private fun registerUserResponse(response: APIResponse): Boolean =
        (response.data as AlveRioRegisterUserWrapper).data.success

    /**
     * Update and unregister report the response's isSuccessful flag rather than reading a payload.
     */
    private fun updateUserRegistrationResponse(response: APIResponse): Boolean = response.isSuccessful

    private fun unregisterUserResponse(response: APIResponse): Boolean = response.isSuccessful

    /**
     * The payload is cast to AlveRioResponseURL, and its URL is returned unchanged.
     */
    private fun creditViewUrlResponse(response: APIResponse): String =
        (response.data as AlveRioResponseURL).responseUrl

    /**
     * Null becomes an empty string, so getCreditViewUrl never returns null.
     */
    private fun toResponseUrl(url: String?) = AlveRioResponseURL(
        responseUrl = url ?: ""
    )

    /**
     * A null registration gives a consent with null consent and null date; a present date is kept
     * only as its toString text.
     */
    private fun mapUserRegistration(alveRioRegistration: AlveRioUserRegistrationQuery.Registration?): AlveRioUserConsent {
        val userConsentData = AlveRioUserConsentResponse(
            consent = alveRioRegistration?.consent,
            registrationDate = alveRioRegistration?.registrationDate?.toString()
        )
        return AlveRioUserConsent(userConsentData)
    }

    /**
     * Two variants are singletons with no data, and two carry StepsData. StepCardGenerating is a
     * data class, so its equality compares stepsData, while StepsAvailable compares by identity.
     */
    sealed class CoachStep {
        object StepIneligible : CoachStep()

        object StepNoSteps : CoachStep()

        class StepsAvailable(val stepsData: StepsData) : CoachStep()

        data class StepCardGenerating(
            val stepsData: StepsData
        ) : CoachStep()
    }

    private companion object
}
