/*
 * Carries an AMap BusPath transit plan and its steps in Parcelable form. setOriginalData copies
 * cost, night-bus flag, duration and the two distances out of the BusPath into plain fields, while
 * steps, totalBusStopCount and isFastest are assigned separately by the caller. The outer class
 * and the nested RenteVoStepInfo each write fields in a fixed sequence and read them back in that
 * same sequence, and their CREATOR objects rebuild instances through the Parcel constructors.
 * Steps travel inside the plan as a typed list built with RenteVoStepInfo.CREATOR.
 */
package com.fenvolin.buslive.model

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusPath
import com.amap.api.services.route.BusStep
import com.amap.api.services.route.BusStepV2
import com.amap.api.services.route.Doorway
import com.amap.api.services.route.RouteBusWalkItem

/**
 *
 *    desc   : 路线规划信息
 */
class RenteVoInfo : Parcelable {
    /**
     * 原始数据信息，见[BusPath]
     */
    var originalData: BusPath?=null
        /**
         * Only code inside the class can assign this, so outside callers go through
         * setOriginalData, which refreshes the copied summary fields at the same time.
         */
        private set
    /**
     * setOriginalData never touches this field or isFastest, so both keep their defaults of 0 and
     * false unless the caller sets them.
     */
    var totalBusStopCount = 0
    var isFastest: Boolean = false
    /**
     * 获取方案步骤集合
     */
    /**
     * 设置方案集合
     */
    var steps: List<RenteVoStepInfo>? = null
    /**
     * @return 方案的花费
     */
    /**
     * 设置公交换乘方案的花费
     *
     * @param cost
     */
    var cost = 0f
    /**
     * 获取此公交换乘方案的预期时间
     */
    /**
     * 设置此公交方案的预期时间
     */
    var duration: Long = 0
    /**
     * 是否是夜班车
     */
    /**
     * 是夜班车
     */
    var isNightBus = false
    /**
     * 公交的距离
     */
    /**
     * 公交的距离
     */
    var busDistance = 0f
    /**
     * 步行的距离
     */
    /**
     * 设置步行的距离
     */
    var walkDistance = 0f

    /**
     * 设置方案数据来源，并同步花费、夜班车、时间和距离信息
     *
     * @param originalData 实际是[BusPath]
     */
    fun setOriginalData(originalData: BusPath) {
        // Values are copied once. Later edits to cost, duration and the other copied fields do not
        // write back into the BusPath, and a new BusPath does not change steps.
        this.originalData = originalData
        cost = originalData.cost
        isNightBus = originalData.isNightBus
        duration = originalData.duration
        busDistance = originalData.busDistance
        walkDistance = originalData.walkDistance
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The sequence is duration, cost, busDistance, walkDistance, isNightBus, steps, originalData,
     * totalBusStopCount, isFastest. The Parcel constructor reads in that same sequence, and one
     * mismatch shifts every read after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(duration)
        dest.writeFloat(cost)
        dest.writeFloat(busDistance)
        dest.writeFloat(walkDistance)
        // A Boolean takes one byte, 1 for true and 0 for false. On reading, any nonzero byte
        // counts as true.
        dest.writeByte((if (isNightBus) 1 else 0).toByte())
        // A null list is written as a -1 length, and createTypedArrayList then returns null, so a
        // missing steps list stays null.
        dest.writeTypedList(steps)
        dest.writeParcelable(originalData, flags)
        dest.writeInt(totalBusStopCount)
        dest.writeByte((if (isFastest) 1 else 0).toByte())
    }

    constructor() {}
    constructor(`in`: Parcel) {
        duration = `in`.readLong()
        cost = `in`.readFloat()
        busDistance = `in`.readFloat()
        walkDistance = `in`.readFloat()
        isNightBus = `in`.readByte().toInt() != 0
        steps = `in`.createTypedArrayList(RenteVoStepInfo.CREATOR)
        // The BusPath class loader lets the parcel find the AMap class when it rebuilds the
        // object.
        originalData = `in`.readParcelable(BusPath::class.java.classLoader)
        totalBusStopCount = `in`.readInt()
        isFastest = `in`.readByte().toInt() != 0
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RenteVoInfo> = object : Parcelable.Creator<RenteVoInfo> {
            override fun createFromParcel(source: Parcel): RenteVoInfo {
                return RenteVoInfo(source)
            }

            override fun newArray(size: Int): Array<RenteVoInfo?> {
                return arrayOfNulls(size)
            }
        }
        private const val serialVersionUID = 176775274335882497L
    }

