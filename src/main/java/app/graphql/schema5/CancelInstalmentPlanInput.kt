/*
 * Carries a single string id, with equality and copy from data class.
 */
package app.graphql.schema5

data class CancelInstalmentPlanInput(val id: String)
