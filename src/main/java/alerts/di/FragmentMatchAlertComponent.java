/*
 * Child of AlertsAppComponent holding mutable slots for a fragment, enabled flag, title, subtitle
 * and category id; each stays null until assigned.
 */
package alerts.di;

import es.braratra.alerts.ui.fragment.FragmentMatchAlertConfig;

public final class FragmentMatchAlertComponent {

    public final AlertsAppComponent appComponent;

    public FragmentMatchAlertConfig fragment;

    public Boolean enabled;

    public String title;
    public String subtitle;
    public String categoryId;

    public FragmentMatchAlertComponent(AlertsAppComponent appComponent) {
        this.appComponent = appComponent;
    }

}
