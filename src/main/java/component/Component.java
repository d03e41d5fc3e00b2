/*
 * Holds an HttpModule and a CacheModule and acts as a DetailsSource. Each getDetailsSource call
 * returns a new ComponentHolder around this same instance.
 */
package component;

import cache.CacheModule;
import app.network6.HttpModule;

public final class Component implements DetailsSource {

    public final HttpModule httpModule;

    public final Component self = Component.this;

    public final CacheModule cacheModule;

    public Component(HttpModule httpModule, CacheModule cacheModule) {
        this.httpModule = httpModule;
        this.cacheModule = cacheModule;
    }

    @Override
    public final ComponentHolder getDetailsSource() {
        return new ComponentHolder(this.self);
    }
}
