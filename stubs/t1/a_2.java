// Stand-in for the audience-measurement SDK's holder of its agent (renamed in the shipped build; the
// app names it tracking.MeasurementAgent): a is the agent the app builds and sends impressions through.
package t1;

public class a_2 {
    public s1.d a;
}
