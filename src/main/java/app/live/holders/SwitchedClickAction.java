/*
 * Kotlin no-argument callback whose behaviour is chosen by actionType, with target and data cast
 * to the types that type expects. Type 0 opens the visitor team of a TeamHeaderModel through the
 * TeamHeaderViewHolder's presenter. Any other type opens a NewsArticle's team through a navigator
 * built from a ClasificationView's listener. Every path returns Unit.INSTANCE.
 */
package app.live.holders;

import android.view.View;
import es.braratra.sdosproject.ui.widget.ClasificationView;

import app.classification.ClasificationScreen;
import app.di2.CapturedListener;
import app.model3.TeamHeaderModel;
import app.news.model.NewsArticle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedClickAction implements Function0 {
    // 0: visitor team click in a team header; otherwise a classification row click
    public final int actionType;
    public final Object target;
    public final Object data;

    public SwitchedClickAction(int actionType, Object target, Object data) {
        this.actionType = actionType;
        this.target = target;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0:
                ((TeamHeaderViewHolder) this.target).presenter.openTeam(((TeamHeaderModel) this.data).visitorTeamId);
                return Unit.INSTANCE;
            default:
                ClasificationView view = (ClasificationView) this.target;
                NewsArticle article = (NewsArticle) this.data;
                String teamId = article.teamId;
                // Nothing happens when the article has no teamId or the view has no listener.
                // Otherwise the listener must be a CapturedListener with a ClasificationScreen
                // owner and a View anchor, or the casts throw ClassCastException.
                if (teamId != null) {
                    ClasificationView.Listener listener = view.listener;
                    if (listener != null) {
                        CapturedListener capturedListener = (CapturedListener) listener;
                        ClasificationScreen screen = (ClasificationScreen) capturedListener.owner;
                        View anchor = (View) capturedListener.anchor;
                        screen.navigatorFactory.create(anchor.getContext()).openTeam(teamId);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
