/*
 * Wraps a bus route result and its steps into Parcelable objects that can move between Android
 * components. A RenteVoInfo is filled by setOriginalData or setOriginalDataV2. Each copies cost,
 * duration, distances and the night-bus flag out of the route object and keeps the route object
 * itself. The caller must assign steps, totalBusStopCount and isFastest. Each nested
 * RenteVoStepInfo does the same for one step but copies only entrance, exit and walk. Both classes
 * rebuild themselves from a Parcel by reading fields in exactly the order writeToParcel wrote
 * them.
 */
package com.fenvolin.ralnoto.model

import android.os.Parcel
import android.os.Parcelable

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusPath
import com.amap.api.services.route.BusPathV2
import com.amap.api.services.route.BusStep
import com.amap.api.services.route.BusStepV2
import com.amap.api.services.route.Doorway
import com.amap.api.services.route.RouteBusWalkItem

class RenteVoInfo() : Parcelable {
    var duration: Long = 0
    var cost: Float = 0.0f
    var busDistance: Float = 0.0f
    var walkDistance: Float = 0.0f
    var isNightBus: Boolean = false
    /**
     * Null until the caller assigns it; writeTypedList and createTypedArrayList carry a null list
     * through a parcel round trip as null.
     */
    var steps: List<RenteVoStepInfo>? = null
    private var originalDataField: BusPath? = null
    /**
     * Neither setter fills this or isFastest, so both stay 0 and false unless set from outside.
     */
    var totalBusStopCount: Int = 0
    var isFastest: Boolean = false
    private var originalDataV2Field: BusPathV2? = null

    /**
     * Overwrites the five summary fields from a BusPath and leaves originalDataV2Field and steps
     * as they were.
     */
    fun setOriginalData(originalData: BusPath) {

        this.originalDataField = originalData
        cost = originalData.cost
        isNightBus = originalData.isNightBus
        duration = originalData.duration
        busDistance = originalData.busDistance
        walkDistance = originalData.walkDistance

    }

    fun getOriginalData(): BusPath? {
        return originalDataField
    }

    /**
     * Writes the same summary fields as setOriginalData, so when both are called the later call's
     * values remain, while both original objects stay stored.
     */
    fun setOriginalDataV2(originalData: BusPathV2) {

        this.originalDataV2Field = originalData
        cost = originalData.cost
        isNightBus = originalData.isNightBus
        duration = originalData.duration
        busDistance = originalData.busDistance
        walkDistance = originalData.walkDistance

    }

    fun getOriginalDataV2(): BusPathV2? {
        return originalDataV2Field
    }

