/*
 * An ActivityProviderHandler specialised to Message values, declaring nothing of its own.
 */
package app.events2;

import base.ActivityProviderHandler;

public interface Dispatcher extends ActivityProviderHandler<Message> {
}
