package app.detail

/** Why a pilot left a race, as the motor results mark it. */
enum class NewsMotorAbandonmentCase { DISQUALIFIED, ABANDONMENT, FAULT, ACCIDENT, TRACK_DEPARTURE, NOT_OUT, UNKNOWN }
