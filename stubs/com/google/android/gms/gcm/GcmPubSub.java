package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;

/** Stand-in for the push service's topics: a subscription is kept on this device, topic to token. */
public class GcmPubSub {
	private final SharedPreferences topics;

	private GcmPubSub(Context context) {
		topics = context.getSharedPreferences("gcm_topics", Context.MODE_PRIVATE);
	}

	public static GcmPubSub getInstance(Context context) {
		return new GcmPubSub(context);
	}

	public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
		// Only stored locally; the real call contacts servers.
		topics.edit().putString(topic, registrationToken).commit();
	}
}
