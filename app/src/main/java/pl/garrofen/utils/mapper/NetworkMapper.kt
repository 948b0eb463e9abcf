/*
 * One-way contract: implementers take a response of type N and build a U from it.
 */
package pl.garrofen.utils.mapper

/**
 * Turns a backend model into the model the app works with.
 */
interface NetworkMapper<N, U> {
    fun mapFromNetwork(response: N): U
}
