/*
 * RegisterTracker builds the ordered parameter map for registration screens from constructor
 * values and the page name. The tracked page list is read from the store at construction, but
 * buildRegisterParams does not use it.
 */
package app.analytics3

import app.share.KeyValueStore
import app.tracking.TrackingSession

class RegisterTracker(
    val tracker: TrackingSession,
    val origin: String,
    val typeNavigation: String,
    keyValueStore: KeyValueStore,
) {

    val pagesTracked: List<String>? = keyValueStore.getObject(List::class.java, "PAGES_TRACKED") as List<String>?

    fun buildRegisterParams(
        page: String,
        typeRegister: String?
    ): LinkedHashMap<String, String> {
        // Example: page "datos" gives "registro:datos", title "registro datos" and subseccion
        // "registro>datos".
        val screenName = "registro:$page"

    var registerParams = linkedMapOf(
        Pair("nordetor.nombredelapagina", screenName),
        Pair("nordetor.pagetitle", "registro $page"),
        Pair("nordetor.seccion", "registro"),
        Pair("nordetor.subseccion", "registro>$page"),
        Pair("nordetor.registerprod", "REGAPP"),
        Pair("nordetor.registerorigin", origin),
        Pair("nordetor.tiponavegacion", typeNavigation)
    )

        // tiporegistro is appended last, and only when typeRegister is non-null.
        typeRegister?.let { registerParams["nordetor.tiporegistro"] = it }
        return registerParams
    }

}
