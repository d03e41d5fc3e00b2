/*
 * Parses a raw string row into a manual match object and gives display helpers: a label for a
 * period number, a per-period win comparison and a safe read of a list's first integer.
 */
package app.match2

import app.article.DetailManualMatchBO

/**
 * The row needs at least eight items, or this throws IndexOutOfBoundsException. Items 1 and 2 fall
 * back to 0 when they are not integers, and items 4 and 6 are split on "|" into mutable lists.
 */
fun parseMatch(row: List<String>): DetailManualMatchBO {
    return DetailManualMatchBO(
        row[0],
        row[1].toIntOrNull() ?: 0,
        row[2].toIntOrNull() ?: 0,
        row[3],
        row[4].split("|").toMutableList(),
        row[5],
        row[6].split("|").toMutableList(),
        row[7]
    )
}

/**
 * For example, 3 gives "2º CUARTO", while 7, 12 and -1 all fall to "FINISHED".
 */
fun periodName(period: Int): String {
    return when(period) {
        0 -> "PRE_MATCH"
        1 -> "1º CUARTO"
        2 -> "BREAK TIME"
        3 -> "2º CUARTO"
        4 -> "3º CUARTO"
        5 -> "4º CUARTO"
        6 -> ""
        8 -> "SUSPENDED"
        9 -> "POSTPONED"
        10 -> "1º EXTENSION"
        11 -> "2º EXTENSION"
        else -> "FINISHED"
    }
}

/**
 * With status 7, local [25,20,25] against visitor [20,25] gives local 2 period wins (the missing
 * visitor period counts as 0) against 1, so the result is true. Ties and other statuses give
 * false, and non-numeric scores throw NumberFormatException.
 */
fun compareSetScores(localScores: ArrayList<String>, visitorScores: ArrayList<String>, matchStatus: Int): Boolean {
    val local = localScores.map { it.toInt() }
    val visitor = visitorScores.map { it.toInt() }

    var localMatchPoints = 0
    var visitorMatchPoints = 0

    // Counts the periods won by each side, comparing the scores of the same period
    if (matchStatus == 7 || matchStatus == 8) {
        local.forEachIndexed { index, localScore ->
            if (localScore > visitor.getOrElse(index) { 0 }) {
                localMatchPoints += 1
            }
        }
        visitor.forEachIndexed { index, visitorScore ->
            if (visitorScore > local.getOrElse(index) { 0 }) {
                visitorMatchPoints += 1
            }
        }
    }

    return localMatchPoints > visitorMatchPoints
}

/**
 * Returns -1 for an empty list or a non-integer first item, so a real "-1" cannot be told apart
 * from these cases.
 */
fun List<String>.firstIntOrNegative(): Int {
    if (this.isEmpty()) {
        return -1
    }
    return this[0].toIntOrNull() ?: -1
}
