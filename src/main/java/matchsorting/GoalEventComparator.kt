package matchsorting

import matchmodel.GoalEvent

/** Orders goals by the minute of the match. */
class GoalEventComparator : Comparator<GoalEvent> {
    override fun compare(a: GoalEvent, b: GoalEvent): Int = a.minute.compareTo(b.minute)
}
