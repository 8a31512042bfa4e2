/*
 * Registers the device for push messages on each handled intent. onHandleIntent asks InstanceID
 * for a token and stops if none arrives. With a token it takes the device time from getTime and
 * passes an identifier, the token and the time to remoteData. remoteData sends them in an HTTP GET
 * through executeHttpGet and may store a false flag in shared preferences, depending on the JSON
 * reply. Finally the token is subscribed to a topic through GcmPubSub. IntentService runs all of
 * this on its worker thread, one intent at a time.
 */
package com.ixvovo.physicsnotesclass12;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

@Obfuscate
@SuppressLint("NewApi")
public class RegistrationService extends IntentService {

	private String jsonStr = null;
	SharedPreferences settings;
	public RegistrationService() {
		// The string passed to super names the IntentService worker thread.
		super(Deobfuscator.getString(86));
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		// Preferences are opened for each intent, and remoteData writes through this field, so it
		// must be set before remoteData runs.
		settings = getSharedPreferences(Deobfuscator.getString(87), MODE_PRIVATE);
		InstanceID myID = InstanceID.getInstance(this);
		// Stays null if token fetch fails; then nothing is sent to the server or subscribed.
		String registrationToken = null;
		try {
			registrationToken = myID.getToken(getString(R.string.gcm_defaultSenderId), Deobfuscator.getString(88), null);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.e(Deobfuscator.getString(89), registrationToken != null ? "Registration token received" : "Registration token missing");
		if (registrationToken == null) {
			return;
		}
		/*
		 * Getting RegistrationTokenID and DeviceDateTme
		 * and Pushing this Values to Server
		 */
		String datetime = getTime();

		remoteData(Deobfuscator.getString(90), registrationToken, datetime);
		GcmPubSub subscription = GcmPubSub.getInstance(this);
		try {
			// The subscription runs even when the server call failed, because remoteData catches
			// its JSON errors and only logs a missing reply.
			subscription.subscribe(registrationToken, Deobfuscator.getString(91), null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/*
	 * Getting Device Time and corresponding
	 * to current Zone and Current Time
	 */
	private String getTime() {
		Calendar c = Calendar.getInstance();
		// The format and calendar use the device's default locale and time zone, since neither is
		// set here.
		SimpleDateFormat dateformat = new SimpleDateFormat(Deobfuscator.getString(92));
		String Datetime = dateformat.format(c.getTime());
		Log.e(Deobfuscator.getString(93), Datetime);
		return Datetime;
	}

	private void remoteData(String appid, String insid, String time) {
		try {
			String url = Deobfuscator.getString(94) + appid + Deobfuscator.getString(95) + insid + Deobfuscator.getString(96) + time;

			jsonStr = executeHttpGet(url);        
			Log.e(Deobfuscator.getString(97), Deobfuscator.getString(98) + jsonStr);
			// A null reply means executeHttpGet failed; that case is only logged.
			if (jsonStr != null) {

				JSONObject jsonObj = new JSONObject(jsonStr);
				if (jsonObj != null) {
					// getString throws JSONException when the key is absent; the catch below
					// handles it and leaves the preferences unchanged.
					String msg = jsonObj.getString(Deobfuscator.getString(99));
					// Only a reply whose trimmed message equals the expected text writes false to
					// the flag; any other message is just logged.
					if (msg.trim().equals(Deobfuscator.getString(100))) {
						SharedPreferences.Editor editor = settings.edit();
						editor.putBoolean(Deobfuscator.getString(101), false);
						// commit writes synchronously, which blocks only this worker thread.
						editor.commit();
					}
					else {
						Log.e(Deobfuscator.getString(102), Deobfuscator.getString(103));
					}
				}
				else {
					Log.e(Deobfuscator.getString(104), Deobfuscator.getString(105));
				}
			}
			else {
				Log.e(Deobfuscator.getString(106), Deobfuscator.getString(107));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private String executeHttpGet(String URL) {
		String page = null;
		BufferedReader in = null;
		// Lifts StrictMode restrictions on the current thread before the network call.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		try {
			HttpClient client = new DefaultHttpClient();
			client.getParams().setParameter(Deobfuscator.getString(108), Deobfuscator.getString(109));
			HttpGet request = new HttpGet();

			request.setURI(new URI(URL));
			HttpResponse response = client.execute(request);
			in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));

			// Each line read is appended with the system line separator, so the body keeps its
			// line breaks, including one after the last line.
			StringBuffer sb = new StringBuffer(Deobfuscator.getString(110));
			String line = Deobfuscator.getString(111);
			String NL = System.getProperty(Deobfuscator.getString(112));
			while ((line = in.readLine()) != null) {
				sb.append(line + NL);
			}
			page = sb.toString();
			return page;
		} catch (Exception e) {
			Log.e(Deobfuscator.getString(113), Deobfuscator.getString(114) + e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return page;
	}    
}
