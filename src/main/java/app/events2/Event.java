package app.events2;

import base.ActivityProvider;

/**
 * Activity provider that can report whether it is currently active.
 */
public interface Event extends ActivityProvider {

    boolean isActive();
}
