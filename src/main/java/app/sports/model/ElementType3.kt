/*
 * Defines a closed set of six item kinds that share a label, a source status and an integer
 * priority; the subclasses add no fields of their own.
 */
package app.sports.model

import app.util2.fromName

sealed class ElementType3(val label: String?,
                          val source: TennisStatus?,
                          val priority: Int) {
    class ItemKindA(label: String?, source: TennisStatus?, priority: Int) : ElementType3(label, source, priority)
    class ItemKindB(label: String?, source: TennisStatus?, priority: Int) : ElementType3(label, source, priority)
    class ItemKindC(label: String?, source: TennisStatus?, priority: Int) : ElementType3(label, source, priority)
    class ItemKindD(label: String?, source: TennisStatus?, priority: Int) : ElementType3(label, source, priority)
    class ItemKindE(label: String?, source: TennisStatus?, priority: Int) : ElementType3(label, source, priority)
    class ItemKindF(label: String?, source: TennisStatus?, priority: Int) : ElementType3(label, source, priority) {

        companion object {
            /**
             * Built once and shared by every caller; with no equals override anywhere in this
             * hierarchy, only this very object equals DEFAULT.
             */
            val DEFAULT = ItemKindF("", fromName(""), 12)
        }
    }
}
