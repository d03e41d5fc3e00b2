// Stand-in for the audience-measurement SDK's holder (not served): field a is the agent that
// TrackingSession builds (tracking.MeasurementAgent names this class).
package t1;

public final class a_2 {
    public s1.d a;
}
