package app.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.statusbar.getFragmentStatusBarHeight
import com.fenvolin.common.base.LazyLoadFragment
import com.fenvolin.taiyuanAndroid0351.R
import com.fenvolin.taiyuanAndroid0351.model.ArticleTypeItem
import com.fenvolin.taiyuanAndroid0351.viewmodel.NewsViewModel
import com.google.android.material.tabs.TabLayout

/**
 * Second main tab (活动资讯): one tab per article category from the server; the selected category's
 * articles are listed by an InformationTabFragment. One list is shown at a time, since the list
 * fragments share the activity's NewsViewModel.
 */
class HomeTabFragmentTwo : LazyLoadFragment() {

    private var viewModel: NewsViewModel? = null
    private var articleTypes: List<ArticleTypeItem> = emptyList()
    private lateinit var tabLayout: TabLayout

    override fun getLayoutRes(): Int = R.layout.fragment_home_tab_two

    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        val placeholder = contentView.findViewById<View>(R.id.v_status_bar_placeholder)
        placeholder.layoutParams = placeholder.layoutParams.apply { height = getFragmentStatusBarHeight(this@HomeTabFragmentTwo) }
        tabLayout = contentView.findViewById<TabLayout>(R.id.tab_article_types)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showArticleType(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun initData() {
        viewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(NewsViewModel::class.java)
        viewModel?.articleTypes?.observe(viewLifecycleOwner) { types ->
            articleTypes = types.orEmpty().filter { it.articleType != null }
            tabLayout.removeAllTabs()
            // Adding the first tab selects it, which shows its list.
            articleTypes.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.articleTypeName)) }
        }
    }

    override fun lazyLoad() {
        viewModel?.loadArticleTypes()
    }

    private fun showArticleType(position: Int) {
        val type = articleTypes.getOrNull(position) ?: return
        // The list fragment starts on page 1 and does not request it itself.
        viewModel?.loadConfigBlocks(type.articleType!!, 1)
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_information_content,
                InformationTabFragment.newInstance(type.articleTypeName ?: "", type.articleType!!)
            )
            .commitAllowingStateLoss()
    }
}
