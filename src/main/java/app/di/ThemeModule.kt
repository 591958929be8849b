package app.di

import uk.co.alviro.library_compose_widgets.theme.Theme
import uk.co.alviro.library_compose_widgets.theme.themeFor

class ThemeModule {
    /**
     * The theme is always the default theme from themeFor(); nothing here selects another.
     */
    fun provideTheme(): Theme = themeFor()
}
