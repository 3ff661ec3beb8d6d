/*
 * Lets the user complete a journey that is missing one of its stations: tripStatus 1 means the
 * exit station must be chosen, and any other value means the entry station. initWidget renders the
 * known side and marks the missing one in red. Tapping the top area opens StationQueryActivity
 * with the order number and that direction. onActivityResult closes this screen with need_refresh
 * true once the query screen reports RESULT_OK with isSuccess true, so the caller can reload.
 */
package org.bridato.zyhmetrosdk.mvvm.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

import metro.MetroUtils
import metro.RandomUtils

import java.text.SimpleDateFormat
import java.util.Locale

import org.bridato.zyhmetrosdk.R
import org.bridato.zyhmetrosdk.bean.JourneyList
import org.bridato.zyhmetrosdk.databinding.ZyhActivityJourneyRepairBinding
import org.bridato.zyhmetrosdk.mvvm.viewmodel.BaseVM

internal class JourneyRepairActivity : BaseActivity<ZyhActivityJourneyRepairBinding, BaseVM>() {

    /**
     * Fetched on the first copy tap and cached; if the cast fails it stays null and only the toast
     * appears.
     */
    private var mClipboardManager: ClipboardManager? = null
    /**
     * Journey times are in seconds, so they are multiplied by 1000 to get the milliseconds this
     * format expects.
     */
    private val mSdf = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.CHINA
    )

    override fun provideBinding() = ZyhActivityJourneyRepairBinding.inflate(layoutInflater)

    override fun provideTitle() = R.string.fill

    override fun initWidget() {
        val journey = intent?.getSerializableExtra("journey") as? JourneyList
        if (journey == null) {
            finish()
            return
        }
        // Computed once and captured by the click listener, so the isOut sent to the query screen
        // always matches the side rendered here.
        val isRepairOut = journey.tripStatus == 1
        when (isRepairOut) {
            true -> {
                // Clearing the compound drawables leaves the already known start time as plain
                // text.
                mRoot.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                mRoot.tvStartTime.text = mSdf.format(journey.inTradeTime * 1000L)
                mRoot.tvStartStation.text = journey.inStationName
                mRoot.tvEndStation.setTextColor(getColor(R.color.colorFD4141))
                mRoot.tvEndStation.text = getString(R.string.choice_end_station)
            }

            else -> {
                // Mirror of the exit case: the known exit time and station are shown, and the
                // start station is flagged for selection.
                mRoot.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                mRoot.tvEndTime.text = mSdf.format(journey.outTradeTime * 1000L)
                mRoot.tvEndStation.text = journey.outStationName
                mRoot.tvStartStation.setTextColor(getColor(R.color.colorFD4141))
                mRoot.tvStartStation.text = getString(R.string.choice_start_station)
            }
        }
        mRoot.tvOrderNumber.text = journey.orderNo
        mRoot.tvPayMethod.text = MetroUtils.getPayMethodName(this, journey.payMethod)
        setOnClickListener(mRoot.vmTop, mRoot.tvCopy) {
            when (it) {
                mRoot.vmTop -> {
                    // onActivityResult does not compare the request code, so any OK result
                    // carrying isSuccess true ends this screen.
                    startActivityForResult(
                        Intent(this, StationQueryActivity::class.java).apply {
                            putExtra("orderNo", journey.orderNo)
                            putExtra("isOut", isRepairOut)
                        },
                        0
                    )
                }

                mRoot.tvCopy -> {
                    if (mClipboardManager == null) mClipboardManager =
                        getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    ClipData.newPlainText(null, journey.orderNo).let { clip ->
                        mClipboardManager?.setPrimaryClip(clip)
                    }
                    RandomUtils.showToast(getString(R.string.copy_success), this)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled query or a missing isSuccess extra leaves this screen open, so the user can
        // pick a station again.
        if (resultCode == RESULT_OK && data?.getBooleanExtra("isSuccess", false) == true) {
            setResult(Activity.RESULT_OK, Intent().apply { putExtra("need_refresh", true) })
            finish()
        }
    }
}
