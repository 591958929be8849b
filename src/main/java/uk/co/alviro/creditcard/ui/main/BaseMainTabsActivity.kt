package uk.co.alviro.creditcard.ui.main

import javax.inject.Inject
import config.RemoteConfig
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity

/**
 * Base of the main tabs screen. Its fields are filled by BaseMainTabsActivityInjector.
 */
abstract class BaseMainTabsActivity : BaseHiltActivity() {

    @Inject
    lateinit var notificationManager: NotificationManagerProvider

    @Inject
    lateinit var navigator2: RemoteConfig
}
