/*
 * One stored alert section, holding either a priorities list or an events list.
 */
package app.myzone.data2

sealed class ConfigurationSection {
    class PrioritiesSection(val priorities: List<PrioritiesDbo>): ConfigurationSection()
    class EventsSection(val events: List<EventDbo>): ConfigurationSection()
}
