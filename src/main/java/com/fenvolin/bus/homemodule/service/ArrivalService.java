/*
 * Runs one background LineCollectTask for each collected line-and-stop pair, and each start intent
 * toggles a pair on or off. The first intent for a pair submits a task to a fixed thread pool and
 * stores its Future under the lineId+stopId key. A repeat intent for that key cancels and removes
 * the task. The static collectCount tracks live tasks: above zero, the service stays in the
 * foreground with a notification and a wake lock; at zero or below, it stops itself. onDestroy
 * shuts the pool, resets the static map and count, and releases the wake lock.
 */
package com.fenvolin.bus.homemodule.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import com.fenvolin.bus.homemodule.R;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.Constant.AppContextHolder;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.model.BusLineCollected;
import com.zt.publicmodule.core.util.ServiceUtil;
import com.zt.publicmodule.core.util.DeviceInfo;
import com.zt.publicmodule.core.util.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@SuppressLint("NewApi")
public class ArrivalService extends Service {

	public ExecutorService executor;
	public static DatabaseHelper databaseHelper;

	/**
	 * Keyed by lineId followed by stopId. The map is static and concurrent, so cancelCollectTask
	 * and onStartCommand use the same map without extra locking.
	 */
	public static Map<String, Future> collectTasks = new ConcurrentSkipListMap<String, Future>();

	/** 当前的候车收藏线路数**/
	public static int collectCount = 0;

	/** 常亮锁**/
	public static PowerManager.WakeLock wakeLock = null;

	public static String actionName = "com.edcsc.wbus.ArrivalService.action";

	@TargetApi(Build.VERSION_CODES.O)
	private static void createNotificationChannel(NotificationManager notificationManager,  String channelId,  String channelName, int importance) {
		// Re-creating a channel with an id that already exists does not add a second channel, so
		// calling this on every notification build is harmless.
		NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
		notificationManager.createNotificationChannel(channel);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {

		LogUtil.debug("ArrivalService", "--------onCreate");
		// Pool size comes from AppConstants.THREAD_POOL_SIZE, which caps how many collected lines
		// are polled at once; tasks beyond that wait in the pool queue.
		if (executor == null) {
			executor = Executors.newFixedThreadPool(AppConstants.THREAD_POOL_SIZE);
		}

		//数据库
		if (databaseHelper == null) {
			// Static, so one helper is shared by every task and kept across service instances in
			// the same process.
			databaseHelper = DatabaseHelper.newInstance(this);
		}
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		// shutdownNow interrupts running tasks, so polling ends with the service.
		if (executor != null)
			executor.shutdownNow();

		// The static count and map outlive this instance, so they are reset here; the next
		// onCreate then starts from zero.
		collectCount = 0;
		collectTasks.clear();
		DeviceInfo.releaseWakeLock(wakeLock);
		stopForeground(true);

		ServiceUtil.onServiceDestroyed(this,ArrivalService.class);
		LogUtil.info("ArrivalService", "the arrivalService is ondestory ");

		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		int result = super.onStartCommand(intent, flags, startId);
		LogUtil.debug("ArrivalService", "---------onStart");
		// A sticky restart after the process is killed delivers a null intent; it is ignored here
		// and no task is started.
		if (intent == null) {
			return result;
		}
		// Every non-null start intent must carry a BusLineCollected under "remind", because its
		// ids are read on the next line.
		BusLineCollected collectedLine = intent.getParcelableExtra("remind");
		// Example: lineId "12" and stopId "345" give the key "12345".
		String threadId = collectedLine.getLineId() + collectedLine.getStopId();

		LogUtil.info("ArrivalService", "collect threadId = " + threadId);

		if (!collectTasks.containsKey(threadId)) {

			// The count is raised before the task is built, so the task receives its 1-based
			// position: the first live task gets 1, the second gets 2.
			collectCount++;
			//开线程去获取实时数据
			LineCollectTask task = new LineCollectTask(getApplicationContext(), collectedLine, databaseHelper, collectCount);
			Future future = executor.submit(task);
			collectTasks.put(threadId, future);
		} else {
			//取消
			collectTasks.get(threadId).cancel(true);
			collectTasks.remove(threadId);
			collectCount--;
		}

		// stopSelf leads to onDestroy and its cleanup. Otherwise the foreground notification and
		// wake lock are renewed after each add or cancel.
		if (collectCount <= 0) {
			stopSelf();
		} else {
			startForegroundNotice();
		}
		LogUtil.info("ArrivalService", "currentCounts:" + collectCount);

		return result;
	}

	/**
	 * 取消收藏任务的处理
	 * @param threadId 线路id与站点id拼接成的任务标识
	 */
	public static void cancelCollectTask( String threadId) {
		// An unknown key does nothing. This path lowers the count but does not stop the service or
		// refresh the notification; only onStartCommand does that.
		if (collectTasks.get(threadId) != null) {
			//取消
			collectTasks.get(threadId).cancel(true);
			collectTasks.remove(threadId);
			collectCount--;
		}
	}

	public Notification buildNotification(Context context,  String title,  String text) {
		Notification.Builder builder;
		NotificationManager manager=(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
			String id = "keepforegroundarriveNotify";
			String name = "keepforegroundarriveNotifyName";
			createNotificationChannel(manager,id, name, NotificationManager.IMPORTANCE_DEFAULT);
			builder = new Notification.Builder(context,id);
			builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
		}else{
			// Before Android O, no channel exists, so the builder is created without a channel id
			// and without the large icon.
			builder = new Notification.Builder(this);
		}
		Intent intent=new Intent();
		intent.setClassName(context, AppContextHolder.getInstance().getAppDelegate().getMainActivity());
		// Request code 0 with the same intent means every call reuses one PendingIntent, which
		// opens the app's main activity.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,intent, PendingIntent.FLAG_IMMUTABLE);
		builder.setContentTitle(title);
		builder.setContentText(text);
		builder.setSmallIcon(R.drawable.ic_launcher);
		builder.setContentIntent(pendingIntent);
		Notification notification = builder.build();
		// Auto-cancel removes the notification when it is tapped.
		notification.flags|=Notification.FLAG_AUTO_CANCEL;
		return notification;
	}
	/**
	 * The fixed id 273 makes repeated calls replace the same foreground notification instead of
	 * adding new ones.
	 */
	public void startForegroundNotice(){
		//设置service为前台服务，提高优先级
		startForeground(273, buildNotification(this,"候车提醒已开启","保持后台运行,请不要手动关闭"));
		//设置保持CPU运转，屏幕和键盘灯有可能是关闭的
		DeviceInfo.acquireWakeLock(this, wakeLock, ArrivalService.class.getCanonicalName());
	}
}
