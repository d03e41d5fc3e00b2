/*
 * An ActivityProvider that also reports through isActive whether it is active.
 */
package app.events2;

import mvp.ActivityProvider;

public interface Event extends ActivityProvider {

    boolean isActive();
}
