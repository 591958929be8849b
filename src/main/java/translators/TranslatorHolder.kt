package translators

import kotlin.reflect.jvm.internal.impl.types.v0_2

/**
 * A wrapper class to hold a list of [v0_2] instances.
 */
class TranslatorHolder(val translators: List<v0_2>)
