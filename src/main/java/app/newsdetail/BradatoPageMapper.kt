/*
 * Converts a panel DTO into a panel business object by turning each message's HTML content into
 * one or more display messages. Each message is parsed with Jsoup, and each top-level child
 * element of the body is handled in turn. Twitter status links are pulled out of the element so
 * that the remaining text and each tweet become separate messages that share the parent message's
 * author, time and reply count. The withTwitter flag chooses between two layouts. One builds
 * basketball play-by-play content with score, icon and minute. The other delegates text to
 * toMessageBoFromElement and also appends the whole message via toMessageBo.
 */
package app.newsdetail

import app.news.mapper.toMessageBo
import app.news.mapper.toMessageBoFromElement
import app.news.mapper.twitterStatusPattern
import app.sports.model.ContentItem
import app.sports.model.BradatoMessageBO
import app.sports.model.BradatoPanelBO
import app.sports.model.StatIcon
import utils.toMillis
import es.braratra.capi.remote.dto.bradato.BradatoPanelDTO
import logging.Logger
import org.jsoup.Jsoup
import org.jsoup.select.Evaluator

internal class BradatoPageMapper(private val panel: BradatoPanelDTO, private val withTwitter: Boolean) {
    fun toPanelBo(): BradatoPanelBO {
        val messages = mutableListOf<BradatoMessageBO>()
        panel.messages.forEach { bradatoMessage ->
            val bradatoMessageUserProfile = panel.profiles?.get(bradatoMessage.authorId)
            // Threads are keyed by the message id with a leading underscore, and the same key is
            // used again for childCounts.
            val thread = panel.threads?.get("_" + bradatoMessage.id)

            val tweetPattern = twitterStatusPattern
            // Escaped quotes are unescaped before parsing. Null content parses as an empty body
            // with no children, so in the withTwitter layout such a message yields nothing.
            val doc = Jsoup.parse(bradatoMessage.content?.replace("\\\"", "\"") ?: "")
            val contentBody = doc.body()
            val elementsList = mutableListOf<BradatoMessageBO>()
            if (withTwitter) {
                contentBody.children().forEach { element ->
                    // Twitter links are detached from the element and added as separate messages
                    val stats = element.select(
                        Evaluator.AttributeWithValueContaining(
                            "href",
                            "https://twitter.com/",
                        ),
                    )

                    // Links are removed before the emptiness check, so an element holding only a
                    // tweet link produces no text message. The removed elements stay in stats for
                    // the tweet pass below.
                    stats.forEach {
                        it.remove()
                    }

                    if (element.html().isNotEmpty()) {
                        // The minute, icon, bullet and scorecard nodes are each detached before
                        // element.html() is read, so none of them repeat inside the body text.
                        val minuto = element.getElementsByClass("minuto-comentario").firstOrNull()
                        minuto?.remove()
                        val comentario = minuto?.html() ?: ""
                        var playIcon: StatIcon? = null
                        val conIcono = element.getElementsByClass("con-icono").firstOrNull()
                        conIcono?.remove()
                        conIcono?.let {
                            // Each class name is matched case-insensitively against StatIcon
                            // iconId values, unmatched names are dropped, and the first match
                            // wins. If no class matches, playIcon stays null and becomes UNKNOWN
                            // below.
                            playIcon = conIcono.classNames().map { className ->
                                StatIcon.values().firstOrNull { icons ->
                                    className.equals(icons.iconId, true)
                                } ?: StatIcon.UNKNOWN
                            }.filterNot {
                                it == StatIcon.UNKNOWN
                            }.firstOrNull()
                        }
                        val scoreCard = element.getElementsByClass("marcador").firstOrNull()
                        val bullet =
                            element.getElementsByClass("bullet-comentario").firstOrNull()
                        bullet?.remove()
                        scoreCard?.remove()
                        // A scorecard "85 - 79" splits into ["85", "79"]. With no scorecard, the
                        // split gives [""], so the home score is "" and score[1] throws into the
                        // catch, giving "".
                        val score = (scoreCard?.html() ?: "").split(" - ")
                        val contentItem = ContentItem.BasketContent(
                            element.html() ?: "",
                            try {
                                score.first().trim()
                            } catch (e: Exception) {
                                ""
                            },
                            try {
                                score[1].trim()
                            } catch (e: Exception) {
                                ""
                            },
                            playIcon ?: StatIcon.UNKNOWN,
                            comentario,
                        )
                        // Every non-empty child becomes its own message that repeats the parent's
                        // id, author, time and child count.
                        elementsList.add(
                            BradatoMessageBO(
                                authorUuid = bradatoMessage.id ?: "",
                                authorName = bradatoMessageUserProfile?.name
                                    ?: "",
                                avatarUrl = bradatoMessageUserProfile?.avatarUrl
                                    ?: "",
                                time = (bradatoMessage.timestamp ?: 0L).toMillis,
                                isAnonymous = bradatoMessage.anonymous?.equals("1") ?: false,
                                children = thread?.childCounts?.get("_" + bradatoMessage.id) ?: 0,
                                contentItem = contentItem,
                            ),
                        )
                    }

                    // Tweets are appended after the element's text message, which keeps them in
                    // document order within that element.
                    stats.forEach {
                        val matcher = tweetPattern.matcher(it.html())
                        if (matcher.find()) {
                            // A tweet message is added only when capture group 4 of the pattern
                            // matched non-empty text, and that group alone becomes the content.
                            if (matcher.group(4)?.isNotEmpty() == true) {
                                elementsList.add(
                                    BradatoMessageBO(
                                        authorUuid = bradatoMessage.id ?: "",
                                        authorName = bradatoMessageUserProfile?.name
                                            ?: "",
                                        avatarUrl = bradatoMessageUserProfile?.avatarUrl
                                            ?: "",
                                        time = (bradatoMessage.timestamp ?: 0L).toMillis,
                                        isAnonymous = bradatoMessage.anonymous.equals("1"),
                                        children = thread?.childCounts?.get("_" + bradatoMessage.id) ?: 0,
                                        contentItem = ContentItem.TwitterBasketContent(matcher.group(4)),
                                    ),
                                )
                            }
                        }
                    }
                }
            } else {
                contentBody.children().forEach { element ->

                    val stats = element.select(
                        Evaluator.AttributeWithValueContaining(
                            "href",
                            "https://twitter.com/",
                        ),
                    )

                    stats.forEach {
                        it.remove()
                    }

                    if (element.html().isNotEmpty()) {
                        elementsList.add(element.toMessageBoFromElement(bradatoMessage, bradatoMessageUserProfile, thread))
                    }

                    stats.forEach {
                        val matcher = tweetPattern.matcher(it.html())
                        // In this layout the entire match, not a single group, is stored as the
                        // tweet content.
                        if (matcher.find()) {
                            elementsList.add(
                                BradatoMessageBO(
                                    authorUuid = bradatoMessage.id ?: "",
                                    authorName = bradatoMessageUserProfile?.name
                                        ?: "",
                                    avatarUrl = bradatoMessageUserProfile?.avatarUrl
                                        ?: "",
                                    time = (bradatoMessage.timestamp ?: 0L).toMillis,
                                    isAnonymous = bradatoMessage.anonymous.equals("1"),
                                    children = thread?.childCounts?.get("_" + bradatoMessage.id) ?: 0,
                                    contentItem = ContentItem.TwitterContent(matcher.group()),
                                ),
                            )
                        }
                    }
                }
                // After its split-out pieces, the message itself is appended once more as a whole,
                // converted by toMessageBo. This happens only in the layout without Twitter.
                elementsList.add(bradatoMessage.toMessageBo(bradatoMessageUserProfile, thread))
            }

            // Pieces are appended in panel order, so each source message's parts stay contiguous
            // in the result.
            messages.addAll(elementsList)
        }

        // totalMessages is copied from the DTO and is not recomputed from the expanded list, so it
        // can differ from list.size.
        val result = BradatoPanelBO(
            totalMessages = panel.totalMessages,
            list = messages,
        )
        Logger.debug("getBradatoPage $result")
        return result
    }
}
