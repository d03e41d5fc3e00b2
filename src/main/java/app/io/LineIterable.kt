/*
 * Exposes a BufferedReader as a sequence of lines, reading one line ahead only when hasNext needs
 * it.
 */
package app.io

import java.io.BufferedReader
import java.util.NoSuchElementException

class LineIterable(val reader: BufferedReader) : Sequence<String> {
    /**
     * Every iterator shares the one reader, so a second iteration continues from where the first
     * stopped instead of restarting.
     */
    override fun iterator(): Iterator<String> = LineIterator()

    private inner class LineIterator : Iterator<String> {
        private var nextLine: String? = null
        // Set once readLine returns null, so later hasNext calls stop reading.
        private var endOfInput: Boolean = false

        override fun hasNext(): Boolean {
            if (nextLine == null && !endOfInput) {
                nextLine = reader.readLine()
                if (nextLine == null) {
                    endOfInput = true
                }
            }
            return nextLine != null
        }

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val result = nextLine
            nextLine = null
            return result!!
        }
    }
}
