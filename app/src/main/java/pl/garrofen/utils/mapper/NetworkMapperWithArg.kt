/*
 * The same one-way contract as NetworkMapper, with the caller passing the extra argument on every
 * call.
 */
package pl.garrofen.utils.mapper

/** Maps a value of [N] into a [U], with an extra argument [A] the value does not carry. */
interface NetworkMapperWithArg<N, A, U> {
    fun mapFromNetwork(response: N, arg: A): U
}
