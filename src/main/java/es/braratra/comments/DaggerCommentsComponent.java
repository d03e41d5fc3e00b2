/*
 * Builds the comments feature's object graph. A builder collects four parent dependencies (session
 * data, HTTP module, analytics tracker and outward navigator component) and produces a root
 * component, which hands out one builder per screen. Each screen builder gathers that screen's
 * inputs, such as ids, titles, the host activity and analytics data, then creates a screen
 * component whose inject method assembles use cases, navigators, analytics and view-model
 * factories and writes them into the screen. The root keeps one memoized Disqus web-service
 * instance shared by every screen it serves. Web services, preferences lookups, tracking sessions
 * and navigators are built again on each injection.
 */
package es.braratra.comments;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import analytics.AnalyticsTracker;

import pw.Retrofit;

import checks.Checks;

import app.di.data.RepositoryProvider;

import es.braratra.analytics.comments.CommentsAnalytics;
import es.braratra.analytics.comments.CommentsAnalyticsData;
import es.braratra.comments.data.ws.CommentsDisqusWebServices;
import es.braratra.comments.data.ws.CommentsWebServices;
import es.braratra.comments.domain.usecase.GetCommentRepliesUseCase;
import es.braratra.comments.domain.usecase.GetCommentsUseCase;
import es.braratra.comments.domain.usecase.PostCommentUseCase;
import es.braratra.comments.ui.commentdisqus.CommentsDisqusFragment;
import es.braratra.comments.ui.commentdisqus.CommentsDisqusFragment_CommentsSubComponent_MyModule_CommentsOutNavigator$comments_releaseFactory;
import es.braratra.comments.ui.commentdisqus.CommentsDisqusFragment_MembersInjector;
import es.braratra.comments.ui.commentlogin.CommentLoginActivity;
import es.braratra.comments.ui.commentlogin.CommentLoginActivity_MembersInjector;
import es.braratra.comments.ui.commentreplies.CommentRepliesActivity;
import es.braratra.comments.ui.commentreplies.CommentRepliesActivity_MembersInjector;
import es.braratra.comments.ui.commentreplies.CommentRepliesActivity_MyModule_ContextProvider$comments_releaseFactory;
import es.braratra.comments.ui.commentreplies.CommentRepliesActivity_MyModule_ViewModelProvider$comments_releaseFactory;
import es.braratra.comments.ui.commentreplies.CommentRepliesViewModel;
import es.braratra.comments.ui.commentslist.CommentsListActivity;
import es.braratra.comments.ui.commentslist.CommentsListActivity_CommentsListModule_CommentsOutNavigator$comments_releaseFactory;
import es.braratra.comments.ui.commentslist.CommentsListActivity_MembersInjector;
import es.braratra.comments.ui.commentslist.CommentsListViewModel;
import es.braratra.comments.ui.comunityrules.CommunityRulesActivity;
import es.braratra.comments.ui.comunityrules.CommunityRulesActivity_MembersInjector;
import es.braratra.comments.ui.navigator.CommentsInsideNavigator;
import es.braratra.comments.ui.navigator.CommentsOutNavigator;
import es.braratra.comments.ui.navigator.CommentsOutNavigatorComponent;
import es.braratra.comments.ui.newcomment.NewCommentActivity;
import es.braratra.comments.ui.newcomment.NewCommentActivity_MembersInjector;
import es.braratra.comments.ui.newcomment.NewCommentViewModel;

import java.util.Objects;

import app.network6.HttpModule;

import okhttp3.Interceptor;


import app.tracking.TrackingSession;

import app.share.KeyValueStore;
import dagger.internal.DoubleCheck;

/**
 * Holds no state, and its constructor is private, so builder() is the only way in.
 */
public final class DaggerCommentsComponent {
  private DaggerCommentsComponent() {
  }

  /**
   * Each call returns a fresh Builder, so two roots built from separate builders never share their
   * memoized Disqus service.
   */
  public static CommentsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Setters may be called in any order and more than once, and the last value wins. Each setter
   * rejects null immediately through Objects.requireNonNull, which throws NullPointerException.
   * Because a field starts as null, build can tell which of the four inputs was never supplied.
   */
  public static final class Builder implements CommentsComponent.Builder {
    private CommentsOutNavigatorComponent commentsOutNavigatorComponent;

    private HttpModule remoteComponent;

    private AnalyticsTracker analyticsTracker;

    private RepositoryProvider sessionDataComponent;

    private Builder() {
    }

    /**
     * The with overloads are told apart only by parameter type, so the argument's static type
     * decides which field is filled.
     */
    @Override
    public Builder with(RepositoryProvider sessionDataComponent) {
      this.sessionDataComponent = Objects.requireNonNull(sessionDataComponent);
      return this;
    }

    @Override
    public Builder with(CommentsOutNavigatorComponent commentsOutNavigatorComponent) {
      this.commentsOutNavigatorComponent = Objects.requireNonNull(commentsOutNavigatorComponent);
      return this;
    }

