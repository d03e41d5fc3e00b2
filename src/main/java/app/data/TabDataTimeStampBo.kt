/*
 * Pairs a tab id with a Long timestamp; as a data class it compares by value.
 */
package app.data

data class TabDataTimeStampBo (
    val idTab: String,
    val timeStamp: Long
)
