// Stand-in for a row of the consent SDK's own preference screens (see Didomi.java). Only the SDK
// creates these rows, and the stand-in shows no such screen, so a click has nothing to change.
package io.didomi.sdk;

import android.view.View;

public class ConsentViewHolder {
    public static void onItemClick(ConsentViewHolder holder, ConsentItem item, View view) {
    }
}
