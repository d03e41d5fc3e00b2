/*
 * Holds one shared regex that accepts only ASCII digits, including an empty string.
 */
package app.util3

class PatternHolder {

    companion object {
        val numericPattern = Regex("^[0-9]*$")
    }

}
