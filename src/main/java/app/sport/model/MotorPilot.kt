/*
 * Mutable pilot entry: name, complete name, country and team are required, while time, position
 * and abandonment default to null and, being var, can be set after construction.
 */
package app.sport.model

data class MotorPilot(var name: String, var completeName: String, var country: String,
                      var team: String, var time: String? = null, var pos: Int? = null,
                      var abandoment: Abandonment? = null) {
    override fun toString(): String =
        "MotorPilotBO(name=$name, completeName=$completeName, country=$country, team=$team, time=$time" +
            ", pos=$pos, abandoment=$abandoment)"
}
