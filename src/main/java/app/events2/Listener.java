/*
 * An ActivityProviderHandler of Event values that can also be triggered directly by calling fire.
 */
package app.events2;

import base.ActivityProviderHandler;

public interface Listener extends ActivityProviderHandler<Event> {

	void fire();
}
