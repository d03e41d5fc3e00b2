/*
 * Holds the AppComponent plus a mutable context, four texts and a Boolean flag. All of these start
 * null, so the flag can be null rather than false.
 */
package di;

import android.content.Context;

public final class UserSession {
    public final AppComponent module;
    public Context context;
    public String firstText;
    public Boolean flag;
    public String secondText;
    public String thirdText;
    public String fourthText;

    public UserSession(AppComponent appComponent) {
        this.module = appComponent;
    }
}