    @Override
    public Builder with(HttpModule remoteComponent) {
      this.remoteComponent = Objects.requireNonNull(remoteComponent);
      return this;
    }

    @Override
    public Builder with(AnalyticsTracker analyticsTracker) {
      this.analyticsTracker = Objects.requireNonNull(analyticsTracker);
      return this;
    }

    /**
     * Each of the four inputs goes through Checks.requireSet, keyed by its class, before anything
     * is constructed. Calling build twice returns two separate roots, each with its own Disqus
     * cache.
     */
    @Override
    public CommentsComponent build() {
      Checks.requireSet(RepositoryProvider.class, sessionDataComponent);
      Checks.requireSet(HttpModule.class, remoteComponent);
      Checks.requireSet(AnalyticsTracker.class, analyticsTracker);
      Checks.requireSet(CommentsOutNavigatorComponent.class, commentsOutNavigatorComponent);
      return new CommentsComponentImpl(commentsOutNavigatorComponent, sessionDataComponent, remoteComponent, analyticsTracker);
    }
  }

  /**
   * Root component that owns the four parent dependencies and the shared providers. Every screen
   * builder receives this instance and reads its fields directly, so the fields must be set before
   * any screen component is used.
   */
  public static final class CommentsComponentImpl implements CommentsComponent {
    /**
     * Passed to each screen builder as the parent link; it is the same object as this.
     */
    private final CommentsComponentImpl commentsComponentImpl = this;

    private final RepositoryProvider sessionDataComponent;

    private final CommentsOutNavigatorComponent commentsOutNavigatorComponent;

    private final HttpModule remoteComponent;

    private final AnalyticsTracker analyticsTracker;

    /**
     * Looks up the HTTP module's interceptor on each get, not when the provider is created.
     */
    private dagger.internal.Provider<Interceptor> interceptorProvider;

    /**
     * This provider is not memoized itself; it is reached only through the DoubleCheck wrapper
     * below.
     */
    private dagger.internal.Provider<Retrofit> provideDisqusRetrofitProvider;

    /**
     * Wrapped in DoubleCheck, so the first get builds the Disqus service once and every later get
     * returns that same instance, from any screen of this root.
     */
    private dagger.internal.Provider<CommentsDisqusWebServices> commentsDisqusWsProvider$comments_releaseProvider;

    /**
     * Fields are assigned before initialize runs, but initialize reads only its parameters, so
     * this order carries no hidden dependency.
     */
    private CommentsComponentImpl(CommentsOutNavigatorComponent commentsOutNavigatorComponentParam, RepositoryProvider sessionDataComponentParam, HttpModule remoteComponentParam, AnalyticsTracker analyticsTrackerParam) {
      this.remoteComponent = remoteComponentParam;
      this.sessionDataComponent = sessionDataComponentParam;
      this.commentsOutNavigatorComponent = commentsOutNavigatorComponentParam;
      this.analyticsTracker = analyticsTrackerParam;
      initialize(commentsOutNavigatorComponentParam, sessionDataComponentParam, remoteComponentParam, analyticsTrackerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommentsOutNavigatorComponent commentsOutNavigatorComponentParam,
        final RepositoryProvider sessionDataComponentParam, final HttpModule remoteComponentParam,
        final AnalyticsTracker analyticsTrackerParam) {
      // Order matters: each provider is made from the one created on the line above. The
      // interceptor provider must exist before the Retrofit factory, and that factory must exist
      // before the service factory. InterceptorProvider only stores the module here; the module is
      // asked for an interceptor later, inside get.
      this.interceptorProvider = new InterceptorProvider(remoteComponentParam);
      this.provideDisqusRetrofitProvider = CommentsModule_ProvideDisqusRetrofitFactory.create(interceptorProvider);
      this.commentsDisqusWsProvider$comments_releaseProvider = DoubleCheck.provider(CommentsModule_CommentsDisqusWsProvider$comments_releaseFactory.create(provideDisqusRetrofitProvider));
    }

    /**
     * Each call returns a new builder bound to this root, and the other screen-builder methods
     * below follow the same pattern. Builders are not reused, so per-screen inputs from one screen
     * cannot leak into another.
     */
    @Override
    public CommentsListActivity.CommentsListComponent.Builder commentsListActivityBuilder() {
      return new CommentsListComponentBuilder(commentsComponentImpl);
    }

    @Override
    public CommentsDisqusFragment.CommentsSubComponent.Builder disqusCommentsComponentBuilder() {
      return new CommentsSubComponentBuilder(commentsComponentImpl);
    }

    @Override
    public CommentLoginActivity.MyComponent.Builder commentLoginActivityActivityBuilder() {
      return new CLA_MyComponentBuilder(commentsComponentImpl);
    }

    @Override
    public CommentRepliesActivity.MyComponent.Builder commentRepliesActivityBuilder() {
      return new CRA_MyComponentBuilder(commentsComponentImpl);
    }

    @Override
    public NewCommentActivity.MyComponent.Builder newCommentActivityActivityBuilder() {
      return new NCA_MyComponentBuilder(commentsComponentImpl);
    }

    @Override
    public CommunityRulesActivity.MyComponent.Builder communityRulesActivityBuilder() {
      return new CRA2_MyComponentBuilder(commentsComponentImpl);
    }

    /**
     * Not cached. Each call asks the HTTP module for its client again, passes it to
     * Checks.requireProvided, and then hands it to the module's provider method. Every injection
     * that needs plain web services therefore gets them built from the client current at that
     * moment, unlike the single memoized Disqus service.
     */
    private CommentsWebServices commentsWebServices() {
      Retrofit client = remoteComponent.getClient();
      Checks.requireProvided(client);
      return CommentsModule_CommentsWebServicesProvider$comments_releaseFactory.commentsWebServicesProvider$comments_release(client);
    }

    /**
     * Adapts the HTTP module's interceptor getter into a provider. The result passes through
     * Checks.requireProvided on every get, so a module that returns null is reported at the point
     * of use.
     */
    public static final class InterceptorProvider implements dagger.internal.Provider<Interceptor> {
      private final HttpModule remoteComponent;

      public InterceptorProvider(HttpModule remoteComponent) {
        this.remoteComponent = remoteComponent;
      }

      @Override
      public Interceptor get() {
        Interceptor interceptor = remoteComponent.getInterceptor();
        Checks.requireProvided(interceptor);
        return interceptor;
      }
    }
  }