    /**
     * Reads must follow writeToParcel field for field, because a field added, removed or moved in
     * one without the other shifts every later read. A boolean comes back true for any nonzero
     * byte, which matches the 1 or 0 written.
     */
    constructor(parcel: Parcel) : this() {
        duration = parcel.readLong()
        cost = parcel.readFloat()
        busDistance = parcel.readFloat()
        walkDistance = parcel.readFloat()
        isNightBus = parcel.readByte() != 0.toByte()
        steps = parcel.createTypedArrayList(RenteVoStepInfo.CREATOR)
        // The BusPath class loader is passed so the nested parcelable can be recreated; a null
        // written by writeParcelable reads back as null.
        originalDataField = parcel.readParcelable<BusPath?>(BusPath::class.java.classLoader)
        totalBusStopCount = parcel.readInt()
        isFastest = parcel.readByte() != 0.toByte()
        originalDataV2Field = parcel.readParcelable<BusPathV2?>(BusPathV2::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(duration)
        parcel.writeFloat(cost)
        parcel.writeFloat(busDistance)
        parcel.writeFloat(walkDistance)
        parcel.writeByte(if (isNightBus) 1 else 0)
        parcel.writeTypedList(steps)
        parcel.writeParcelable(originalDataField, flags)
        parcel.writeInt(totalBusStopCount)
        parcel.writeByte(if (isFastest) 1 else 0)
        parcel.writeParcelable(originalDataV2Field, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        private const val serialVersionUID = 176775274335882497L

        @JvmField
        val CREATOR: Parcelable.Creator<RenteVoInfo> = object : Parcelable.Creator<RenteVoInfo> {
            override fun createFromParcel(parcel: Parcel): RenteVoInfo {
                return RenteVoInfo(parcel)
            }

            override fun newArray(size: Int): Array<RenteVoInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One leg of a route, with stepType holding one of the BUS to WALK codes below. The setters
     * copy only entrance, exit and walk, so the caller sets names, coordinates, line lists and
     * depId.
     */
    class RenteVoStepInfo() : Parcelable {
        private var originalDataField: BusStep? = null
        var stepType: Int = 0
        var stepName: String? = null
        var entrance: Doorway? = null
        var exit: Doorway? = null
        var depName: String? = null
        var arrName: String? = null
        var isFirst: Boolean = false
        var isLast: Boolean = false
        var depLatLonPoint: LatLonPoint? = null
        var arrLatLonPoint: LatLonPoint? = null
        var walk: RouteBusWalkItem? = null
        var stepLineNameList: MutableList<String>? = null
        var stepLineIdList: MutableList<String>? = null
        var depId: String? = null
        private var originalDataV2Field: BusStepV2? = null

        fun setOriginalData(originalData: BusStep) {

            this.originalDataField = originalData

            entrance = originalData.entrance
            exit = originalData.exit
            walk = originalData.walk

        }

        fun getOriginalData(): BusStep? {
            return originalDataField
        }

        /**
         * Like setOriginalData, it replaces entrance, exit and walk, so whichever of the two runs
         * later decides them.
         */
        fun setOriginalDataV2(originalData: BusStepV2) {

            this.originalDataV2Field = originalData

            entrance = originalData.entrance
            exit = originalData.exit
            walk = originalData.walk

        }

        fun getOriginalDataV2(): BusStepV2? {
            return originalDataV2Field
        }

        /**
         * The order here differs from the outer class, with the BusStep object first and depId
         * last, and it must match writeToParcel below one to one.
         */
        constructor(parcel: Parcel) : this() {
            originalDataField = parcel.readParcelable<BusStep?>(BusStep::class.java.classLoader)
            stepType = parcel.readInt()
            stepName = parcel.readString()
            entrance = parcel.readParcelable<Doorway?>(Doorway::class.java.classLoader)
            exit = parcel.readParcelable<Doorway?>(Doorway::class.java.classLoader)
            depName = parcel.readString()
            arrName = parcel.readString()
            isFirst = parcel.readByte() != 0.toByte()
            isLast = parcel.readByte() != 0.toByte()
            walk = parcel.readParcelable<RouteBusWalkItem?>(RouteBusWalkItem::class.java.classLoader)
            // createStringArrayList gives back null when writeStringList was given null, so these
            // lists may be null after unparceling.
            stepLineNameList = parcel.createStringArrayList()
            stepLineIdList = parcel.createStringArrayList()
            originalDataV2Field = parcel.readParcelable<BusStepV2?>(BusStepV2::class.java.classLoader)
            depLatLonPoint = parcel.readParcelable<LatLonPoint?>(LatLonPoint::class.java.classLoader)
            arrLatLonPoint = parcel.readParcelable<LatLonPoint?>(LatLonPoint::class.java.classLoader)
            depId = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(originalDataField, flags)
            parcel.writeInt(stepType)
            parcel.writeString(stepName)
            parcel.writeParcelable(entrance, flags)
            parcel.writeParcelable(exit, flags)
            parcel.writeString(depName)
            parcel.writeString(arrName)
            parcel.writeByte(if (isFirst) 1 else 0)
            parcel.writeByte(if (isLast) 1 else 0)
            parcel.writeParcelable(walk, flags)
            parcel.writeStringList(stepLineNameList)
            parcel.writeStringList(stepLineIdList)
            parcel.writeParcelable(originalDataV2Field, flags)
            parcel.writeParcelable(depLatLonPoint, flags)
            parcel.writeParcelable(arrLatLonPoint, flags)
            parcel.writeString(depId)
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object {

            /**
             * Codes for stepType; the default 0 matches none of them.
             */
            const val BUS = 1
            const val SUBWAY = 2
            const val RAILWAY = 3
            const val TAXI = 4
            const val WALK = 5

            @JvmField
            val CREATOR: Parcelable.Creator<RenteVoStepInfo> = object : Parcelable.Creator<RenteVoStepInfo> {
                override fun createFromParcel(parcel: Parcel): RenteVoStepInfo {
                    return RenteVoStepInfo(parcel)
                }

                override fun newArray(size: Int): Array<RenteVoStepInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
