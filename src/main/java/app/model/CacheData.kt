package app.model

/**
 * Class for [CacheData] model.
 * @param data Required Any type represent data saved against the key
 * @param threshold Number of seconds the cached data stays valid, 0 means it never expires
 */
class CacheData(
    val data: Any?,
    private val threshold: Int
) {
    // To capture time at which cache is created
    private val createdAt: Long = System.currentTimeMillis()

    /**
     * Function to verify if cached data is valid
     */
    fun isValid(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Int arithmetic, so threshold must stay below 2,147,484 seconds. Example: threshold 60
        // keeps the entry valid until createdAt + 60,000 ms.
        return threshold == 0 || createdAt + threshold * 1000 >= currentTime
    }

    /**
     * createdAt is ignored, so an expired entry equals a fresh one with the same data and
     * threshold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheData) return false

        if (data != other.data) return false
        if (threshold != other.threshold) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + threshold.hashCode()
        return result
    }

    override fun toString(): String {
        return "CacheData(data=$data, threshold=$threshold)"
    }

    companion object
}