  /**
   * Collects the inputs for the comments-list screen. Subject and id are both Strings, so they use
   * separate methods, with(String) and withId(String). Swapping the two arguments still compiles
   * but feeds the wrong values to the view-model factory.
   */
  public static final class CommentsListComponentBuilder implements CommentsListActivity.CommentsListComponent.Builder {
    private final CommentsComponentImpl commentsComponentImpl;

    private String subject;

    private CommentsAnalyticsData analyticsData;

    private String withId;

    private AppCompatActivity activity;

    private CommentsListComponentBuilder(CommentsComponentImpl commentsComponentImpl) {
      this.commentsComponentImpl = commentsComponentImpl;
    }

    @Override
    public CommentsListComponentBuilder with(String subject) {
      this.subject = Objects.requireNonNull(subject);
      return this;
    }

    @Override
    public CommentsListComponentBuilder with(CommentsAnalyticsData analyticsData) {
      this.analyticsData = Objects.requireNonNull(analyticsData);
      return this;
    }

    @Override
    public CommentsListComponentBuilder withId(String withId) {
      this.withId = Objects.requireNonNull(withId);
      return this;
    }

    @Override
    public CommentsListComponentBuilder with(AppCompatActivity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    /**
     * All four inputs are required. The constructor takes them in a different order from the
     * checks (subject, analytics data, id, activity), so any edit must follow the parameter list,
     * not this list.
     */
    @Override
    public CommentsListActivity.CommentsListComponent build() {
      Checks.requireSet(AppCompatActivity.class, activity);
      Checks.requireSet(String.class, subject);
      Checks.requireSet(CommentsAnalyticsData.class, analyticsData);
      Checks.requireSet(String.class, withId);
      return new CommentsListComponentImpl(commentsComponentImpl, subject, analyticsData, withId, activity);
    }
  }

  /**
   * Collects the inputs for the Disqus comments fragment. It takes the host twice: as Activity,
   * which feeds the outward navigator, and as AppCompatActivity, which feeds the inside navigator.
   * Nothing here requires the two to be the same object.
   */
  public static final class CommentsSubComponentBuilder implements CommentsDisqusFragment.CommentsSubComponent.Builder {
    private final CommentsComponentImpl commentsComponentImpl;

    private Activity activity;

    private CommentsAnalyticsData withAnalyticsData;

    private String subject;

    private String withId;

    private AppCompatActivity appCompatActivity;

    private CommentsSubComponentBuilder(CommentsComponentImpl commentsComponentImpl) {
      this.commentsComponentImpl = commentsComponentImpl;
    }

    @Override
    public CommentsSubComponentBuilder with(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public CommentsSubComponentBuilder withAnalyticsData(CommentsAnalyticsData withAnalyticsData) {
      this.withAnalyticsData = Objects.requireNonNull(withAnalyticsData);
      return this;
    }

    @Override
    public CommentsSubComponentBuilder with(String subject) {
      this.subject = Objects.requireNonNull(subject);
      return this;
    }

    @Override
    public CommentsSubComponentBuilder withId(String withId) {
      this.withId = Objects.requireNonNull(withId);
      return this;
    }

    @Override
    public CommentsSubComponentBuilder with(AppCompatActivity appCompatActivity) {
      this.appCompatActivity = Objects.requireNonNull(appCompatActivity);
      return this;
    }

    @Override
    public CommentsDisqusFragment.CommentsSubComponent build() {
      Checks.requireSet(AppCompatActivity.class, appCompatActivity);
      Checks.requireSet(Activity.class, activity);
      Checks.requireSet(String.class, subject);
      Checks.requireSet(String.class, withId);
      Checks.requireSet(CommentsAnalyticsData.class, withAnalyticsData);
      // The constructor's argument order is activity, analytics data, subject, id,
      // appCompatActivity, which again differs from the check order above.
      return new CommentsSubComponentImpl(commentsComponentImpl, activity, withAnalyticsData, subject, withId, appCompatActivity);
    }
  }

