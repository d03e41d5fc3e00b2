/*
 * Wraps one MyZoneComponent in a final field and adds no behaviour.
 */
package app.alerts;

public final class MyZoneFactory {

    public final MyZoneComponent component;

    public MyZoneFactory(MyZoneComponent myZoneComponent) {
        this.component = myZoneComponent;
    }
}
