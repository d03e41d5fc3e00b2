package motor

/** A session of a motor race weekend (practice, qualifying, race): name, image, link and kind. */
data class MotorTestsItem(
    val name: String,
    val image: String,
    val url: String,
    val type: String
)
