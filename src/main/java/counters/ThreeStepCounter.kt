/*
 * Reports finished only while increment has been called exactly three times.
 */
package counters

class ThreeStepCounter {
    private var count = 0

    fun increment() {
        count++
    }

    fun isFinished(): Boolean {
        return count == 3
    }
}
