/*
 * Exposes the Spacing object through a property for callers that want one.
 */
package unnamed

object SpacingHolder {
    val spacing: Spacing = Spacing
}
