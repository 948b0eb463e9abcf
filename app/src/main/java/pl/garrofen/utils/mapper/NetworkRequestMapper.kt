/*
 * The outbound counterpart of NetworkMapper: implementers convert a U into the N that is sent.
 */
package pl.garrofen.utils.mapper

/** Turns a UI request into the body sent to the backend. */
interface NetworkRequestMapper<U, N> {
    fun mapToNetwork(request: U): N
}
