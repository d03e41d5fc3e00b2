/*
 * An ActivityProvider with no members of its own; Dispatcher handles this type.
 */
package app.events2;

import mvp.ActivityProvider;

public interface Message extends ActivityProvider {
}
