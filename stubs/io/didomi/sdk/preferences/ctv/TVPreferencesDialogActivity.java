// Stand-in for the consent SDK's TV preferences screen (see io/didomi/sdk/Didomi.java). Only the SDK
// starts it, and the stand-in shows no preferences, so its click handlers have nothing to do.
package io.didomi.sdk.preferences.ctv;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class TVPreferencesDialogActivity extends AppCompatActivity {
    public static void r(TVPreferencesDialogActivity activity) {
    }

    public static void t(TVPreferencesDialogActivity activity, View view) {
    }

    public static void A(TVPreferencesDialogActivity activity, View view) {
    }

    public static void B(TVPreferencesDialogActivity activity, View view) {
    }
}
