package app.model5

/**
 * How much of an interest's news is notified. label is the value the alert settings carry;
 * alerting is false when nothing is notified.
 */
enum class Importance(val label: String, val alerting: Boolean) {
    ALL("High", true),
    IMPORTANT("Low", true),
    NO_NOTIFY("None", false),
    NONE("None", false)
}