  /**
   * The login screen needs only analytics data from its caller; the navigator factory and
   * preferences store come from the root.
   */
  public static final class CLA_MyComponentBuilder implements CommentLoginActivity.MyComponent.Builder {
    private final CommentsComponentImpl commentsComponentImpl;

    private CommentsAnalyticsData analyticsData;

    private CLA_MyComponentBuilder(CommentsComponentImpl commentsComponentImpl) {
      this.commentsComponentImpl = commentsComponentImpl;
    }

    @Override
    public CLA_MyComponentBuilder with(CommentsAnalyticsData analyticsData) {
      this.analyticsData = Objects.requireNonNull(analyticsData);
      return this;
    }

    @Override
    public CommentLoginActivity.MyComponent build() {
      Checks.requireSet(CommentsAnalyticsData.class, analyticsData);
      return new CLA_MyComponentImpl(commentsComponentImpl, analyticsData);
    }
  }

  /**
   * Collects the inputs for the new-comment screen: host activity, analytics data and an enabled
   * flag that is passed straight to the view-model factory.
   */
  public static final class NCA_MyComponentBuilder implements NewCommentActivity.MyComponent.Builder {
    private final CommentsComponentImpl commentsComponentImpl;

    private CommentsAnalyticsData analyticsData;

    private AppCompatActivity activity;

    /**
     * Boxed so that null can mean not yet set. The primitive setter autoboxes its argument, so
     * requireNonNull there never fails, and only build's check catches a missing call.
     */
    private Boolean enabled;

    private NCA_MyComponentBuilder(CommentsComponentImpl commentsComponentImpl) {
      this.commentsComponentImpl = commentsComponentImpl;
    }

    @Override
    public NCA_MyComponentBuilder with(AppCompatActivity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public NCA_MyComponentBuilder with(CommentsAnalyticsData analyticsData) {
      this.analyticsData = Objects.requireNonNull(analyticsData);
      return this;
    }

    @Override
    public NCA_MyComponentBuilder with(boolean enabled) {
      this.enabled = Objects.requireNonNull(enabled);
      return this;
    }

    @Override
    public NewCommentActivity.MyComponent build() {
      Checks.requireSet(AppCompatActivity.class, activity);
      Checks.requireSet(CommentsAnalyticsData.class, analyticsData);
      Checks.requireSet(Boolean.class, enabled);
      return new NCA_MyComponentImpl(commentsComponentImpl, activity, analyticsData, enabled);
    }
  }

  /**
   * The community-rules screen, like the login screen, needs only analytics data from its caller.
   */
  public static final class CRA2_MyComponentBuilder implements CommunityRulesActivity.MyComponent.Builder {
    private final CommentsComponentImpl commentsComponentImpl;

    private CommentsAnalyticsData analyticsData;

    private CRA2_MyComponentBuilder(CommentsComponentImpl commentsComponentImpl) {
      this.commentsComponentImpl = commentsComponentImpl;
    }

    @Override
    public CRA2_MyComponentBuilder with(CommentsAnalyticsData analyticsData) {
      this.analyticsData = Objects.requireNonNull(analyticsData);
      return this;
    }

    @Override
    public CommunityRulesActivity.MyComponent build() {
      Checks.requireSet(CommentsAnalyticsData.class, analyticsData);
      return new CRA2_MyComponentImpl(commentsComponentImpl, analyticsData);
    }
  }

  /**
   * Collects the inputs for the replies screen. The activity is typed as CommentRepliesActivity
   * itself, because the replies component derives both its AppCompatActivity and its view model
   * from that concrete activity.
   */
  public static final class CRA_MyComponentBuilder implements CommentRepliesActivity.MyComponent.Builder {
    private final CommentsComponentImpl commentsComponentImpl;

    private CommentRepliesActivity activity;

    private CommentsAnalyticsData analyticsData;

    private String withNewsId;

    private String withNewsTitle;

    private String withFromMsg;

    private CRA_MyComponentBuilder(CommentsComponentImpl commentsComponentImpl) {
      this.commentsComponentImpl = commentsComponentImpl;
    }

