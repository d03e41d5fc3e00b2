package domain

/** The video under the name the detail mappers give it. */
typealias Video = app.sports.model.Video
