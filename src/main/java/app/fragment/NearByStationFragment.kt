/*
 * Shows nearby bus stations both as map markers and as a list, driven by the view model's
 * LiveData. Location lookups start after the permission dialog on the first visibility and
 * directly on later visibility. They also repeat every 15 seconds through a self-reposting
 * runnable, and run on two LiveDataBus events while the fragment is visible. A nearStations
 * emission hides or shows the map, redraws the markers and asks the view model to check collected
 * lines. The collectedStations emission fills the list and the cache that a map tap serializes for
 * the next screen.
 */
package app.fragment

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.bus.adapter.NearStationDiffCallback
import app.bus.adapter.NearbyStationAdapter
import com.fenvolin.buslive.BR
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.fenvolin.buslive.R
import com.fenvolin.buslive.databinding.FragmentNearByStationBinding
import com.fenvolin.buslive.databinding.HomeEmptyViewBinding
import com.fenvolin.buslive.model.NearStationData
import com.fenvolin.buslive.model.NearbyStationCollectInfo
import com.fenvolin.buslive.viewmodel.NearByStationViewModel
import com.fenvolin.common.base.BaseDataBindingFragment
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.model.EmptyViewInfo
import com.fenvolin.common.utils.PermissionCallback
import com.fenvolin.common.utils.PrivacyDialogUtil
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.SpaceItemDecoration
import remind.DistanceCalculator

class NearByStationFragment : BaseDataBindingFragment<FragmentNearByStationBinding, NearByStationViewModel>() {
    override fun getLayoutRes(): Int = R.layout.fragment_near_by_station

    override val initVariableId: Int get() = BR.vm


    private var stationAdapter: NearbyStationAdapter? = null

    private var aMap: AMap? = null

    /**
     * Cache of the last collectedStations emission; it is serialized to JSON when the map is
     * tapped, so a tap before any emission sends an empty list.
     */
    private var stations = mutableListOf<NearStationData>()




    /**
     * Marker coordinates in ascending distance order, rebuilt on each nearStations emission and
     * passed to DistanceCalculator.zoomToSpan.
     */
    private val markerPositions= mutableListOf<LatLng>()

    /**
     * Markers currently on the map, kept so they can be removed before the next redraw.
     */
    private val mapMarkers = mutableListOf<Marker>()

    override fun initData() {
        mViewModel?.nearStations?.observe(this) {
            // A null or empty result hides the map and shows the empty view instead of a list.
            if (it == null || it.isEmpty()) {
                // 处理空列表情况
                mBinding.clMapView.visibility = View.GONE
                stationAdapter?.setList(emptyList())
                val emptyView = createEmptyView(mBinding.root)
                stationAdapter!!.setEmptyView(emptyView)
                stationAdapter?.setDiffNewData(it as MutableList<NearStationData>?)

            } else {
                mBinding.clMapView.visibility = View.VISIBLE

                // Only the markers use the sorted order; checkCollectedLine below receives the
                // list as emitted.
                val comparator = DistanceComparator<Any?>()
                val sortedStations = it.sortedWith(comparator)
                addMarkers(sortedStations)
                mViewModel?.checkCollectedLine(it)
                // A new footer is inflated on each emission and handed to the adapter.
                val footView = createFooterView(mBinding.rvStations)

                if (footView != null) {
                    stationAdapter!!.setFooterView(footView)
                }
            }

        }


        mViewModel?.collectedStations?.observe(this) {
            stations.clear()
            // Fills the cache first, so the map tap always sends the same data the list shows.
            stations.addAll(it!!)
            stationAdapter?.setDiffNewData(it as MutableList<NearStationData>)
            val footView = createFooterView(mBinding.rvStations)
            if (footView != null) {
                stationAdapter!!.setFooterView(footView)
            }

        }

        LiveDataBus.instance.with("UPDATE_COLLECT_LINE", Boolean::class.java)
            .observe(this) {
                // Refreshes only while the user can see the fragment; hidden fragments pick up
                // changes through onVisible.
                if (isSupportUserVisible) {
                    mViewModel?.startLocation()
                }
            }

        LiveDataBus.instance.with("refresh_home", Boolean::class.java)
            .observe(this) {
                if (isSupportUserVisible) {
                    mViewModel?.startLocation()
                }
            }


    }


    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // 初始化地图
        mBinding.mapView.onCreate(savedInstanceState)
        initMap()

        // 初始化RecyclerView
        setupRecyclerView()