    @Override
    public CRA_MyComponentBuilder with(CommentRepliesActivity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public CRA_MyComponentBuilder with(CommentsAnalyticsData analyticsData) {
      this.analyticsData = Objects.requireNonNull(analyticsData);
      return this;
    }

    @Override
    public CRA_MyComponentBuilder withNewsId(String withNewsId) {
      this.withNewsId = Objects.requireNonNull(withNewsId);
      return this;
    }

    @Override
    public CRA_MyComponentBuilder withNewsTitle(String withNewsTitle) {
      this.withNewsTitle = Objects.requireNonNull(withNewsTitle);
      return this;
    }

    @Override
    public CRA_MyComponentBuilder withFromMsg(String withFromMsg) {
      this.withFromMsg = Objects.requireNonNull(withFromMsg);
      return this;
    }

    /**
     * All five inputs are required. The three Strings (news id, news title and from-message) are
     * passed on in that order and reach the view-model factory unchanged.
     */
    @Override
    public CommentRepliesActivity.MyComponent build() {
      Checks.requireSet(CommentRepliesActivity.class, activity);
      Checks.requireSet(CommentsAnalyticsData.class, analyticsData);
      Checks.requireSet(String.class, withNewsId);
      Checks.requireSet(String.class, withNewsTitle);
      Checks.requireSet(String.class, withFromMsg);
      return new CRA_MyComponentImpl(commentsComponentImpl, activity, analyticsData, withNewsId, withNewsTitle, withFromMsg);
    }
  }

  /**
   * Per-fragment component. It stores the fragment's inputs and reads the root's session data,
   * navigator component, tracker and Disqus provider whenever inject runs. Nothing is cached here,
   * so each inject builds a new factory graph.
   */
  public static final class CommentsSubComponentImpl implements CommentsDisqusFragment.CommentsSubComponent {
    private final CommentsSubComponentImpl commentsSubComponentImpl = this;

    private final CommentsComponentImpl commentsComponentImpl;

    private final Activity activity;

    private final String subject;

    private final String withId;

    private final AppCompatActivity appCompatActivity;

    private final CommentsAnalyticsData withAnalyticsData;

    private CommentsSubComponentImpl(CommentsComponentImpl commentsComponentImpl,
        Activity activityParam, CommentsAnalyticsData withAnalyticsDataParam, String subjectParam,
        String withIdParam, AppCompatActivity appCompatActivityParam) {
      this.commentsComponentImpl = commentsComponentImpl;
      this.activity = activityParam;
      this.appCompatActivity = appCompatActivityParam;
      this.subject = subjectParam;
      this.withId = withIdParam;
      this.withAnalyticsData = withAnalyticsDataParam;

    }

    /**
     * Builds the use case first, then the preferences store, then both navigators and analytics as
     * constructor arguments. Subject and id go to the factory in that order, with the root's
     * tracker next to the CommentsAnalytics wrapper.
     */
    private CommentsListViewModel.Factory commentsListViewModelFactory() {
      GetCommentsUseCase commentsUseCase = getCommentsUseCase();
      KeyValueStore preferencesRepository = commentsComponentImpl.sessionDataComponent.getPreferencesRepository();
      Checks.requireProvided(preferencesRepository);
      return new CommentsListViewModel.Factory(commentsUseCase, preferencesRepository, commentsOutNavigator(), commentsInsideNavigator(), subject, withId, commentsComponentImpl.analyticsTracker, commentsAnalytics());
    }

    /**
     * Pairs a new tracking session with this fragment's analytics data; a new pair is made on each
     * call.
     */
    private CommentsAnalytics commentsAnalytics() {
      return new CommentsAnalytics(analytics(), withAnalyticsData);
    }

    /**
     * Reads the preferences store again. It passes the store directly, and also the result of
     * a_2.createSession on that store, into a new TrackingSession. Unlike the other lookups, this
     * one is not passed through Checks.requireProvided.
     */
    private TrackingSession analytics() {
      KeyValueStore preferencesRepository = commentsComponentImpl.sessionDataComponent.getPreferencesRepository();
      return new TrackingSession(preferencesRepository, androidx.compose.runtime.a_2.createSession(preferencesRepository));
    }

    /**
     * Combines plain web services, built anew, with the root's shared Disqus service. The first
     * call into any screen of this root is what triggers building the Disqus service.
     */
    private GetCommentsUseCase getCommentsUseCase() {
      return new GetCommentsUseCase(commentsComponentImpl.commentsWebServices(), commentsComponentImpl.commentsDisqusWsProvider$comments_releaseProvider.get());
    }

    /**
     * The outward navigator component supplies a factory, not a navigator. The module method
     * combines it with the plain Activity input to produce the navigator.
     */
    private CommentsOutNavigator commentsOutNavigator() {
      CommentsOutNavigator.Factory factory = commentsComponentImpl.commentsOutNavigatorComponent.commentsNavigatorFactory();
      Checks.requireProvided(factory);
      return CommentsDisqusFragment_CommentsSubComponent_MyModule_CommentsOutNavigator$comments_releaseFactory.commentsOutNavigator$comments_release(activity, factory);
    }

    /**
     * Built from the AppCompatActivity input, not the Activity input used for the outward
     * navigator.
     */
    private CommentsInsideNavigator commentsInsideNavigator() {
      return new CommentsInsideNavigator(appCompatActivity);
    }

