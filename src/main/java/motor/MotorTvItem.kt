package motor

/** A channel that shows a motor race: its name, logo and link. */
data class MotorTvItem(
    val name: String,
    val image: String,
    val url: String
)
