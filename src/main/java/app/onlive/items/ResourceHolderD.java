/*
 * Keeps the given string resolver in a public final field, nothing more.
 */
package app.onlive.items;

import app.interop.StringResolver;

public final class ResourceHolderD {

    public final StringResolver resources;

    public ResourceHolderD(final StringResolver resources) {
        this.resources = resources;
    }
}
