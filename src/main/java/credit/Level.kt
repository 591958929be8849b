/*
 * One customer level and when it was created; either may be null.
 */
package credit

import datetime.DateTime

data class Level(
    val level: Int?,
    val createdAt: DateTime?,
)
