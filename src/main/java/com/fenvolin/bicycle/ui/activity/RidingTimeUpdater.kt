/*
 * On each run, measures time elapsed from startTime to now, clamps negative values to zero, and
 * writes the activity's formatted text into its riding-time label.
 */
package com.fenvolin.bicycle.ui.activity

class RidingTimeUpdater(
    private val startTime: Long,
    private val activity: RidingBicycleActivity
) : Runnable {
    override fun run() {
        val currentTime = System.currentTimeMillis()
        val duration = currentTime - startTime
        val formattedDuration = activity.formatDuration(if (duration < 0) 0 else duration)
        activity.mBinding.tvRidingTime.text = formattedDuration
    }
}
