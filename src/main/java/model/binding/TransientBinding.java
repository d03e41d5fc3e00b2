/*
 * AbstractBinding variant whose only addition is a toString that prefixes the value from getType
 * with "{Transient} : ".
 */
package model.binding;

import types.ComparableEntry;

public final class TransientBinding extends AbstractBinding {

    public TransientBinding(ComparableEntry entry, Typed value) {
        super(entry, value);
    }

    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }

}
