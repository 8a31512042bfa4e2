/*
 * Robolectric tests that walk the app from splash to home, the chapter list, the chapter viewer
 * and the exit dialog, then check push registration and message delivery. Interstitial shows are
 * counted by lines logged under the Ads tag, and queued ad loads and dialog clicks run when the
 * main looper is idled.
 */
package com.ixvovo.physicsnotesclass12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.iid.InstanceID;

import io.michaelrocks.paranoid.Deobfuscator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void splashOpensHomeAfterTwoSeconds() throws Exception {
		Splash_Activity splash = Robolectric.setupActivity(Splash_Activity.class);
		// Nothing may be started during setup; the move to home has to come later.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		// Polls at most 100 times at 100 ms, so the splash gets about ten seconds before the
		// assertion runs anyway.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
			Thread.sleep(100);
		}
		assertEquals(Category_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void homeRegistersAndOpensChapterList() {
		Category_Activity home = Robolectric.setupActivity(Category_Activity.class);
		assertEquals(RegistrationService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
		home.findViewById(R.id.btn_chapters).performClick();
		assertEquals(ExpandableListViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void chapterListShowsFourteenHeadersOfTwoChapters() {
		ExpandableListView list = Robolectric.setupActivity(ExpandableListViewActivity.class).findViewById(R.id.expListView);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(14, adapter.getGroupCount());
		for (int group = 0; group < 14; group++) {
			assertEquals(2, adapter.getChildrenCount(group));
		}
		// A null convertView forces the adapter to inflate a new row, so the check also covers
		// that inflate path.
		TextView chapter = (TextView) adapter.getChildView(13, 1, true, null, list);
		assertEquals(Deobfuscator.getString(78), chapter.getText().toString());
	}

	@Test
	public void chapterTapOpensViewerAndShowsInterstitial() {
		ExpandableListViewActivity activity = Robolectric.setupActivity(ExpandableListViewActivity.class);
		ExpandableListView list = activity.findViewById(R.id.expListView);
		// With only group 1 expanded, flat positions run 0 for group 0, 1 for group 1, then 2 and
		// 3 for its children, so position 3 is group 1's second chapter.
		list.expandGroup(1);
		list.performItemClick(null, 3, 0);
		Intent chapter = shadowOf(activity).getNextStartedActivity();
		assertEquals(FullScreenActivity.class.getName(), chapter.getComponent().getClassName());
		assertEquals(Deobfuscator.getString(31), chapter.getStringExtra(Deobfuscator.getString(82)));
		assertEquals(Deobfuscator.getString(30), chapter.getStringExtra(Deobfuscator.getString(83)));
		// InterstitialAd.show logs one Ads line. None may appear until the main looper runs its
		// queued work, and exactly one must appear after that.
		assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
	}

	@Test
	public void viewerLoadsNotesAndShowsInterstitialOnBack() {
		// Path "missing" must leave the title as the bare name, while path "25" must give the
		// formatted title.
		FullScreenActivity missing = viewer("missing", "24");
		assertEquals("24", missing.getTitle().toString());
		FullScreenActivity viewer = viewer("25", "24");
		assertEquals(String.format(Deobfuscator.getString(85), "24", 1, 1), viewer.getTitle().toString());

		// The field is read by reflection, so renaming it in FullScreenActivity breaks this test
		// only at run time.
		InterstitialAd ad = ReflectionHelpers.getField(viewer, "mInterstitialAd");
		// The ad load queued during setup completes only when the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ad.isLoaded());
		viewer.findViewById(R.id.btn_backiconlist).performClick();
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
		assertTrue(viewer.isFinishing());
		// After the show, isLoaded turns true again only if a new load was queued, which this idle
		// then runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ad.isLoaded());
	}

	/**
	 * Puts path and name under the same extra keys the chapter-tap test reads back.
	 */
	private FullScreenActivity viewer(String path, String name) {
		Intent intent = new Intent(context, FullScreenActivity.class)
				.putExtra(Deobfuscator.getString(82), path).putExtra(Deobfuscator.getString(83), name);
		return Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
	}

	@Test
	public void exitDialogCancelsRatesAndExits() {
		ExpandableListViewActivity list = Robolectric.setupActivity(ExpandableListViewActivity.class);
		// The back icon must open the same exit dialog that onBackPressed opens below.
		list.findViewById(R.id.btn_backiconlist).performClick();
		assertFalse(press(DialogInterface.BUTTON_NEGATIVE).isShowing());
		assertFalse(list.isFinishing());

		list.onBackPressed();
		press(DialogInterface.BUTTON_NEUTRAL);
		Intent store = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
		assertTrue(list.isFinishing());

		// A new activity is needed, since the first is already finishing.
		ExpandableListViewActivity other = Robolectric.setupActivity(ExpandableListViewActivity.class);
		other.onBackPressed();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(other.isFinishing());
	}

	/**
	 * Clicks a button of the latest dialog, assumed to be an AlertDialog, and idles the main
	 * looper so the click's effects run before the caller asserts.
	 */
	private static AlertDialog press(int button) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void registrationSubscribesWithDeviceToken() throws Exception {
		RegistrationService service = Robolectric.setupService(RegistrationService.class);
		// Called directly, so the work runs on the test thread.
		service.onHandleIntent(new Intent(context, RegistrationService.class));
		assertEquals(1, ShadowLog.getLogsForTag(Deobfuscator.getString(113)).size());
		// Asking again with the same sender and scope returns the stored token, as InstanceID
		// keeps one token per pair.
		String token = InstanceID.getInstance(context).getToken(context.getString(R.string.gcm_defaultSenderId), Deobfuscator.getString(88), null);
		assertEquals(token, context.getSharedPreferences("gcm_topics", Context.MODE_PRIVATE).getString(Deobfuscator.getString(91), null));
	}

	@Test
	public void deliveredMessageShowsNotification() {
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName()).putExtra("message", "m");
		// Resolving first checks that the manifest routes RECEIVE intents to
		// NotificationsListenerService.
		assertEquals(NotificationsListenerService.class.getName(), context.getPackageManager().resolveService(message, 0).serviceInfo.name);
		Robolectric.buildService(NotificationsListenerService.class, message).create().startCommand(0, 1);
		assertEquals(1, shadowOf(context.getSystemService(NotificationManager.class)).size());
	}
}
