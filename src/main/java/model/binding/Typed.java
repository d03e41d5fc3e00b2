/*
 * Anything that can report its type as a ComparableEntry through getType.
 */
package model.binding;

import types.ComparableEntry;

public interface Typed {

	ComparableEntry getType();

}
