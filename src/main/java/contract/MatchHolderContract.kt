package contract

import either.Either
import network.api2.MatchApi
import retrofit2.Call
import util.wrapper.ValueWrapper

/** The match repository as its use cases read it: the match API and the call runner that maps its answer. */
interface MatchHolderContract {
    val api: MatchApi

    fun <Api, Domain> execute(call: Call<Api>, parserSuccess: (response: Api) -> Domain): Either<ValueWrapper, Domain>
}
