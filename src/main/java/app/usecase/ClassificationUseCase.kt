/*
 * On collection, emits the classification for an id string, fetched through the Retrofit
 * provider's data source and mapped by ClassificationMapper.
 */
package app.usecase

import app.mapping.ClassificationDataSource
import app.mapping.ClassificationMapper
import app.mapping.ClassificationQuery
import app.network5.RetrofitProvider
import com.google.crypto.tink.shaded.protobuf.m_2
import either.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ClassificationUseCase(private val repository: RetrofitProvider) : m_2(0) {

    override fun m(input: Any?): Flow<Either<*, *>> {
        val query = input as String?
        return flow {
            val id = query.orEmpty()
            val source = repository.provider as ClassificationDataSource
            // There is no empty-id branch here, so a null or empty input still runs the query with
            // an empty id.
            val response = source.execute(ClassificationQuery(source, id), ClassificationMapper.mapper)
            emit(response)
        }
    }
}
