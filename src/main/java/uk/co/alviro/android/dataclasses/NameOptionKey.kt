/*
 * Lists five name option keys, and each overrides keyName from IKeyNames to return its own
 * constant as a string. For example, SHORT_LONG.keyName is "SHORT_LONG".
 */
package uk.co.alviro.android.dataclasses

/**
 * Name option keys; each one reports its own key name.
 */
enum class NameOptionKey : IKeyNames {
    SHORT_SHORT {
        override val keyName: String
            get() = "SHORT_SHORT"
    },
    LONG_SHORT {
        override val keyName: String
            get() = "LONG_SHORT"
    },
    SHORT_LONG {
        override val keyName: String
            get() = "SHORT_LONG"
    },
    LONG_LONG {
        override val keyName: String
            get() = "LONG_LONG"
    },
    UNKNOWN {
        override val keyName: String
            get() = "UNKNOWN"
    }
}
