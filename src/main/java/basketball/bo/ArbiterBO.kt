/*
 * Holds an arbiter's name and tag, both nullable, defaulting to empty strings.
 */
package basketball.bo

data class ArbiterBO(val name: String? = "", val tag: String? = "")
