package app.les.mapper

import app.embeds.LesInfoConverter
import app.embeds.LesInfoRequest
import app.les.model.Section
import app.model6.SourceHolder
import app.util2.Result
import com.google.crypto.tink.shaded.protobuf.m_2

/**
 * The superclass always gets 0; only the holder type differs.
 */
class LocalDataFactory(val repository: SourceHolder) : m_2(0) {

    /**
     * One page of the live event [eventId]: the page at [page] (a next link) when given, else its
     * first page, oldest first when [ascending].
     */
    operator fun invoke(page: String?, eventId: String?, ascending: Boolean): Result<Unit, Section> =
        repository.source.execute(LesInfoRequest(page, repository.source, eventId.orEmpty(), ascending)) {
            LesInfoMapper(LesInfoConverter(it))
        }
}
