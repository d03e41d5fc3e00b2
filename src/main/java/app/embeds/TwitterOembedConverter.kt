/*
 * Casts an untyped result to TwitterOembedResponse; any other type throws ClassCastException.
 */
package app.embeds

import com.nordetor.les.data.model.TwitterOembedResponse

 object TwitterOembedConverter : (Any) -> TwitterOembedResponse {
     override fun invoke(obj: Any)    : TwitterOembedResponse = obj as TwitterOembedResponse

 }
