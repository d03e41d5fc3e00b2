package injection

/** What the competition hub casts the application to: the provider of the screen component its repository is built from. */
typealias CompetitionComponentProvider = app.navigation4.LiveTypeProvider
