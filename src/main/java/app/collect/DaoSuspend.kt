package app.collect

import com.fenvolin.buslive.model.CollectedLine
import com.fenvolin.buslive.model.RemindLine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The DAO interfaces are Java, so Kotlin sees their suspending lookups as plain methods taking a
// Continuation; these let Kotlin callers suspend on them as Room's Kotlin DAOs would.

suspend fun CollectedLineDao.getLine(lineId: String, appKey: String): List<CollectedLine> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getLine(lineId, appKey, continuation) }

suspend fun RemindLineDao.getLine(lineId: String, stationId: String, appKey: String): List<RemindLine> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getLine(lineId, stationId, appKey, continuation) }
