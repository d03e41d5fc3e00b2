/*
 * Holds the AppComponent plus mutable text, values and context fields. The constructor leaves
 * these null for callers to assign.
 */
package di;

import android.content.Context;

import java.util.List;

public final class AppSettings {
    public final AppComponent module;
    public String text;
    public List<String> values;
    public Context context;

    public AppSettings(AppComponent appComponent) {
        this.module = appComponent;
    }
}
