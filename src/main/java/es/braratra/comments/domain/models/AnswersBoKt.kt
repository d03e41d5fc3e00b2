/*
 * Builds a parent comment and its replies from a comments response. The parent is taken from the
 * first thread profile's message map, and the replies from the flat message list. Each author is
 * looked up in userProfiles by userOrigin, and the raw userOrigin becomes the name when no profile
 * matches.
 */
@file:JvmName("AnswersBoKt")

package es.braratra.comments.domain.models

import es.braratra.comments.data.models.CommentsDto
import java.util.Date

fun CommentsDto.toAnswersBo(): AnswersBo {
    // Throws if threadProfiles is empty; only the profile under the first key is read.
    val profiles = threadProfiles.getValue(threadProfiles.keys.first())

    // The !! throws when mgsResponse is null, and first() throws when the map is empty.
    val comment = profiles.mgsResponse!!.entries.first().value
    val userProfile = userProfiles[comment.userOrigin]
    // The parent's answers field holds numMessages, the response-wide count. Timestamps are
    // multiplied by 1000, seconds to milliseconds, so 1700000000 becomes 1700000000000.
    return AnswersBo(
        comment = CommentBo(
            id = comment.idMsg,
            userImage = userProfile?.pathPhoto,
            userName = userProfile?.let { "${it.name} ${it.surname}" } ?: comment.userOrigin,
            time = Date(comment.tsMessage.times(1000)),
            message = comment.content,
            answers = numMessages,
            deleted = comment.deleted == 1,
        ),
        answers = messages.map { msgAnswer ->
            val msgUserProfile = userProfiles[msgAnswer.userOrigin]
            // A reply's own answer count is read under "_" plus its id (id 7 uses key _7), and 0
            // is used when no entry exists.
            CommentBo(
                id = msgAnswer.idMsg,
                userImage = msgUserProfile?.pathPhoto,
                userName = msgUserProfile?.let { "${it.name} ${it.surname}" } ?: msgAnswer.userOrigin,
                time = Date(msgAnswer.tsMessage.times(1000)),
                message = msgAnswer.content,
                answers = profiles.numAnswers?.get("_${msgAnswer.idMsg}") ?: 0,
                deleted = msgAnswer.deleted == 1,
            )
        },
    )
}
