package di

import uk.co.alviro.creditcard.app.NewDayApp

/**
 * Fills the application's @Inject fields from its generated application component.
 */
object AppInjector {
    fun inject(app: NewDayApp) {
        (app.generatedComponent() as uk.co.alviro.creditcard.app.AppInjector).injectApp(app)
    }
}
