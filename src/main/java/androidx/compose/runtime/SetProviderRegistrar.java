/*
 * Creates a SetImpl from the context's SetType set and a lazily created shared Singleton. It also
 * offers small static helpers for string building, map copying and store lookup.
 */
package androidx.compose.runtime;

import components.Component;
import components.ComponentContext;

import events.Callbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import registry.SetImpl;
import registry.SetType;
import registry.Singleton;

import app.social.Scope;

import app.share.KeyValueStore;

public final class SetProviderRegistrar implements Callbacks.Callback, Component {
    public SetProviderRegistrar(Scope.ScopeListener scopeListener, boolean flag) {
    }

    /**
     * The type argument is the runtime class of a new empty ArrayList, that is
     * java.util.ArrayList.
     */
    public static Object lookupClassValue(KeyValueStore keyValueStore, String key) {
        return keyValueStore.getObject(new ArrayList().getClass(), key);
    }

    public static String joinStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static StringBuilder buildPrefixedString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Copying first means later changes to the argument do not show through; puts on the result
     * throw UnsupportedOperationException.
     */
    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    @Override
    public Object create(ComponentContext componentContext) {
        Set set = componentContext.getSet(SetType.class);
        Singleton singleton = Singleton.instance;
        // Checks once without the lock and again inside it, so two threads that both saw null do
        // not each create a Singleton; only the first thread to take the lock assigns it.
        if (singleton == null) {
            synchronized (Singleton.class) {
                singleton = Singleton.instance;
                if (singleton == null) {
                    singleton = new Singleton();
                    Singleton.instance = singleton;
                }
            }
        }
        return new SetImpl(set, singleton);
    }

    @Override
    public void invoke(Object obj) {
        ((Scope) obj).getClass();
    }

    public SetProviderRegistrar() {
    }
}
