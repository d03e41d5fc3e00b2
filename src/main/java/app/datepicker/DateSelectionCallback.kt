/*
 * Receives the ISO date, the dd/MM/yyyy text and the under-eighteen flag from updateDate.
 */
package app.datepicker

interface DateSelectionCallback {
    fun onDateSelected(date: String, prettyDate: String, isUnderEighteen: Boolean)
}
