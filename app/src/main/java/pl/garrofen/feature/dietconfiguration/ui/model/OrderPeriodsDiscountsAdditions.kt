package pl.garrofen.feature.dietconfiguration.ui.model

import pl.garrofen.feature.selectdeliverydays.ui.model.DiscountsAndAdditions

/** A caloric variant's price per day with its discounts, additions and order periods (the delivery-days data). */
typealias OrderPeriodsDiscountsAdditions = DiscountsAndAdditions
