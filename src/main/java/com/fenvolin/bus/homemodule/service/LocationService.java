/*
 * Wraps an AMap location client set to single, high-accuracy fixes, with results handled by a
 * LocationServiceListener built around this service. Each start registers the service on the
 * default EventBus once and requests a new fix. A MessageEvent of type 0 requests another fix.
 * onDestroy destroys the client and unregisters from the bus.
 */
package com.fenvolin.bus.homemodule.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zt.publicmodule.core.model.MessageEvent;
import com.zt.publicmodule.core.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocationService extends Service {
	public AMapLocationClient locationClient;
	public AMapLocationClientOption locationOption = null;
	/**
	 * Created at field initialisation, before onCreate, and holds a reference to this service.
	 */
	AMapLocationListener locationListener= new LocationServiceListener(this);
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		// The client must exist before onStart or an event arrives, since both call startLocation
		// on it.
		initLocation();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		if (locationClient != null) {
			locationClient.onDestroy();
		}

		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onMessageEvent(MessageEvent event) {
		// Only message type 0 triggers a fix; other types are ignored.
		if (event.getMsgType()==0){
			LogUtil.debug("", "location onMessageEvent");
			locationClient.startLocation();
		}
	}
	public void initLocation(){
		//初始化client

		locationClient = new AMapLocationClient(this);
		locationOption = new AMapLocationClientOption();
		//设置定位监听
		locationClient.setLocationListener(locationListener);
		//设置定位模式为高精度模式
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		//单次定位，下次就只能通过调用启动的方式开启定位。
		locationOption.setOnceLocation(true);
		//给定位客户端对象设置定位参数
		locationClient.setLocationOption(locationOption);
		//启动定位
		locationClient.startLocation();
	}
	@Override
	public void onStart(Intent intent, int startId) {
		// EventBus throws if a subscriber registers twice, and onStart can run many times, so
		// registration is guarded.
		if(!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// Because once-location mode stops the client after each fix, every start must call
		// startLocation again to get a new position.
		locationClient.startLocation();
	}

}
