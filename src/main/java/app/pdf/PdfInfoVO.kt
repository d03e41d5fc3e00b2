/*
 * Value object pairing an id string with a java.util.Date; equality compares both.
 */
package app.pdf

import java.util.Date

data class PdfInfoVO(
    val id: String,
    val date: Date
)
