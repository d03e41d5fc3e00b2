package app.matches

import app.sports.model.PlayerDO

class ValueOrderComparator<T> : Comparator<Any> {

    // Entries without a substitution compare as null
    override fun compare(t1: Any?, t2: Any?): Int {
        // compareValues puts null first, so players without a substitution come before any minute.
        return compareValues((t1 as PlayerDO).substitution?.minute, (t2 as PlayerDO).substitution?.minute)
    }
}
