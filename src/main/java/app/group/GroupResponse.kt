/*
 * Gson model of a titled score group; both fields may be null when absent.
 */
package app.group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.nordetor.les.data.model.ScoreResponse

@Keep
data class GroupResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("scores") val scores: List<ScoreResponse>?,
)
