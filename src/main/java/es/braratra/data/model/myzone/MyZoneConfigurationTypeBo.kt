package es.braratra.data.model.myzone

/**
 * The kinds of my-zone interests. value is the type as the configuration API and the database
 * store it (the database looks sports up as "sports"); code is the short form that findConfigurationType also accepts.
 */
enum class MyZoneConfigurationTypeBo(val value: String, val code: String) {
    SPORT("sports", "sp"),
    COMPETITION("competition", "co"),
    TEAM("team", "te"),
    PERSON("person", "pe"),
    ALL("all", "al"),
    UNKNOWN("unknown", "un")
}
