package es.braratra.comments.ui.models

/**
 * Where an answer stands in its thread, which sets the connector lines drawn above and below it.
 */
enum class AnswerType {
    NONE,
    FIRST,
    MIDDLE,
    LAST
}
