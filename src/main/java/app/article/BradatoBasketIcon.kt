package app.article

/** The icon of a basketball chronicle message: the panel's StatIcon. */
typealias BradatoBasketIcon = app.sports.model.StatIcon
