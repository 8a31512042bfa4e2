package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

/** Stand-in for the push service's instance id: it makes each token on this device and keeps it. */
public class InstanceID {
	private final SharedPreferences tokens;

	private InstanceID(Context context) {
		tokens = context.getSharedPreferences("instance_id", Context.MODE_PRIVATE);
	}

	public static InstanceID getInstance(Context context) {
		return new InstanceID(context);
	}

	public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
		String key = authorizedEntity + "/" + scope;
		if (!tokens.contains(key)) {
			// Made locally at random; the real token comes from servers.
			tokens.edit().putString(key, UUID.randomUUID().toString()).commit();
		}
		return tokens.getString(key, null);
	}
}
