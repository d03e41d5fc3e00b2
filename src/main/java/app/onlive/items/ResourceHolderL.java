/*
 * Keeps the given string resolver in a public final field, nothing more.
 */
package app.onlive.items;

import app.interop.StringResolver;

public final class ResourceHolderL {

    public final StringResolver resources;

    public ResourceHolderL(final StringResolver resources) {
        this.resources = resources;
    }
}
