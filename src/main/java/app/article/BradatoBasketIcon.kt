package app.article

/** The icon of a basketball chronicle message; no value is named by the code yet. */
enum class BradatoBasketIcon