    /**
     * The view-model factory is injected before the session data. One injection looks up the
     * preferences store three times: in the factory method, in analytics() and here.
     */
    private CommentsDisqusFragment injectCommentsDisqusFragment(
        CommentsDisqusFragment instance) {
      CommentsDisqusFragment_MembersInjector.injectFactory(instance, commentsListViewModelFactory());
      KeyValueStore preferencesRepository = commentsComponentImpl.sessionDataComponent.getPreferencesRepository();
      Checks.requireProvided(preferencesRepository);
      CommentsDisqusFragment_MembersInjector.injectSessionData(instance, preferencesRepository);
      return instance;
    }

    /**
     * Each call rebuilds the whole factory graph, so injecting the same fragment twice replaces
     * its factory with a new one.
     */
    @Override
    public void inject(CommentsDisqusFragment commentsFragment) {
      injectCommentsDisqusFragment(commentsFragment);
    }
  }

  /**
   * Per-activity component for the comments list. It builds the same factory graph as the fragment
   * component, but one AppCompatActivity serves both navigators, and only the factory is injected,
   * with no session data.
   */
  public static final class CommentsListComponentImpl implements CommentsListActivity.CommentsListComponent {
    private final CommentsListComponentImpl commentsListComponentImpl = this;

    private final CommentsComponentImpl commentsComponentImpl;

    private final String subject;

    private final String withId;

    private final AppCompatActivity activity;

    private final CommentsAnalyticsData analyticsData;

    private CommentsListComponentImpl(CommentsComponentImpl commentsComponentImpl,
        String subjectParam, CommentsAnalyticsData analyticsDataParam, String withIdParam,
        AppCompatActivity activityParam) {
      this.commentsComponentImpl = commentsComponentImpl;
      this.activity = activityParam;
      this.subject = subjectParam;
      this.withId = withIdParam;
      this.analyticsData = analyticsDataParam;

    }

    /**
     * Same assembly order as the fragment version: use case, preferences store, then navigators
     * and analytics while the constructor arguments are evaluated.
     */
    private CommentsListViewModel.Factory commentsListViewModelFactory() {
      GetCommentsUseCase commentsUseCase = getCommentsUseCase();
      KeyValueStore preferencesRepository = commentsComponentImpl.sessionDataComponent.getPreferencesRepository();
      Checks.requireProvided(preferencesRepository);
      return new CommentsListViewModel.Factory(commentsUseCase, preferencesRepository, commentsOutNavigator(), commentsInsideNavigator(), subject, withId, commentsComponentImpl.analyticsTracker, commentsAnalytics());
    }

    private CommentsAnalytics commentsAnalytics() {
      return new CommentsAnalytics(analytics(), analyticsData);
    }

    /**
     * Builds a new TrackingSession on each call, from a fresh preferences lookup.
     */
    private TrackingSession analytics() {
      KeyValueStore preferencesRepository = commentsComponentImpl.sessionDataComponent.getPreferencesRepository();
      return new TrackingSession(preferencesRepository, androidx.compose.runtime.a_2.createSession(preferencesRepository));
    }

    private GetCommentsUseCase getCommentsUseCase() {
      return new GetCommentsUseCase(commentsComponentImpl.commentsWebServices(), commentsComponentImpl.commentsDisqusWsProvider$comments_releaseProvider.get());
    }

    /**
     * The same AppCompatActivity is given to the outward navigator here and to the inside
     * navigator below.
     */
    private CommentsOutNavigator commentsOutNavigator() {
      CommentsOutNavigator.Factory factory = commentsComponentImpl.commentsOutNavigatorComponent.commentsNavigatorFactory();
      Checks.requireProvided(factory);
      return CommentsListActivity_CommentsListModule_CommentsOutNavigator$comments_releaseFactory.commentsOutNavigator$comments_release(activity, factory);
    }

    private CommentsInsideNavigator commentsInsideNavigator() {
      return new CommentsInsideNavigator(activity);
    }

    /**
     * Only the view-model factory is set; the activity gets the preferences store through that
     * factory.
     */
    private CommentsListActivity injectCommentsListActivity(CommentsListActivity instance) {
      CommentsListActivity_MembersInjector.injectFactory(instance, commentsListViewModelFactory());
      return instance;
    }

    @Override
    public void inject(CommentsListActivity activity) {
      injectCommentsListActivity(activity);
    }
  }

  /**
   * Per-activity component for the login screen. It injects collaborators directly rather than
   * through a view-model factory.
   */
  public static final class CLA_MyComponentImpl implements CommentLoginActivity.MyComponent {
    private final CLA_MyComponentImpl cLA_MyComponentImpl = this;

    private final CommentsComponentImpl commentsComponentImpl;

    private final CommentsAnalyticsData analyticsData;

    private CLA_MyComponentImpl(CommentsComponentImpl commentsComponentImpl,
        CommentsAnalyticsData analyticsDataParam) {
      this.commentsComponentImpl = commentsComponentImpl;
      this.analyticsData = analyticsDataParam;

    }

