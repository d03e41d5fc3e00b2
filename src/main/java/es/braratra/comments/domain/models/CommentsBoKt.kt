/*
 * Turns a comments response into top-level comments. A message is kept only when "_" plus its
 * idMsgReply equals the first thread-profile key. Each kept message gets its author from
 * userProfiles, with userOrigin as the fallback name, and a reply count from that profile's
 * numAnswers.
 */
@file:JvmName("CommentsBoKt")

package es.braratra.comments.domain.models

import es.braratra.comments.data.models.CommentsDto
import java.util.Date

/**
 * numComments counts every received message, including those the filter drops, so it can exceed
 * comments.size. With no messages, threadProfiles is never read.
 */
fun CommentsDto.toBo() = CommentsBo(
    totalComments = numMessages,
    numComments = messages.size,
    comments = messages.filter { "_${it.idMsgReply}" == threadProfiles.keys.first() }
        .map { messagesDto ->
            val threadProfile = threadProfiles.getValue(threadProfiles.keys.first())
            // Message 42 looks up key _42 in numAnswers; a missing map or key yields 0 answers.
            val userProfile = userProfiles[messagesDto.userOrigin]
            CommentBo(
                id = messagesDto.idMsg,
                userImage = userProfile?.pathPhoto,
                userName = userProfile?.let { "${it.name} ${it.surname}" } ?: messagesDto.userOrigin,
                time = Date(messagesDto.tsMessage.times(1000)),
                message = messagesDto.content,
                answers = threadProfile.numAnswers?.get("_${messagesDto.idMsg}") ?: 0,
                deleted = messagesDto.deleted == 1,
            )
        },
)
