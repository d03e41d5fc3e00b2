/*
 * Holds the AppComponent with a mutable context and configuration type. Both stay null until a
 * caller assigns them.
 */
package di;

import android.content.Context;

import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo;

public final class MyZoneConfigReader {
    public final AppComponent module;
    public Context context;
    public MyZoneConfigurationTypeBo configurationType;

    public MyZoneConfigReader(AppComponent appComponent) {
        this.module = appComponent;
    }
}
