package app.di.analytics

import loggers.AnalyticsLoggerImpl
import logging.AnalyticsLogger

class AnalyticsLoggerModule {
    /**
     * Each call builds a new AnalyticsLoggerImpl; no instance is kept here.
     */
    fun provideLogger() : AnalyticsLogger {
        return AnalyticsLoggerImpl()
    }
}
