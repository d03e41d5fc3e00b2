/*
 * Marker interface with no methods; EMPTY is one shared anonymous instance.
 */
package core.callback;

public interface Callback {

	Callback EMPTY = new Callback() { };

}
