/*
 * Posts RECEIVE intents straight as notifications from their title and message extras; the library
 * instead calls onMessageReceived.
 */
package com.google.android.gms.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the push service's listener: a received message shows as a notification. */
public abstract class GcmListenerService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && "com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
			NotificationManager manager = getSystemService(NotificationManager.class);
			manager.createNotificationChannel(new NotificationChannel("gcm", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
			manager.notify(startId, new Notification.Builder(this, "gcm")
					.setSmallIcon(android.R.drawable.stat_notify_chat)
					.setContentTitle(intent.getStringExtra("title"))
					.setContentText(intent.getStringExtra("message")).build());
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
