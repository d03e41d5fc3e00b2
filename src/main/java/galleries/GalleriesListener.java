/*
 * Extends the base presenter with NewsTypeListener as its type argument and adds no members.
 */
package galleries;

public interface GalleriesListener extends base.BasePresenter<NewsTypeListener> {
}
