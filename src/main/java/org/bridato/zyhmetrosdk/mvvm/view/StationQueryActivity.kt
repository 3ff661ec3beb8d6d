/*
 * Lets the user pick a metro line and then a station, confirms the choice in a dialog, and submits
 * it with the order number to the view model. initData asks the view model for station info. The
 * mStations observer fills the line list and preselects the first line. Tapping a line swaps the
 * station list, and tapping a station records it and opens the dialog. Confirming calls fillLogin
 * with mOrderNo, mSelectedLineNo and mSelectedStationNo. The mRepairResult observer then shows a
 * toast and, on success, returns RESULT_OK with isSuccess and closes the screen.
 */
package org.bridato.zyhmetrosdk.mvvm.view

import app.metro.ui.LineAdapter
import app.metro.ui.StationAdapter
import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import metro.RandomUtils
import org.bridato.zyhmetrosdk.R
import org.bridato.zyhmetrosdk.databinding.ZyhActivityStationQueryBinding
import org.bridato.zyhmetrosdk.mvvm.viewmodel.StationQueryVM
import org.bridato.zyhmetrosdk.widget.CommonNormalDialog

class StationQueryActivity : BaseActivity<ZyhActivityStationQueryBinding, StationQueryVM>() {
    private val mMetroLineAdapter by lazy {
        // The line callback only records the line and replaces the station list; the station
        // selection is left as it was.
        LineAdapter(layoutInflater) { lineNo, stations ->
            mSelectedLineNo = lineNo
            mMetroStationAdapter.setStations(stations)
        }
    }

    private val mMetroStationAdapter by lazy {
        StationAdapter(layoutInflater) { stationNo, stationName ->
            mSelectedStationNo = stationNo
            mRepairTipsDialog.show()
            // The dialog is shown before its content is set. The text is formatted from the out or
            // in template depending on isOut.
            val origin = getString(if (isOut) R.string.fill_content_out else R.string.fill_content_in, stationName)
            val spanRet = SpannableString(origin)
            // Colours the range from index 25 up to, but not including, the last character. For a
            // 40-character string that is indices 25 to 38.
            spanRet.setSpan(ForegroundColorSpan(getColor(R.color.colorFD4141)),
                25, origin.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mRepairTipsDialog.setContent(spanRet)
        }
    }

    private var mSelectedLineNo = ""
    private var mSelectedStationNo = ""
    private var mOrderNo = ""
    /**
     * Read from the launching intent in initWidget; it stays true when the extra is absent.
     */
    private var isOut = true

    override fun provideTitle() = R.string.choice_station

    override fun provideViewModel() = StationQueryVM::class.java

    override fun provideBinding() = ZyhActivityStationQueryBinding.inflate(layoutInflater)

    override fun initWidget() {
        // A missing extra leaves an empty order number, which fillLogin still receives.
        mOrderNo = intent?.getStringExtra("orderNo") ?: ""
        isOut = intent?.getBooleanExtra("isOut", true) ?: true

        mRoot.stationQueryLine.layoutManager = LinearLayoutManager(this)
        mRoot.stationQueryLine.adapter = mMetroLineAdapter

        mRoot.stationQueryStation.layoutManager = LinearLayoutManager(this)
        mRoot.stationQueryStation.adapter = mMetroStationAdapter
    }

    private val mRepairTipsDialog by lazy {
        CommonNormalDialog(
            this@StationQueryActivity,
            "",
            R.string.sure,
            {
                // Confirming without a recorded station only shows a toast; nothing is submitted.
                if (mSelectedStationNo.isEmpty()) {
                    RandomUtils.showToast(getString(R.string.choice_station), this@StationQueryActivity)
                } else {
                    mViewModel?.fillLogin(mOrderNo, mSelectedLineNo, mSelectedStationNo)
                }
            })
    }

    override fun subscribeUi() {
        super.subscribeUi()
        mViewModel?.let { viewModel ->
            viewModel.mStations.observe(this, Observer { stations ->
                if (stations.isNullOrEmpty()) {
                    mRoot.includeEmptyJourney.root.visibility = View.VISIBLE
                } else {
                    val firstLine = stations[0]
                    // Preselecting the first line means a station picked before any line tap is
                    // still sent with a line number.
                    mSelectedLineNo = firstLine.lineNo
                    mMetroLineAdapter.setLines(stations)
                    mMetroStationAdapter.setStations(firstLine.stations)
                    mRoot.includeEmptyJourney.root.visibility = View.GONE
                }
                // Both branches hide the two error views, so a successful load clears an earlier
                // failure.
                mRoot.includeError.root.visibility = View.GONE
                mRoot.includeNetworkError.root.visibility = View.GONE
            })

            viewModel.mFailCode.observe(this, Observer {
                mRoot.includeEmptyJourney.root.visibility = View.GONE
                // Code 4010 shows the general error view; any other code shows the network error
                // view.
                if (it == 4010) {
                    mRoot.includeError.root.visibility = View.VISIBLE
                    mRoot.includeNetworkError.root.visibility = View.GONE
                } else {
                    mRoot.includeError.root.visibility = View.GONE
                    mRoot.includeNetworkError.root.visibility = View.VISIBLE
                }
            })

            viewModel.mRepairResult.observe(this, Observer {
                if(it){
                    RandomUtils.showToast(getString(R.string.fill_login_success), this)
                    setResult(Activity.RESULT_OK, Intent().putExtra("isSuccess", true))
                    finish()
                }else{
                    RandomUtils.showToast(getString(R.string.fill_login_fail), this)
                }
            })
        }
    }

    override fun initData() {
        mViewModel?.getStationInfo()
    }
}
