/*
 * Wraps a list of motor calendar entries into one immutable value.
 */
package motor

data class GeneralCalendarMotorBO (
    val motorCalendarsBo: List<MotorCalendarBO>
)
