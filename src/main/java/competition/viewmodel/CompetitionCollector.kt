package competition.viewmodel

import app.competition.CompetitionData
import championship.model.Competition2
import competition.ui.CompetitionButtonItem
import es.braratra.comments.R
import either.Either
import kotlinx.coroutines.flow.FlowCollector
import util.wrapper.ValueWrapper

internal class CompetitionCollector(
    private val competition: CompetitionData,
    private val viewModel: CompetitionViewModel
) : FlowCollector<Either<ValueWrapper, Competition2>> {

    override suspend fun emit(value: Either<ValueWrapper, Competition2>) {
        when (value) {
            is Either.Left -> {
                // On an error the championship's data is posted without the news button.
                viewModel.competitionLiveData.postValue(competition)
            }
            is Either.Right -> {
                val competition2 = value.r
                // newsTag is split on "_", each part kept once (distinct), rejoined with "_" and prefixed
                // with "/tag/j/".
                val newsTag = "/tag/j/${competition2.newsTag.split("_").distinct().joinToString("_")}"
                // Index 0 puts news ahead of the calendar and classification buttons.
                competition.buttons.add(0, CompetitionButtonItem(
                    R.string.competition_news
                ) {
                    viewModel.newsTagLiveData.postValue(newsTag)
                })
                viewModel.competitionLiveData.postValue(competition)
            }

        }
    }

}
