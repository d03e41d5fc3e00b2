package app.uri.map

import request.MapperParams

/**
 * Mappers convert `data` into an object of type [V].
 */
interface Mapper<T : Any, V> {
    /**
     * Return the converted value, or null if this mapper doesn't handle `data`.
     */
    fun map(data: T, params: MapperParams): V
}
