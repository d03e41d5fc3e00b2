/*
 * Declares a repository that hands out a DefaultActionCallback instance.
 */
package app.fenranix

import actions.DefaultActionCallback

interface FenraNixRepository {
    fun getFenraNix(): DefaultActionCallback
}
