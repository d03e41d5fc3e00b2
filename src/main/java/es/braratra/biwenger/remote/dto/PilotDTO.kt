package es.braratra.biwenger.remote.dto

/** A pilot of a motor race's pilots map, with the fields CoreUtils.toPilotModels reads. */
data class PilotDTO(
    val name: String = "",
    val completeName: String = "",
    val country: String = "",
    val team: String = "",
    val classification: Classification? = null,
    val abandonment: Abandonment? = null,
) {
    data class Classification(val car: Car? = null)

    data class Car(val time: String? = null, val position: String? = null)

    data class Abandonment(val lap: Int = 0, val type: Int = 0)
}
