/*
 * Declares Job as an empty marker interface with no members.
 */
package app.coroutines

interface Job
