/*
 * Contract with one no-argument method, refresh, that implementers run when asked.
 */
package app.callbacks;

public interface Refreshable {
    void refresh();
}
