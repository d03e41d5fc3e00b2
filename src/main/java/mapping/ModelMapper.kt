package mapping

/**
 * The mapping that com.google.gson.internal.c applies as a Function: a list of results gives its
 * first one, an empty list null.
 */
object ModelMapper {

    fun map(list: List<Any>): Any? = list.firstOrNull()
}
