/*
 * Value holder pairing a PDF resource id with its date string.
 */
package pdf.resource

data class PdfResourceVO(val id: String, val date: String)
