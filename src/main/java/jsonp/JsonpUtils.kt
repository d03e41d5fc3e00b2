package jsonp

import java.util.regex.Pattern

object JsonpUtils {

    /** A JSONP answer, `callback( JSON );`: group 1 is the JSON inside the call. */
    @JvmField
    val PATTERN: Pattern = Pattern.compile("^[^({\\[]*\\((.*)\\)[^)]*$", Pattern.DOTALL)
}
