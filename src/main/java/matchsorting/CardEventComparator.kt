package matchsorting

import matchmodel.CardEvent

/** Orders cards by the minute of the match. */
class CardEventComparator : Comparator<CardEvent> {
    override fun compare(a: CardEvent, b: CardEvent): Int = a.minute.compareTo(b.minute)
}
