package model

/** The entity kind under the name the content mapper gives it. */
typealias ElementKind = app.sports.model.ElementKind
