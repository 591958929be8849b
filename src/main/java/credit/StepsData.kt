package credit

/** Credit Coach steps for the customer: their levels and credit builder steps, mapped from AlveRioStepsQuery. */
data class StepsData(
    val customer: Customer,
    val creditBuilderList: List<CreditBuilder>,
)
