/*
 * Casts an untyped result to TikTokOembedResponse; any other type throws ClassCastException.
 */
package app.embeds

import com.nordetor.les.data.model.TikTokOembedResponse

 object TikTokOembedConverter : (Any) -> TikTokOembedResponse {
     override fun invoke(obj: Any): TikTokOembedResponse = obj as TikTokOembedResponse
 }
