/*
 * Three flags saying whether circuit, qualifier and race data are present.
 */
package motor

data class OnliveInfoMotorBO(
    val hasCircuit: Boolean,
    val hasQualifier: Boolean,
    val hasRace: Boolean
)
