package comparison

/** A comparison that is run to its end by [complete]. */
interface EqualityComparator {
    fun complete()
}
