/*
 * Marker contract that only inherits base.ActivityProvider and adds no members.
 */
package galleries;

public interface NewsTypeListener extends base.ActivityProvider {
}
