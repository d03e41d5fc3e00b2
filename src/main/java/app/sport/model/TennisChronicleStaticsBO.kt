/*
 * Mutable data class whose local, visiting and type can change after construction.
 */
package app.sport.model

data class TennisChronicleStaticsBO(var local: Int, var visiting: Int, var type: String)
