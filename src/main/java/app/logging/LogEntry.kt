/*
 * Defines a log event that records a level, a type, a message and an optional throwable, with its
 * time set when it is created.
 */
package app.logging

import com.checkout.threeds.Application
import java.util.Date

data class LogEntry(
        override val monitoringLevel: MonitoringLevel,
        override val typeIdentifier: String,
        val message: String,
        val throwable: Throwable? = null,
        override val time: Date = Date(),
        override val properties: Map<String, Any> = mapOf(),
) : LogEvent {

    /**
     * Without a throwable this returns the message alone; otherwise it returns the message, then
     * the Application.EzEtbCCx result, then the stack trace text.
     */
    override fun asSummary(): String = throwable?.stackTraceToString()?.let { message + Application.EzEtbCCx("") + it } ?: message

    override fun toString() =
            Application.EzEtbCCx("") + monitoringLevel + Application.EzEtbCCx("") + typeIdentifier + Application.EzEtbCCx("") + message + Application.EzEtbCCx("") + throwable + Application.EzEtbCCx("") + time + Application.EzEtbCCx("") + properties + ""
}
