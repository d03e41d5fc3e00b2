/*
 * Holds one shared, lazily created instance that carries a Context field; getInstance builds it on
 * the first call and returns that same object afterwards.
 */
package ads.omid;

import android.content.Context;

public final class OmidInitializer {

    public static OmidInitializer instance;

    public Context context;

    public static OmidInitializer getInstance() {
        if (instance == null) {
            instance = new OmidInitializer();
        }

        return instance;
    }
}
