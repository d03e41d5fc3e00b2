/*
 * Extension functions that turn sport model objects into article content blocks and alignment
 * values. The caller supplies the block index.
 */
package app.article

import app.sport.model.TeamBasketPlayersBo
import app.sports.model.PhotoBO
import app.sports.model.TennisStatus

internal fun TeamBasketPlayersBo.toMatchDetail(index: String): ContentBlock.BasketChroniclePlayerBody {
    // parseInt throws NumberFormatException when spades is not a plain decimal number, for example
    // "7a", which stops the mapping.
    val number = Integer.parseInt(spades)
    return ContentBlock.BasketChroniclePlayerBody(
        index = index,
        number = number,
        name = name,
        time = time,
        score = points,
        bar = value,
    )
}

internal fun PhotoBO.toFeedGame(index: String): ContentBlock.Photo {
    val image = image
    // Missing author, caption, title or agency become empty strings. The image size and uri pass
    // through unchanged.
    return ContentBlock.Photo(
        index = index,
        height = image.height,
        width = image.width,
        url = image.uri,
        byline = author.orEmpty(),
        caption = caption.orEmpty(),
        title = title.orEmpty(),
        agency = agency.orEmpty()
    )
}

internal fun TennisStatus.toTextAlignment() =
    when (this) {
        TennisStatus.LEFT -> Alignment.LEFT
        TennisStatus.CENTER -> Alignment.CENTER
        TennisStatus.RIGHT -> Alignment.RIGHT
        TennisStatus.TOP -> Alignment.TOP
        TennisStatus.HIGHLIGHT -> Alignment.HIGHLIGHT
        TennisStatus.UNKNOWN -> Alignment.UNKNOWN
    }
