/*
 * Builds BradatoMessageBO values from message DTOs, an optional user profile and an optional
 * thread, with missing fields becoming empty strings, zero or false. The Element variant joins the
 * surname to the name and keeps the element's inner HTML as the content, while the DTO variant
 * uses only the name and keeps the raw timestamp as the content.
 */
package app.news.mapper

import app.sports.model.ContentItem
import app.sports.model.BradatoMessageBO
import utils.toMillis
import org.jsoup.nodes.Element
import es.braratra.capi.remote.dto.bradato.BradatoMessageDTO
import es.braratra.capi.remote.dto.bradato.BradatoUserProfileDTO
import es.braratra.capi.remote.dto.bradato.ThreadDTO
import java.util.regex.Pattern

val twitterStatusPattern: Pattern = Pattern.compile("(https://twitter.com/)(\\w*)(/status/)(\\d*)")

/**
 * Transforma un elemento de la lista de contenidos del Bradato a un BradatoMessageBO
 */
fun Element.toMessageBoFromElement(message: BradatoMessageDTO, userProfile: BradatoUserProfileDTO?, thread: ThreadDTO?): BradatoMessageBO {
    var userName: String = userProfile?.name ?: ""

    // The surname is appended after a space only when it is non-empty, so a null name with surname
    // "Ruiz" gives " Ruiz".
    if (!userProfile?.surname.isNullOrEmpty()) {
        userName = "$userName ${userProfile?.surname}"
    }

    val id = message.id ?: ""
    val userImage = userProfile?.avatarUrl ?: ""
    val time = (message.timestamp ?: 0L).toMillis
    // Only the exact string "1" marks a message deleted; null or any other value does not.
    val deleted = message.deleted == "1"
    // Reply counts are keyed by the id with a leading underscore, so id "42" reads "_42"; a
    // missing entry or thread gives 0.
    val answers = thread?.childCounts?.get("_${message.id}") ?: 0
    val text = html()
    val type = ContentItem.NormalContent(text)

    return BradatoMessageBO(id, userImage, userName, time, deleted, answers, type)
}

fun BradatoMessageDTO.toMessageBo(userProfile: BradatoUserProfileDTO?, thread: ThreadDTO?): BradatoMessageBO {
    val id = this.id ?: ""
    val userImage = userProfile?.avatarUrl ?: ""
    val userName = userProfile?.name ?: ""
    val date = this.timestamp ?: 0L
    val time = date.toMillis
    val deleted = this.deleted == "1"
    val answers = thread?.childCounts?.get("_${this.id}") ?: 0
    // Keeps the timestamp before the toMillis conversion applied to time.
    val type = ContentItem.DateContent(date)


    return BradatoMessageBO(id, userImage, userName, time, deleted, answers, type)
}
