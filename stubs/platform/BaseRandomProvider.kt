// Stand-in for the Kotlin standard library's platform implementations base (renamed package platform; the stdlib
// keeps it internal under another name), which random/SdkAwareRandomProvider.kt extends.
package platform

import java.util.Random as JavaRandom
import kotlin.random.Random
import kotlin.random.asKotlinRandom

/**
 * Supplies the Random used by default: a java.util.Random seeded per instance.
 */
open class BaseRandomProvider {
    open fun createRandom(): Random = JavaRandom().asKotlinRandom()
}
