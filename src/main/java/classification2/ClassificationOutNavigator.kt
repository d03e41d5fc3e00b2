package classification2

/** Where the classification leads: a link, and a tapped team's dashboard (by its public id). */
interface ClassificationOutNavigator {
    fun navigateTo(link: String)

    fun openTeam(publicId: String) = navigateTo(publicId)
}
