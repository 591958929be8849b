package app.ui.support

import java.util.concurrent.atomic.AtomicBoolean

// Holds a value whose block runs at most once, and only when it matches.
class Consumable<T>(private val data: T) {
    private var consumed = AtomicBoolean(false)

    fun consumeIfEqual(isEqualTo: T, block: (T) -> Unit) {
        // A value that doesn't match leaves it unconsumed, so a later matching call can still run
        // the block.
        if (!isConsumed && data == isEqualTo) {
            consumed = AtomicBoolean(true)
            block(data)
        }
    }

    val isConsumed get(): Boolean = consumed.get()
    override fun toString(): String {
        return if (isConsumed) {
            "Consumed: $data"
        } else {
            "Unconsumed: $data"
        }
    }
}

fun Boolean.consumable(): Consumable<Boolean> {
    return Consumable(this)
}
