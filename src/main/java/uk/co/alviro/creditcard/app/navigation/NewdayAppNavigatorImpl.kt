/*
 * Supplies the concrete app navigator by handing each dependency unchanged to NewdayAppNavigator,
 * adding no members of its own.
 */
package uk.co.alviro.creditcard.app.navigation

import app.launch.ScreenRedirect
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.utils.interstitials.BipPostLoginManager
import uk.co.alviro.creditcard.utils.interstitials.PostLoginManager
import permissions.UserPermissions
import analytics.AnalyticsLogger

/**
 * The only change in passing is the name: permissions arrives in the base class as
 * userPermissions.
 */
class NewdayAppNavigatorImpl(
	appState: AppState,
	acquisitionActivityProvider: ScreenRedirect,
	analytics: AnalyticsLogger,
	brandNavigator: UnauthenticatedChatNavigator,
	postLoginManager: PostLoginManager,
	bipPostLoginManager: BipPostLoginManager,
	permissions: UserPermissions,
) : NewdayAppNavigator(
	appState = appState,
	acquisitionActivityProvider = acquisitionActivityProvider,
	analytics = analytics,
	brandNavigator = brandNavigator,
	postLoginManager = postLoginManager,
	bipPostLoginManager = bipPostLoginManager,
	userPermissions = permissions,
)
