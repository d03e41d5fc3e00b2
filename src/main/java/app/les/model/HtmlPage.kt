/*
 * Holds one HTML string as an immutable page value, without behavior.
 */
package app.les.model

class HtmlPage(
        val html: String)
