package app.sports.model

/** A page of a Bradato panel: the panel's total message count and the messages read. */
data class BradatoPanelBO(
    val totalMessages: Int,
    val list: List<BradatoMessageBO>
)
