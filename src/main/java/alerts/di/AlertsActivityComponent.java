/*
 * Holds the app component it was created from, plus context and activity slots that callers fill
 * in after construction.
 */
package alerts.di;

import android.content.Context;

import es.braratra.alerts.ui.activity.AlertsActivity;

public final class AlertsActivityComponent {

    public final AlertsAppComponent appComponent;

    public Context context;

    public AlertsActivity activity;

    public AlertsActivityComponent(AlertsAppComponent appComponent) {
        this.appComponent = appComponent;
    }

}
