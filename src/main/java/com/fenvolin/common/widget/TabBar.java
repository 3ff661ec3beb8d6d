/*
 * Builds a horizontal bar of equal-width tabs, one for each page of a ViewPager or ViewPager2,
 * each with a title, a normal icon, a selected icon and an unread badge. Callers first supply
 * titles and icon arrays, and optionally icon URLs, through the chained setters, and then attach
 * one pager. checkParams rejects the pager if any of these is missing or if its length differs
 * from the adapter's count. The shared mCurrentPage ties the parts together: pager selection
 * callbacks update it and restyle the old and new tabs, tab clicks move the pager, and adapter
 * observers rebuild every tab, reusing old tab views from mViewCaches.
 */
package com.fenvolin.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.fenvolin.common.R;
import com.fenvolin.common.utils.DimenUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class TabBar extends LinearLayout implements View.OnClickListener {
    /**
     * Titles in page order. Their count must equal the adapter's count, and each rebuild reads one
     * title per page.
     */
    private String[] mTitles;

    private int[] normalIcons;

    private int[] selectedIcons;
    private List<String> normalIconUrls;

    private List<String> selectedIconUrls;
    /**
     * Set only by setIconsUrl and never cleared. When it is true, createTabViews loads both icons
     * from the URL lists with Glide instead of the resource arrays, yet checkParams still requires
     * the resource arrays.
     */
    private boolean isLoadIconFromNet;

    private Context mContext;


    /**
     * Read from the TabBar_textNormalColor and TabBar_textSelecedtColor attributes, or from
     * resource defaults. The setters affect only tabs styled afterwards, by a rebuild or a page
     * change.
     */
    private int textNormalColor;

    private int textSelectedColor;

    private OnTabClickListener onTabClickListener;

    /**
     * Tab views removed by a rebuild wait here, and getItemView hands them out before any new view
     * is inflated.
     */
    private Queue<View> mViewCaches = new LinkedList<>();
    private ViewPager mViewPager;

    private ViewPager2 mViewPager2;

    /**
     * Index of the selected tab. createTabViews and switchTabViewState use it to decide which tab
     * gets the selected color and icon.
     */
    public int mCurrentPage;

    public interface OnTabClickListener {
        void onTabClick(View tab, int position);
    }

    public TabBar setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    public TabBar setNormalTextColor(int textNormalColor) {
        this.textNormalColor = textNormalColor;
        return this;
    }

    public TabBar setSelectedTextColor(int textSelectedColor) {
        this.textSelectedColor = textSelectedColor;
        return this;
    }

    public TabBar(Context context) {
        this(context, null);
    }

    public TabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabBar, defStyleAttr, 0);
        textNormalColor = typedArray.getColor(R.styleable.TabBar_textNormalColor, context.getResources().getColor(R.color.common_text_black_20));
        textSelectedColor = typedArray.getColor(R.styleable.TabBar_textSelecedtColor, context.getResources().getColor(R.color.theme));
        typedArray.recycle();
        // Lets tab content draw outside this bar's bounds. onAttachedToWindow does the same for
        // the parent.
        setClipChildren(false);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public ViewPager2 getViewPager2() {
        return mViewPager2;
    }

    private boolean hasSetViewPager;//防止ViewPager被重复设置

    public TabBar setViewPager(ViewPager viewPager) {
        checkParams(viewPager);
        mViewPager = viewPager;
        // Forces the first page before reading it back, so a ViewPager always starts on tab 0. The
        // ViewPager2 overload keeps the pager's current page instead.
        viewPager.setCurrentItem(0);
        mCurrentPage = viewPager.getCurrentItem();
        initTabViews(viewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the old index so switchTabViewState can restyle that tab after
                // mCurrentPage moves.
                int currentPage_tmp = mCurrentPage;
                mCurrentPage = position;
                switchTabViewState(currentPage_tmp);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        hasSetViewPager = true;
        return this;
    }

    public TabBar setViewPager(ViewPager2 viewPager2) {
        checkParams(viewPager2);
        this.mViewPager2 = viewPager2;
        // The current item is read before initTabViews so that the first build marks the right tab
        // as selected.
        mCurrentPage = viewPager2.getCurrentItem();
        initTabViews(viewPager2);

        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                int currentPage_tmp = mCurrentPage;
                mCurrentPage = position;
                switchTabViewState(currentPage_tmp);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        hasSetViewPager = true;
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * The previous tab is reset first and the current tab is styled last, so if both indexes are
     * equal the tab ends up selected.
     */
    private void switchTabViewState(int currentPage_tmp) {
        TextView titleView_last = getTitleView(currentPage_tmp);
        titleView_last.setTextColor(textNormalColor);
        TextView titleView = getTitleView(mCurrentPage);
        titleView.setTextColor(textSelectedColor);

        ImageView iv_normal_last = getIconView(currentPage_tmp, false);
        iv_normal_last.setVisibility(View.VISIBLE);
        ImageView iv_selected_last = getIconView(currentPage_tmp, true);
        iv_selected_last.setVisibility(View.INVISIBLE);
        ImageView iv_selected = getIconView(mCurrentPage, true);
        iv_selected.setVisibility(View.VISIBLE);
        ImageView iv_normal = getIconView(mCurrentPage, false);
        iv_normal.setVisibility(View.INVISIBLE);
    }

    private void initTabViews(ViewPager2 viewPager2) {
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        // With no adapter, or an adapter with no items, nothing is built and no observer is
        // registered, so later data changes won't create tabs.
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // Only onChanged is handled, so only a full notifyDataSetChanged rebuilds the tabs. Range
        // notifications such as notifyItemInserted do not. Titles and icons must already hold at
        // least the new count of entries.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                createTabViews(adapter.getItemCount());
            }
        });
        createTabViews(adapter.getItemCount());
    }

    private void initTabViews(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                createTabViews(adapter.getCount());
            }
        });
        createTabViews(adapter.getCount());
    }

    private void checkIndex(int index) {
        // The bound is the current child count, so every index throws until the tabs are built.
        if (index < 0 || index >= getChildCount()) {
            throw new IndexOutOfBoundsException("index 超过范围");
        }
    }

    private void checkParams(ViewPager viewPager) {
        // Only this ViewPager overload checks the flag, although both setters set it.
        if (hasSetViewPager) {
            throw new IllegalStateException("你已经设置过ViewPager或者ViewPager2");
        }
        if (viewPager.getAdapter() == null) {
            throw new IllegalArgumentException("ViewPager还未设置adapter，请先设置adapter");
        }
        int size = viewPager.getAdapter().getCount();
        if (mTitles == null) {
            throw new IllegalArgumentException("还没有设置标题，请先设置标题");
        }
        if (mTitles.length!=size) {
            throw new IllegalArgumentException("标题长度与ViewPager的item个数不一致，请保持一致");
        }

        // The resource icon arrays are required even when the icons load from URLs.
        if (selectedIcons == null || normalIcons == null) {
            throw new IllegalArgumentException("还没有设置图标，请先设置图标");
        }
        if (selectedIcons.length != size || normalIcons.length != size) {
            throw new IllegalArgumentException("图标个数与ViewPager的item个数不一致，请保持一致");
        }

        if (isLoadIconFromNet) {
            if (selectedIconUrls == null || normalIconUrls == null) {
                throw new IllegalArgumentException("还没有设置网络加载图标Url，请先设置图标Url");
            }
            if (selectedIconUrls.size() != size || normalIconUrls.size() != size) {
                throw new IllegalArgumentException("网络加载图标Url个数与ViewPager的item个数不一致，请保持一致");
            }
        }

    }

    private void checkParams(ViewPager2 viewPager2) {
        if (viewPager2.getAdapter() == null) {
            throw new IllegalArgumentException("ViewPager还未设置adapter，请先设置adapter");
        }
        int size = viewPager2.getAdapter().getItemCount();
        if (mTitles == null) {
            throw new IllegalArgumentException("还没有设置标题，请先设置标题");
        }
        if (mTitles.length != size) {
            throw new IllegalArgumentException("标题长度与ViewPager的item个数不一致，请保持一致");
        }

        if (selectedIcons == null || normalIcons == null) {
            throw new IllegalArgumentException("还没有设置图标，请先设置图标");
        }
        if (selectedIcons.length != size || normalIcons.length != size) {
            throw new IllegalArgumentException("图标个数与ViewPager的item个数不一致，请保持一致");
        }
        if (isLoadIconFromNet) {
            if (selectedIconUrls == null || normalIconUrls == null) {
                throw new IllegalArgumentException("还没有设置网络加载图标Url，请先设置图标Url");
            }
            if (selectedIconUrls.size() != size || normalIconUrls.size() != size) {
                throw new IllegalArgumentException("网络加载图标Url个数与ViewPager的item个数不一致，请保持一致");
            }
        }
    }

    public TabBar setTabTitles(String[] titles) {
        mTitles = titles;
        return this;
    }

    public TabBar setIconsUrl(List<String> selectedIconUrls,List<String> normalIconUrls){
        this.isLoadIconFromNet = true;
        this.selectedIconUrls = selectedIconUrls;
        this.normalIconUrls = normalIconUrls;
        return this;
    }

    /**
     *
     * @param selectedIcons selected icons
     * @param normalIcons  normal icons
     * @return TabBar
     */
    public TabBar setIcons(int[] selectedIcons, int[] normalIcons) {
        this.selectedIcons = selectedIcons;
        this.normalIcons = normalIcons;
        return this;
    }


    private void createTabViews(int pageSize) {
        // Zero pages leaves the existing tabs in place.
        if (pageSize == 0) {
            return;
        }

        // Existing tabs are cached before removal so they can be reused. A reused view keeps its
        // old badge state, while its title, icons, colors, tag and listener are set again below.
        for (int i = 0; i < getChildCount(); i++) {
            mViewCaches.offer(getChildAt(i));
        }

        removeAllViews();
        setBackgroundResource(R.drawable.bg_tab_bar);
        // The weight sum equals the page count, and each tab has weight 1 with zero width, so four
        // pages give each tab a quarter of the bar's width.
        setWeightSum(pageSize);
        for (int i = 0; i < pageSize; i++) {
            View itemView = getItemView();
            TextView titleView = itemView.findViewById(R.id.tv_tab_name);
            ImageView iv_icon_normal = itemView.findViewById(R.id.iv_icon_normal);
            ImageView iv_icon_selected = itemView.findViewById(R.id.iv_icon_selected);
            titleView.setText(mTitles[i]);
            if (!isLoadIconFromNet) {
                iv_icon_normal.setImageResource(normalIcons[i]);
                iv_icon_selected.setImageResource(selectedIcons[i]);
            } else {
                Glide.with(this).load(normalIconUrls.get(i)).into(iv_icon_normal);
                Glide.with(this).load(selectedIconUrls.get(i)).into(iv_icon_selected);
            }
            // Only the icon matching the tab's state is visible. INVISIBLE, unlike GONE, keeps the
            // hidden icon's layout space.
            iv_icon_normal.setVisibility(i == mCurrentPage ? View.INVISIBLE : View.VISIBLE);
            iv_icon_selected.setVisibility(i == mCurrentPage ? View.VISIBLE : View.INVISIBLE);
            titleView.setTextColor(i == mCurrentPage ? textSelectedColor : textNormalColor);
            // The tag holds the page index that onClick reads back.
            itemView.setTag(i);
            itemView.setOnClickListener(this);
            addView(itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        }
    }

    private View getItemView() {
        // poll returns null when the cache is empty, and a new tab is then inflated.
        View cacheView = mViewCaches.poll();
        if (cacheView != null) return cacheView;
        return createItemView();
    }

    private View createItemView() {
        // Inflated against this bar without being attached. createTabViews adds it later with its
        // own weighted layout params.
        return LayoutInflater.from(mContext).inflate(R.layout.tab_bar_view, this, false);
    }

    public TextView getTitleView(int position) {
        // Like the other index-based accessors, throws IndexOutOfBoundsException through
        // checkIndex for a position outside the built tabs.
        checkIndex(position);
        return getChildAt(position).findViewById(R.id.tv_tab_name);
    }

    public ImageView getIconView(int position, boolean isSelected) {
        checkIndex(position);
        ImageView imageView;
        if (isSelected) {
            imageView = getChildAt(position).findViewById(R.id.iv_icon_selected);
        } else {
            imageView = getChildAt(position).findViewById(R.id.iv_icon_normal);
        }
        return imageView;
    }

    public View getTabView(int position) {
        checkIndex(position);
        return getChildAt(position);
    }

    public TabBar clearUnRead(int index) {
        checkIndex(index);
        // Restores the 6dp dot size and hides the badge.
        TextView tv_msg_count = getChildAt(index).findViewById(R.id.tv_unread);
        tv_msg_count.setText("");
        ViewGroup.LayoutParams layoutParams = tv_msg_count.getLayoutParams();
        layoutParams.width = DimenUtil.dip2px(6);
        layoutParams.height = DimenUtil.dip2px(6);
        tv_msg_count.setLayoutParams(layoutParams);
        tv_msg_count.setVisibility(View.GONE);
        return this;
    }

    public TabBar setUnReadCount(int index, int count) {
        checkIndex(index);
        TextView tv_msg_count = getChildAt(index).findViewById(R.id.tv_unread);
        ViewGroup.LayoutParams layoutParams = tv_msg_count.getLayoutParams();
        String text = "";
        // Zero or less gives a 6dp dot with no text, and 1 to 9 gives a 16dp square with the
        // digit. From 10 up the badge is 24dp wide and 16dp high, showing the number up to 99 and
        // "99+" above that. For example, 5 gives "5" in the square and 150 gives "99+".
        if (count <= 0) {
            layoutParams.width = DimenUtil.dip2px(6);
            layoutParams.height = DimenUtil.dip2px(6);
        } else if (count <= 9) {
            layoutParams.width = DimenUtil.dip2px(16);
            layoutParams.height = DimenUtil.dip2px(16);
            text = String.format("%d", count);
        } else {
            layoutParams.width = DimenUtil.dip2px(24);
            layoutParams.height = DimenUtil.dip2px(16);
            if (count > 99) {
                text = "99+";
            } else {
                text = String.format("%d", count);
            }
        }
        // The badge is shown for every count, including zero, where it appears as a dot.
        tv_msg_count.setVisibility(View.VISIBLE);
        tv_msg_count.setText(text);
        tv_msg_count.setLayoutParams(layoutParams);
        return this;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Turning off clipping on the parent as well lets tab content reach beyond the bar's own
        // bounds.
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).setClipChildren(false);
        }
    }


    @Override
    public void onClick(View v) {
        int position = ((Integer) v.getTag()).intValue();
        // The listener runs before the pager moves, so it still sees the old mCurrentPage.
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick(v, position);
        }
        // Switches without smooth scrolling. The pager's page selection callback then updates
        // mCurrentPage and restyles the tabs.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position, false);
        }
        if (mViewPager2 != null) {
            mViewPager2.setCurrentItem(position, false);
        }
    }

    /**
     * Notifies the attached pager's adapter, which fires the observer registered in initTabViews
     * and rebuilds the tabs from the current titles and icons.
     */
    public void notifyDataSetChanged() {
        if (mViewPager != null) {
            mViewPager.getAdapter().notifyDataSetChanged();
        }
        if (mViewPager2 != null) {
            mViewPager2.getAdapter().notifyDataSetChanged();
        }
    }

}
