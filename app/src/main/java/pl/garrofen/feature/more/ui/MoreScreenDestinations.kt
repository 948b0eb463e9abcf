/*
 * The destinations More items carry and MoreFragment switches over.
 */
package pl.garrofen.feature.more.ui

/**
 * Where an entry of the More menu leads.
 */
enum class MoreScreenDestinations {
    POLLS,
    CONTACT,
    CALORIES_CALCULATOR,
    USER_DATA,
    LOGOUT,
}
