package app.sports.model

/** Marks an Int that holds a cover asset's show format (the CMS's type id of the asset's layout). */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class ShowFormatDef

/** A show format as text, for the asset's description. */
fun Int.showFormatToString(): String = toString()
