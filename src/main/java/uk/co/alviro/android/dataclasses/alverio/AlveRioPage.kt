/*
 * Pages that getCreditViewUrl can ask for; the request sends the entry's name as text.
 */
package uk.co.alviro.android.dataclasses.alverio

enum class AlveRioPage {
    CREDIT_REPORT,
    SCORE_SIMULATOR,
}
