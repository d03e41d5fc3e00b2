/*
 * Builds the live event messages call on each invoke. A non-null lesId fetches by path; otherwise
 * the list is fetched sorted by sortField, "asc" when ascending and "des" when not, as json.
 */
package app.embeds

import com.nordetor.les.data.model.LESInfoResponse
import retrofit2.Call

class LesInfoRequest(private val lesId: String?,
        val repository: LesInfoRepository,
        val sortField: String,
        val ascending: Boolean) : Function0<Call<LESInfoResponse>> {


        override fun invoke(): Call<LESInfoResponse> {
                // Inside with(), "repository" resolves to the repository's LiveEventApi
                return with(repository) {
                        lesId?.let {
                                repository.getMessagesByPath(it)
                        } ?: repository.getMessages( sortField, if(ascending) "asc" else "des" ,"json")
                }
        }
}
