package history

import com.fenvolin.ralnoto.model.TravelHistory

/**
 * Coroutine-style DAO for trips. trimOld prunes everything but the ten entries with the highest
 * lastQueryTimes.
 */
interface TravelHistoryDao {
    suspend fun getHistories(): List<TravelHistory>?

    suspend fun insert(travelHistory: TravelHistory)


    suspend fun deleteAll()

    suspend fun trimOld()

}
