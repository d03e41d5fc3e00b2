/*
 * Holds a label over nested groups, where each inner list holds one group's strings.
 */
package app.sports.model

class StringGroupBo(val label: String, val groups: List<List<String>>)
