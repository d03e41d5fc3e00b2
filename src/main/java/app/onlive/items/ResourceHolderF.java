/*
 * Keeps the given string resolver in a public final field, nothing more.
 */
package app.onlive.items;

import app.interop.StringResolver;

public final class ResourceHolderF {

    public final StringResolver resources;

    public ResourceHolderF(final StringResolver resources) {
        this.resources = resources;
    }
}
