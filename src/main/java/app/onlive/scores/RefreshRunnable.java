/*
 * Task posted by OnliveScoresPresenter's Handler; each run reloads the events with the refresh
 * flag fixed at construction, which leads the callbacks to schedule the next run.
 */
package app.onlive.scores;

public final class RefreshRunnable implements Runnable {
    public final OnliveScoresPresenter presenter;

    public final boolean refresh;

    public RefreshRunnable(OnliveScoresPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        presenter.loadEvents(refresh);
    }

}
