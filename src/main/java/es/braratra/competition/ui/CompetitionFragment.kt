/*
 * Shows a competition screen that loads a championship by the ID passed in its arguments and hosts
 * news in a child fragment container. onCreate assembles the repository factory, navigator and two
 * use cases into the view model factory, which the lazy viewModel needs before its first access.
 * onCreateView binds the layout views into binding. onViewCreated then wires back handling,
 * toolbar navigation and two LiveData observers before starting the load on the IO dispatcher.
 * handleBack either unwinds one child fragment or leaves the screen.
 */
package es.braratra.competition.ui

import es.braratra.comments.ui.commentlogin.CommentLoginClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import es.eltavia.prisacom.`as`.R
import competition.ui.handlers.BackPressedHandler
import competition.ui.handlers.CompetitionStateRenderer
import competition.ui.handlers.NewsVisibilityHandler
import app.navigation4.ChampionshipRepositoryFactory
import injection.CompetitionComponentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation6.ChampionshipNavigator
import network.RetrofitBuilder
import screenbinding.CompetitionBinding
import app.usecase.ChampionshipUseCase
import app.usecase.CompetitionUseCase
import competition.viewmodel.CompetitionViewModel
import dagger.internal.Preconditions

class CompetitionFragment : Fragment() {

    companion object
    {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Assigned only in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CompetitionBinding
    lateinit var viewmodelFactory: CompetitionViewModel.Factory
    /**
     * The lambda reads viewmodelFactory only on first access, so viewModel must not be touched
     * before onCreate has assigned the factory.
     */
    private val viewModel by viewModels<CompetitionViewModel> { viewmodelFactory }

    private var competitionId: String? = null

    /**
     * With child fragments on the back stack, one pop also clears the screen title, hides the news
     * container and posts an empty string to newsTagLiveData. postValue delivers later on the main
     * thread, not immediately. With no child entries left, the nav controller moves up out of this
     * screen.
     */
    fun handleBack() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            binding.tvCompetitionScreenTitle.text = ""
            binding.flNewsContainer.visibility = View.GONE
            viewModel.newsTagLiveData.postValue("")
        } else {

            Navigation.findNavController(requireView()).navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application must implement CompetitionComponentProvider, and any other application
        // class makes this cast throw.
        val type = (requireActivity().application as CompetitionComponentProvider).getLiveType().getElementType()
        val activity = requireActivity()
        val dependencies = type.owner
        val repositoryFactory = ChampionshipRepositoryFactory(dependencies, RetrofitBuilder(), activity)
        // Fails when the parent component provides no instance
        Preconditions.checkNotNullFromComponent(dependencies.repository.getActionSource())
        val router = ChampionshipNavigator(activity)
        // Each use case is given the result of its own createRepository() call rather than a
        // shared one.
        val championshipUseCase = ChampionshipUseCase(repositoryFactory.createRepository())
        val competitionUseCase = CompetitionUseCase(repositoryFactory.createRepository())
        viewmodelFactory = CompetitionViewModel.Factory(router, championshipUseCase, competitionUseCase)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with a null parent means the root gets no layout params from container; the
        // fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_competition, null, false)
        // Bind the screen views by ID; a missing view fails with its resource name
        var missingId = R.id.ablCompetition
        // missingId advances before each lookup, so a missing tbCompetition, for example, is
        // reported as R.id.tbCompetition.
        val appbarCompetition: AppBarLayout? = ViewBindings.findChildViewById(view, R.id.ablCompetition)
        if (appbarCompetition != null) {
            // The cast runs only after the app bar is found, and it throws ClassCastException if
            // the root is not a CoordinatorLayout.
            val root = view as CoordinatorLayout
            missingId = R.id.flNewsContainer
            val flNewsContainer: FrameLayout? = ViewBindings.findChildViewById(view, R.id.flNewsContainer)
            if (flNewsContainer != null) {
                missingId = R.id.ivCompetitionEmblem
                // The emblem view is required but only checked, and it is not kept in the binding.
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivCompetitionEmblem) != null) {
                    missingId = R.id.rvCompetitionButtons
                    val rvCompetitionButtons: RecyclerView? =
                        ViewBindings.findChildViewById(view, R.id.rvCompetitionButtons)
                    if (rvCompetitionButtons != null) {
                        missingId = R.id.tbCompetition
                        val tbCompetition: Toolbar? = ViewBindings.findChildViewById(view, R.id.tbCompetition)
                        if (tbCompetition != null) {
                            missingId = R.id.tvCompetitionName
                            val tvCompetitionName: TextView? =
                                ViewBindings.findChildViewById(view, R.id.tvCompetitionName)
                            if (tvCompetitionName != null) {
                                missingId = R.id.tvCompetitionScreenTitle
                                val tvCompetitionScreenTitle: TextView? =
                                    ViewBindings.findChildViewById(view, R.id.tvCompetitionScreenTitle)
                                if (tvCompetitionScreenTitle != null) {
                                    binding = CompetitionBinding(
                                        root,
                                        appbarCompetition,
                                        flNewsContainer,
                                        rvCompetitionButtons,
                                        tbCompetition,
                                        tvCompetitionName,
                                        tvCompetitionScreenTitle
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // competitionId stays null when there is no "ID" argument, and the load below then falls
        // back to an empty ID.
        competitionId = arguments?.getString("ID")

        // Registering with this fragment as lifecycle owner makes the callback active only while
        // the fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressedHandler(this))

        // The app bar starts collapsed each time a view is created.
        binding.appbarCompetition.setExpanded(false)
        binding.tbCompetition.setNavigationOnClickListener(CommentLoginClickListener(this, 1))

        // Both observers use viewLifecycleOwner, so they stop with the view and are not added
        // twice when the view is recreated from the back stack.
        viewModel.competitionData.observe(viewLifecycleOwner, CompetitionStateRenderer(this))

        viewModel.newsTagData.observe(viewLifecycleOwner, NewsVisibilityHandler(this))

        // Reading the view model into a local lets the coroutine capture the view model instead of
        // the fragment.
        val competitionViewModel = viewModel
        val id = competitionId ?: ""
        // viewModelScope cancels this work when the view model is cleared, not when the view is
        // destroyed, and getChampionship runs on the IO dispatcher.
        competitionViewModel.viewModelScope.launch(Dispatchers.IO) {
            competitionViewModel.getChampionship(id)
        }
    }
}
