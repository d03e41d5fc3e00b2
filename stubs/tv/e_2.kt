/* Stand-in: the renamed kotlinx.coroutines Flow that the cover repository's fetches return: the served type. */
package tv

typealias e_2<T> = kotlinx.coroutines.flow.Flow<T>