    /**
     * Injects the outward navigator factory itself, not a built navigator, so the activity builds
     * its own navigator. Then it injects analytics and the session data, each built or looked up
     * during this call.
     */
    private CommentLoginActivity injectCommentLoginActivity(CommentLoginActivity instance) {
      CommentsOutNavigator.Factory factory = commentsComponentImpl.commentsOutNavigatorComponent.commentsNavigatorFactory();
      Checks.requireProvided(factory);
      CommentLoginActivity_MembersInjector.injectNavigator(instance, factory);
      CommentLoginActivity_MembersInjector.injectCommentsAnalytics(instance, commentsAnalytics());
      KeyValueStore preferencesRepository = commentsComponentImpl.sessionDataComponent.getPreferencesRepository();
      Checks.requireProvided(preferencesRepository);
      CommentLoginActivity_MembersInjector.injectSessionData(instance, preferencesRepository);
      return instance;
    }

    /**
     * Same tracking-session recipe as the other components; each call returns a new session.
     */
    private TrackingSession analytics() {
      KeyValueStore preferencesRepository = commentsComponentImpl.sessionDataComponent.getPreferencesRepository();
      return new TrackingSession(preferencesRepository, androidx.compose.runtime.a_2.createSession(preferencesRepository));
    }

    private CommentsAnalytics commentsAnalytics() {
      return new CommentsAnalytics(analytics(), analyticsData);
    }

    @Override
    public void inject(CommentLoginActivity commentLoginActivity) {
      injectCommentLoginActivity(commentLoginActivity);
    }
  }

  /**
   * Per-activity component for posting a comment. Its factory uses only the inside navigator;
   * there is no outward navigator here.
   */
  public static final class NCA_MyComponentImpl implements NewCommentActivity.MyComponent {
    private final NCA_MyComponentImpl nCA_MyComponentImpl = this;

    private final CommentsComponentImpl commentsComponentImpl;

    private final AppCompatActivity activity;

    private final CommentsAnalyticsData analyticsData;

    private final Boolean enabled;

    private NCA_MyComponentImpl(CommentsComponentImpl commentsComponentImpl,
        AppCompatActivity activityParam, CommentsAnalyticsData analyticsDataParam,
        Boolean enabledParam) {
      this.commentsComponentImpl = commentsComponentImpl;
      this.activity = activityParam;
      this.analyticsData = analyticsDataParam;
      this.enabled = enabledParam;

    }

    /**
     * The boxed enabled flag is passed to the factory, which may unbox it. build has already
     * rejected an unset flag, so it is never null here.
     */
    private NewCommentViewModel.Factory newCommentViewModelFactory() {
      PostCommentUseCase useCase = postCommentUseCase();
      KeyValueStore preferencesRepository = commentsComponentImpl.sessionDataComponent.getPreferencesRepository();
      Checks.requireProvided(preferencesRepository);
      return new NewCommentViewModel.Factory(useCase, preferencesRepository, commentsInsideNavigator(), commentsAnalytics(), enabled);
    }

    /**
     * Built from the host activity given to the builder.
     */
    private CommentsInsideNavigator commentsInsideNavigator() {
      return new CommentsInsideNavigator(activity);
    }

    private CommentsAnalytics commentsAnalytics() {
      return new CommentsAnalytics(analytics(), analyticsData);
    }

    private TrackingSession analytics() {
      KeyValueStore preferencesRepository = commentsComponentImpl.sessionDataComponent.getPreferencesRepository();
      return new TrackingSession(preferencesRepository, androidx.compose.runtime.a_2.createSession(preferencesRepository));
    }

    /**
     * Posting uses both plain web services and the root's shared Disqus service, like fetching the
     * list does.
     */
    private PostCommentUseCase postCommentUseCase() {
      return new PostCommentUseCase(commentsComponentImpl.commentsWebServices(), commentsComponentImpl.commentsDisqusWsProvider$comments_releaseProvider.get());
    }

    /**
     * Each inject creates a new factory and a new posting use case.
     */
    private NewCommentActivity injectNewCommentActivity(NewCommentActivity instance) {
      NewCommentActivity_MembersInjector.injectFactory(instance, newCommentViewModelFactory());
      return instance;
    }

    @Override
    public void inject(NewCommentActivity newCommentActivity) {
      injectNewCommentActivity(newCommentActivity);
    }
  }

  /**
   * Per-activity component for the community-rules screen. Its only injected value is a
   * CommentsAnalytics built from the caller's analytics data.
   */
  public static final class CRA2_MyComponentImpl implements CommunityRulesActivity.MyComponent {
    private final CRA2_MyComponentImpl cRA2_MyComponentImpl = this;

    private final CommentsComponentImpl commentsComponentImpl;

    private final CommentsAnalyticsData analyticsData;

    private CRA2_MyComponentImpl(CommentsComponentImpl commentsComponentImpl,
        CommentsAnalyticsData analyticsDataParam) {
      this.commentsComponentImpl = commentsComponentImpl;
      this.analyticsData = analyticsDataParam;

    }

