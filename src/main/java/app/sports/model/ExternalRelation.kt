/*
 * Holds a nullable dataId, description and type, with data-class equality and a custom toString
 * label.
 */
package app.sports.model

data class ExternalRelation(val dataId : String?, val description: String?, val type : String?) {
    override fun toString(): String {
        return "ExternalRelationBO(dataId=$dataId, description=$description, type=$type)"
    }
}
