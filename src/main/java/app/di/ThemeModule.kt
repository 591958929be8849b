package app.di

import app.theme.AppThemes
import uk.co.alviro.library_compose_widgets.theme.Theme

class ThemeModule {
    /**
     * The theme is always AppThemes.defaultTheme; nothing here selects another.
     */
    fun provideTheme(): Theme = AppThemes.defaultTheme
}
