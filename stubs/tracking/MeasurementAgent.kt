// The audience-measurement SDK's agent holder under the name the app's config gives it (see t1/a_2.java).
package tracking

typealias MeasurementAgent = t1.a_2
