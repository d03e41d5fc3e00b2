/*
 * Shower that renders any value with toString; null renders as "null".
 */
package functional

object DefaultShower : Shower<Any?> {
    override fun show(value: Any?): String = value.toString()
}
