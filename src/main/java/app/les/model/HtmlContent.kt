/*
 * Wraps one HTML string in an immutable holder with no behavior.
 */
package app.les.model

class HtmlContent(val html: String)
