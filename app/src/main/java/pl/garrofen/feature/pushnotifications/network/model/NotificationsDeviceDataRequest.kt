package pl.garrofen.feature.pushnotifications.network.model

/**
 * This device as the backend's push notifications know it.
 */
data class NotificationsDeviceDataRequest(
    val customerId: Long,
    val osVersion: String,
    val appVersion: String,
    val model: String,
    val deviceToken: String?,
    val locale: String,
    val notificationsEnabled: Boolean,
)
