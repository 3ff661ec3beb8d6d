package history

import com.fenvolin.ralnoto.model.SearchPoiHistory

/**
 * Coroutine-style DAO for searched places; each call delivers its result through the continuation.
 */
interface SearchPoiHistoryDao {


    suspend fun getHistories(): List<SearchPoiHistory>?

    suspend fun insert(searchPoiHistory: SearchPoiHistory)

    suspend fun deleteAll()

}
