package pl.garrofen.feature.ordersummary

/** The online payment operators an order can be paid through (logged as the payment's provider). */
enum class OnlinePaymentOperator { BLUE_MEDIA, STRIPE }
