/*
 * Adds no methods of its own beyond those ActivityProvider declares.
 */
package newsfeed;

import mvp.ActivityProvider;

public interface NewsTabView extends ActivityProvider{
}
