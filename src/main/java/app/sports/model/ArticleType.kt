/*
 * Lists the article kinds, each paired with a fixed text label.
 */
package app.sports.model

enum class ArticleType(val label: String) {
    INFOGRAPHY("infografia"),
    OPINION("opinion"),
    NEW("noticia"),
    PHOTO_GALLERY("album"),
    PHOTO_STORY("fotorrelato"),
    CHRONICLE("cronica"),
    UNKNOWN("")
}
