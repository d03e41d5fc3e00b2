/*
 * Builds the ordered analytics map of a my-zone event from its path and fields, each value under a
 * fixed key in insertion order.
 */
package app.analytics

import es.braratra.analytics.myzone.MyZoneAnalytics

fun MyZoneAnalytics.buildAnalyticsMap(): LinkedHashMap<String, String?> {
    val nombredelapagina = this.buildAnalyticsPath()
    // The page title is the same path with every colon turned into a space.
    val nordetorPagetitle = this.buildAnalyticsPath().replace(":", " ")
    val section = this.section
    val event = this.event
    // Interest on/off events join section and subsection with a colon; others use ">" and add a
    // non-empty typeInterest, so "a", "b", "c" gives "a>b>c".
    var subsection = if (event == "nordetor.interesON" || event == "nordetor.interesOFF") "$section:${this.subSection}" else "$section>${this.subSection}"
    if (event != "nordetor.interesON" && event != "nordetor.interesOFF") {
        typeInterest?.let { type -> if (type.isNotEmpty()) subsection += ">$type" }
    }
    val mapOfPair = linkedMapOf<String, String?>("nordetor.nombredelapagina" to nombredelapagina,
            "nordetor.pagetitle" to nordetorPagetitle,
            "nordetor.seccion" to section,
            "nordetor.subseccion" to subsection,
            "nordetor.tusintereses" to allInterestSnapshot,
            "nordetor.mostradosmizona" to showedInterestSnapshot,
            "nordetor.alertasactivas" to activeAlerts,
            "nordetor.tiponavegacion" to navigation,
            "nordetor.terminobusqueda" to searchTerm,
            "nordetor.paginanterior" to lastPageVisited)
    return mapOfPair
}
