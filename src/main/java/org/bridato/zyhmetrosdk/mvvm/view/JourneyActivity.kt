/*
 * Shows a paged, pull-to-refresh list of journeys that is fed by JourneyVM. A refresh clears the
 * collected list and asks the view model for the first page, and load-more asks it for the next
 * page. The response observer adds each page to mData, gives the whole list to the adapter and
 * switches the empty view on or off. The failure observer shows an error page only while nothing
 * has been loaded. Both observers stop the refresh or load-more animation through
 * finishListStatus.
 */
package org.bridato.zyhmetrosdk.mvvm.view

import app.metro.ui.JourneyAdapter
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import org.bridato.zyhmetrosdk.R
import org.bridato.zyhmetrosdk.app.AppConstants
import org.bridato.zyhmetrosdk.bean.JourneyList
import org.bridato.zyhmetrosdk.databinding.ZyhActivityJourneyBinding
import org.bridato.zyhmetrosdk.mvvm.viewmodel.JourneyVM

class JourneyActivity : BaseActivity<ZyhActivityJourneyBinding, JourneyVM>() {

    /**
     * Holds every page received since the last refresh; only the refresh listener clears it.
     */
    private val mData: ArrayList<JourneyList> = ArrayList()
    private val mJourneyAdapter by lazy { JourneyAdapter(this) }


    /**
     * A refresh takes precedence, so hasMore is ignored for a first page. During load-more,
     * hasMore false marks the footer as having no more data. The default of true lets the failure
     * observer end load-more normally.
     */
    private fun finishListStatus(hasMore: Boolean = true) {
        if (mRoot.refreshLayout.isRefreshing) mRoot.refreshLayout.finishRefresh()
        else
            if (mRoot.refreshLayout.isLoading && !hasMore)
                mRoot.refreshLayout.finishLoadMoreWithNoMoreData()
            else
                mRoot.refreshLayout.finishLoadMore()
    }
    
    override fun initData() {
        super.initData()
        // Starting the refresh runs the refresh listener, so the first load takes the same path as
        // a manual pull.
        mRoot.refreshLayout.autoRefresh()
    }

    override fun initWidget() {
        super.initWidget()
        setOnClickListener(
            mRoot.includeNetworkError.tvErrorNetRefresh,
            mRoot.includeError.tvErrorRefresh
        ) {
            // Each retry button hides its own error page before it refreshes, so a new failure can
            // show the right page again.
            when (it) {
                mRoot.includeNetworkError.tvErrorNetRefresh -> {
                    mRoot.includeNetworkError.root.visibility = View.GONE
                    mRoot.refreshLayout.autoRefresh()
                }

                mRoot.includeError.tvErrorRefresh -> {
                    mRoot.includeError.root.visibility = View.GONE
                    mRoot.refreshLayout.autoRefresh()
                }

                else -> {}

            }
        }
        // With the red theme, the error and empty images are swapped for their alternate
        // drawables.
        if (AppConstants.isRedTheme()) {
            mRoot.includeNetworkError.loadingNetErrorImg.setImageResource(R.drawable.zyh_xa_error_no_network)
            mRoot.includeError.loadingErrorImg.setImageResource(R.drawable.zyh_xa_error_404)
            mRoot.includeEmptyJourney.tvNoContentError.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.zyh_xa_error_empty, 0, 0
            )
        }
        mRoot.rlvContent.layoutManager = LinearLayoutManager(this)
        mRoot.rlvContent.adapter = mJourneyAdapter
        mRoot.refreshLayout.setOnRefreshListener {
            // Clearing before the request keeps the first page from being appended after the old
            // pages.
            mData.clear()
            mViewModel?.getJourneyListFirst()
        }
        mRoot.refreshLayout.setOnLoadMoreListener {
            mViewModel?.getJourneyListMore()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A list reload happens only when the returned intent sets need_refresh to true; a
            // null intent or a missing extra leaves the list as it is.
            if (data?.getBooleanExtra("need_refresh", false) == true)
                mRoot.refreshLayout.autoRefresh()
        }
    }

    override fun subscribeUi() {
        super.subscribeUi()
        mViewModel?.let { viewModel ->
            viewModel.mJourneyResponse.observe(this) {
                // The first value of the pair is passed on as the has-more flag, and the second
                // value holds the page's items.
                finishListStatus(it.first)
                // An empty page adds nothing, but the adapter is still given the current list; the
                // empty view below still reflects the whole accumulated list.
                if (it.second.isNotEmpty()) {
                    mData.addAll(it.second)
                }
                mJourneyAdapter.setData(mData)
                mRoot.includeEmptyJourney.root.visibility =
                    if (mData.isEmpty()) View.VISIBLE else View.GONE
                mRoot.includeError.root.visibility = View.GONE
                mRoot.includeNetworkError.root.visibility = View.GONE
            }
            viewModel.mFailCode.observe(this) {
                finishListStatus()
                // When data is already shown, a failure only stops the animation and keeps the
                // list visible instead of covering it.
                if (mData.isNotEmpty()) return@observe
                mRoot.includeEmptyJourney.root.visibility = View.GONE
                // Code 4010 shows the generic error page, any other code the network error page
                when (it) {
                    4010 -> {
                        mRoot.includeError.root.visibility = View.VISIBLE
                        mRoot.includeNetworkError.root.visibility = View.GONE
                    }

                    else -> {
                        mRoot.includeError.root.visibility = View.GONE
                        mRoot.includeNetworkError.root.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun provideBinding(): ZyhActivityJourneyBinding =
        ZyhActivityJourneyBinding.inflate(layoutInflater)

    override fun provideViewModel(): Class<JourneyVM> = JourneyVM::class.java

    override fun provideTitle(): Int = R.string.journey_history
}
