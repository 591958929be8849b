package credit

/** The customer's Credit Coach levels. */
data class Customer(
    val levels: List<Level>,
)
