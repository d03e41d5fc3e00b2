/*
 * Holds one StringResolver, set at construction in a public final field.
 */
package app.news;

import app.interop.StringResolver;

public final class SourceHolder {
    public final StringResolver source;

    public SourceHolder(StringResolver source) {
        this.source = source;
    }
}
