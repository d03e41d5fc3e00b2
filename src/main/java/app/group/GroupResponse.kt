package app.group

import androidx.annotation.Keep
import app.annotation.b_2
import com.nordetor.les.data.model.ScoreResponse

@Keep
data class GroupResponse(
    @b_2("title") val title: String?,
    @b_2("scores") val scores: List<ScoreResponse>?,
)