        // 添加地图点击事件
        mBinding.mapViewFrame.setOnClickListener {
            ARouter.getInstance().build("/bus_live/NearbyActivity")
                .withSerializable("EXTRA_NEARBY_STATION_LIST", GsonUtils.toJson(stations))
                .navigation()
        }

    }
    /**
     * Removes the previous markers from the map before adding new ones, so repeated emissions
     * replace rather than stack them; if aMap is null, positions are still collected but no marker
     * is added.
     */
    private fun addMarkers(nearStations: List<NearStationData>) {
        markerPositions.clear()
        mapMarkers.forEach { it.remove() }
        mapMarkers.clear()
        nearStations.forEach { station ->
            val markerOptions = MarkerOptions()
                .position(LatLng(station.latitude, station.longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_nearby_station))

            markerPositions.add(LatLng(station.latitude, station.longitude))
            aMap?.addMarker(markerOptions)?.let { mapMarkers.add(it) }
        }
        DistanceCalculator.zoomToSpan(markerPositions, aMap)

    }

    private fun setupRecyclerView() {
        stationAdapter = NearbyStationAdapter(R.layout.item_nearby_station)
        mBinding.rvStations.adapter = stationAdapter
        mBinding.rvStations.addItemDecoration(SpaceItemDecoration(getPx(12)))

        // Keeps the footer from showing while the empty view is displayed.
        stationAdapter?.footerWithEmptyEnable = false
        // 设置DiffUtil比较器
        stationAdapter?.setDiffCallback(NearStationDiffCallback())
        // 设置收藏点击监听器
        stationAdapter?.setCollectListener(object : NearbyStationAdapter.CollectListener {
            // isCollected is the state before the tap, so true means the line is un-collected.
            override fun onCollect(isCollected: Boolean, info: NearbyStationCollectInfo) {
                if (isCollected) {
                    mViewModel?.removeCollectedLine(info)
                    ToastUtil.showShort("收藏取消")
                } else {
                    mViewModel?.addCollectedLine(info)
                    ToastUtil.showShort("收藏成功")
                }
            }

        })

    }

    override fun onInvisible() {
        super.onInvisible()

        // Pauses the map and cancels the pending periodic refresh, so no location lookups run
        // while the fragment is hidden.
        mBinding.mapView?.onPause()
        handler?.removeCallbacks(refreshTask)

    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the binding and its MapView are still reachable.
        mBinding.mapView?.onDestroy()
        super.onDestroyView()
    }


    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        mBinding.mapView?.onResume()

        // The first visibility goes through the permission dialog, which starts location only on
        // grant; later visibilities assume the earlier outcome and start location directly.
        if (isFirstVisible) {
            requestLocationPermission()
        } else {
            mViewModel?.startLocation()
        }
        // Schedules refreshTask 15000 ms later; onInvisible removes it, so only one chain runs per
        // visible period.
        handler?.postDelayed(refreshTask, 15000)

    }

    private fun createEmptyView(parent: View): View {
        // 使用DataBinding来填充布局并设置变量
        val binding = DataBindingUtil.inflate<HomeEmptyViewBinding>(
            LayoutInflater.from(context),
            R.layout.home_empty_view,
            parent as ViewGroup,
            false
        )
        binding.setVariable(BR.emptyModel, EmptyViewInfo(R.drawable.home_nearby_nodata, ""))

        return binding.root
    }

    private fun initMap() {
        // 获取地图对象
        var map = mBinding.mapView.map




        // If the map is null, aMap stays null and every later aMap call in this method is skipped
        // by the safe calls.
        if (map != null) {
            // 设置UI控件
            val uiSettings = map.uiSettings
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isScaleControlsEnabled = true // 显示比例尺
            uiSettings.isRotateGesturesEnabled = false // 禁用旋转手势
            uiSettings.isTiltGesturesEnabled = false // 禁用倾斜手势

            // 设置自定义定位样式
            val myLocationStyle = MyLocationStyle()
            // Updates the blue-dot location every 2000 ms.
            myLocationStyle.interval(2000) // 设置定位间隔，单位毫秒
            // 定位模式
            myLocationStyle.myLocationType(5)
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0)) // 设置精度圈边框颜色为透明
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0)) // 设置精度圈填充颜色为透明
            map.myLocationStyle = myLocationStyle
        }


       aMap = map

            // 启用地图定位图层

        aMap?.isMyLocationEnabled = true

        aMap?.isTrafficEnabled =true


        // Clears any marker-click, info-window and camera-change handlers on the map.
        aMap?.setOnMarkerClickListener(null)
        aMap?.setInfoWindowAdapter(null)
        aMap?.setOnCameraChangeListener(null)
    }



    /**
     * Each run starts a location lookup and then reposts itself 15000 ms later, so it repeats
     * until removed in onInvisible.
     */
    private val refreshTask: Runnable = object : Runnable {
        override fun run() {
            mViewModel?.startLocation()
            handler?.postDelayed(this, 15000)
        }
    }

    // 创建 Footer View
    private fun createFooterView(parent: ViewGroup): View? {
        // attachToRoot is false because the adapter attaches the footer itself.
        return LayoutInflater.from(requireContext())
            .inflate(R.layout.station_detail_foot_view, parent, false)
    }

    private fun requestLocationPermission() {
        val message = getString(R.string.privacy_location_nearby)
        val permissions = arrayListOf<String>(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        PrivacyDialogUtil.showPermissionDialog(
            "权限申请",
            message,
            permissions,
            object : PermissionCallback {
                override fun onCancel() {}

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    mViewModel?.startLocation()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // A toast is shown only when the denial is permanent; an ordinary denial or a
                    // cancel does nothing, and location is not started.
                    if (never) {
                        ToastUtils.showShort("请前往设置页面开启定位权限")
                    }
                }


            }
        )
    }


}
