package motor

/** The band a motor calendar item is shown in: the next grand prix's summary, or a plain light band. */
enum class MotorBand {
    SUMMARY_MOTOR_CALENDAR_NEXTGRANDPRIX,
    LIGHT_HAT_BAND
}
