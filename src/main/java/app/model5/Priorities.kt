/*
 * The alert groups' name for PrioritiesBo, used by AlertGroup's priorities list.
 */
package app.model5

typealias Priorities = PrioritiesBo
