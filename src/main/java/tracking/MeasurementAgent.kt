package tracking

/**
 * The audience-measurement agent that AppConfig keeps: the one TrackingSession builds and stores
 * in AppConfig.configStore.
 */
typealias MeasurementAgent = t1.a_2
