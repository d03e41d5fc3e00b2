/*
 * Casts an untyped result to LESInfoResponse; any other type throws ClassCastException.
 */
package app.embeds

import com.nordetor.les.data.model.LESInfoResponse

object LesInfoConverter : (Any) -> LESInfoResponse {
    override fun invoke(obj: Any): LESInfoResponse = obj as LESInfoResponse
}
