package pl.garrofen.feature.ordersummary.network.model

/** The platform a request comes from, sent as its `source`. */
enum class PlatformType { ANDROID }
