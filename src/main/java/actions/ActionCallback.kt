/*
 * Single-method callback that receives each action as a plain string.
 */
package actions

interface ActionCallback {
    fun onAction(action: String)
}
