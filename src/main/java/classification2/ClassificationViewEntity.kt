/*
 * Groups team standings under a group number, with a mutable name that starts empty.
 */
package classification2

data class ClassificationViewEntity(
    val group: Int,
    val teams: List<ClassificationTeamViewEntity>,
    var groupName: String = ""
)
