package ads.view;

import android.os.Bundle;

/** Holds a bundle. */
public final class BundleHolder {

    /**
     * Public and mutable; null until something assigns it.
     */
    public Bundle bundle;

}