    /**
     * Builds a new CommentsAnalytics, and with it a new TrackingSession, on every call.
     */
    private CommunityRulesActivity injectCommunityRulesActivity(CommunityRulesActivity instance) {
      CommunityRulesActivity_MembersInjector.injectAnalytics(instance, commentsAnalytics());
      return instance;
    }

    private CommentsAnalytics commentsAnalytics() {
      return new CommentsAnalytics(analytics(), analyticsData);
    }

    private TrackingSession analytics() {
      KeyValueStore preferencesRepository = commentsComponentImpl.sessionDataComponent.getPreferencesRepository();
      return new TrackingSession(preferencesRepository, androidx.compose.runtime.a_2.createSession(preferencesRepository));
    }

    @Override
    public void inject(CommunityRulesActivity communityRulesActivity) {
      injectCommunityRulesActivity(communityRulesActivity);
    }
  }

  /**
   * Per-activity component for comment replies. Unlike the other screens, it injects a ready view
   * model instead of a factory.
   */
  public static final class CRA_MyComponentImpl implements CommentRepliesActivity.MyComponent {
    private final CRA_MyComponentImpl cRA_MyComponentImpl = this;

    private final CommentsComponentImpl commentsComponentImpl;

    private final CommentRepliesActivity activity;

    private final String withNewsId;

    private final String withNewsTitle;

    private final String withFromMsg;

    private final CommentsAnalyticsData analyticsData;

    private CRA_MyComponentImpl(CommentsComponentImpl commentsComponentImpl,
        CommentRepliesActivity activityParam, CommentsAnalyticsData analyticsDataParam,
        String withNewsIdParam, String withNewsTitleParam, String withFromMsgParam) {
      this.commentsComponentImpl = commentsComponentImpl;
      this.activity = activityParam;
      this.withNewsId = withNewsIdParam;
      this.withNewsTitle = withNewsTitleParam;
      this.withFromMsg = withFromMsgParam;
      this.analyticsData = analyticsDataParam;

    }

    /**
     * The module method receives the activity and a newly built factory and returns the view
     * model. How it is kept across configuration changes depends on that method.
     */
    private CommentRepliesViewModel commentRepliesViewModel() {
      return CommentRepliesActivity_MyModule_ViewModelProvider$comments_releaseFactory.viewModelProvider$comments_release(activity, commentRepliesViewModelFactory());
    }

    /**
     * The three news Strings come first, then the use case, navigator, preferences store and
     * analytics. The use case and navigator are built before the preferences lookup.
     */
    private CommentRepliesViewModel.Factory commentRepliesViewModelFactory() {
      GetCommentRepliesUseCase commentRepliesUseCase = getCommentRepliesUseCase();
      CommentsInsideNavigator navigator = commentsInsideNavigator();
      KeyValueStore preferencesRepository = commentsComponentImpl.sessionDataComponent.getPreferencesRepository();
      Checks.requireProvided(preferencesRepository);
      return new CommentRepliesViewModel.Factory(withNewsId, withNewsTitle, withFromMsg, commentRepliesUseCase, navigator, preferencesRepository, commentsAnalytics());
    }

    /**
     * Replies use only plain web services and never touch the shared Disqus service. So this
     * screen alone does not trigger the memoized Disqus build.
     */
    private GetCommentRepliesUseCase getCommentRepliesUseCase() {
      return new GetCommentRepliesUseCase(commentsComponentImpl.commentsWebServices());
    }

    /**
     * The AppCompatActivity is derived from the replies activity through the module's context
     * provider on each call.
     */
    private CommentsInsideNavigator commentsInsideNavigator() {
      return new CommentsInsideNavigator(appCompatActivity());
    }

    /**
     * Not stored. Every call goes back through the module method with the same activity.
     */
    private AppCompatActivity appCompatActivity() {
      return CommentRepliesActivity_MyModule_ContextProvider$comments_releaseFactory.contextProvider$comments_release(activity);
    }

    private CommentsAnalytics commentsAnalytics() {
      return new CommentsAnalytics(analytics(), analyticsData);
    }

    /**
     * Same tracking-session recipe as the other components: a fresh preferences lookup and a new
     * session on each call.
     */
    private TrackingSession analytics() {
      KeyValueStore preferencesRepository = commentsComponentImpl.sessionDataComponent.getPreferencesRepository();
      return new TrackingSession(preferencesRepository, androidx.compose.runtime.a_2.createSession(preferencesRepository));
    }

    /**
     * Sets only the view model; the navigator, analytics and preferences reach the activity
     * through it.
     */
    private CommentRepliesActivity injectCommentRepliesActivity(CommentRepliesActivity instance) {
      CommentRepliesActivity_MembersInjector.injectViewModel(instance, commentRepliesViewModel());
      return instance;
    }

    @Override
    public void inject(CommentRepliesActivity activity) {
      injectCommentRepliesActivity(activity);
    }
  }
}
