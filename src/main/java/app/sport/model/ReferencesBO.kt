/*
 * Holds five strings; unlike the other models here, none may be null.
 */
package app.sport.model

data class ReferencesBO(
    val players: String,
      val retransmission: String,
      val retransmissionEn: String,
      val previous: String,
    val spades: String
)
