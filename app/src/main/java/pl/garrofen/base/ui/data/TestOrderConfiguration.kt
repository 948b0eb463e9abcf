package pl.garrofen.base.ui.data

/**
 * The limits of a test order: how many days and diets it may have, and whether it is offered at all.
 */
data class TestOrderConfiguration(
    val minTestOrderDays: Long,
    val maxTestOrderDays: Long,
    val minTestOrderDiets: Long,
    val maxTestOrderDiets: Long,
    val testOrderEnabled: Boolean,
    val testOrderOnlyForNewCustomers: Boolean,
)
