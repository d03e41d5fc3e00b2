package app.placeholder

/**
 * Marker type with no members; PlaceholderImpl is the shared instance.
 */
interface Placeholder {
    // Nada que implementar
    object PlaceholderImpl: Placeholder
}