    /**
     * Holds one leg of a plan, such as a walk or a ride. Each leg is parceled by itself and nested
     * inside the outer plan's steps list.
     */
    class RenteVoStepInfo : Parcelable {
        /**
         * 获取步骤类型，参考
         *
         * @see RenteVoStepInfo.BUS
         * @see RenteVoStepInfo.WALK
         */
        var stepType = 0
        /**
         * 获取步行的具体方案
         */
        var walk: RouteBusWalkItem? = null
        var originalData: BusStep? = null
            private set
        var originalDataV2: BusStepV2? = null
            private set
        var stepLineNameList: List<String>? = null
        var stepLineIdList: List<String>? = null
        var depId: String? = null
        var depLatLonPoint: LatLonPoint? = null
        var arrName: String? = null
        var entrance: Doorway? = null
        var depName: String? = null
        var exit: Doorway? = null
        var stepName: String? = null
        var isFirst = false
        var isLast = false
        var arrLatLonPoint: LatLonPoint? = null

        constructor()
        /**
         * Reads in exactly the order writeToParcel writes: originalData comes first and depId
         * last.
         */
        constructor(`in`: Parcel) {
            originalData = `in`.readParcelable(BusStep::class.java.classLoader)
            stepType = `in`.readInt()
            stepName = `in`.readString()
            entrance = `in`.readParcelable(Doorway::class.java.classLoader)
            exit = `in`.readParcelable(Doorway::class.java.classLoader)
            depName = `in`.readString()
            arrName = `in`.readString()
            isFirst = `in`.readByte().toInt() != 0
            isLast = `in`.readByte().toInt() != 0
            walk = `in`.readParcelable(RouteBusWalkItem::class.java.classLoader)
            stepLineNameList = `in`.createStringArrayList()
            stepLineIdList = `in`.createStringArrayList()
            originalDataV2 = `in`.readParcelable(BusStepV2::class.java.classLoader)
            depLatLonPoint = `in`.readParcelable(LatLonPoint::class.java.classLoader)
            arrLatLonPoint = `in`.readParcelable(LatLonPoint::class.java.classLoader)
            depId = `in`.readString()
        }

        /**
         * 设置步骤数据来源，并同步出入口和步行信息
         *
         * @param originalData 实际是[BusStep]
         */
        fun setOriginalData(originalData: BusStep) {
            // Only the entrance, exit and walk fields come from the BusStep. stepType, the names,
            // the coordinates and the line lists must be filled in by the caller.
            this.originalData = originalData
            entrance = originalData.entrance
            exit = originalData.exit
            walk = originalData.walk
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(originalData, flags)
            dest.writeInt(stepType)
            dest.writeString(stepName)
            dest.writeParcelable(entrance, flags)
            dest.writeParcelable(exit, flags)
            dest.writeString(depName)
            dest.writeString(arrName)
            dest.writeByte((if (isFirst) 1 else 0).toByte())
            dest.writeByte((if (isLast) 1 else 0).toByte())
            dest.writeParcelable(walk, flags)
            // As with the outer steps list, a null string list is written as -1 and read back as
            // null by createStringArrayList.
            dest.writeStringList(stepLineNameList)
            dest.writeStringList(stepLineIdList)
            dest.writeParcelable(originalDataV2, flags)
            dest.writeParcelable(depLatLonPoint, flags)
            dest.writeParcelable(arrLatLonPoint, flags)
            dest.writeString(depId)
        }

        /**
         * The constants mark the leg kinds. stepType starts at 0, which matches none of them until
         * it is assigned.
         */
        companion object {
            // 步骤类型
            const val BUS = 1
            const val SUBWAY = 2
            const val RAILWAY = 3
            const val TAXI = 4
            const val WALK = 5
            @JvmField
            val CREATOR: Parcelable.Creator<RenteVoStepInfo> =
                object : Parcelable.Creator<RenteVoStepInfo> {
                    // Delegates to the Parcel constructor, which reads fields in the order that
                    // writeToParcel wrote them.
                    override fun createFromParcel(source: Parcel): RenteVoStepInfo {
                        return RenteVoStepInfo(source)
                    }

                    // Returns an array of nulls of the requested size, which the framework then
                    // fills.
                    override fun newArray(size: Int): Array<RenteVoStepInfo?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
