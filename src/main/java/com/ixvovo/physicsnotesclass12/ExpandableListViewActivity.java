/*
 * Shows a two-level list of notes: prepareListData fills fourteen group headers and a two-entry
 * Chapter list for each, keyed in a map by header text, and onCreate hands both to
 * ExpandableListAdapter. Tapping a chapter starts FullScreenActivity with that chapter's file path
 * and display name as extras, then requests an interstitial ad that is shown as soon as it loads.
 * The on-screen back icon and the system back key both go through onBackPressed, which opens a
 * dialog to exit, rate the app in the store, or cancel.
 */
package com.ixvovo.physicsnotesclass12;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixvovo.physicsnotesclass12.adapter.ExpandableListAdapter;
import com.ixvovo.physicsnotesclass12.model.Chapter;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Obfuscate
public class  ExpandableListViewActivity extends Activity  {
	private AdRequest adRequest;
	private InterstitialAd mInterstitial;
	/**
	 * Builds a fresh InterstitialAd on every call, so each chapter tap starts its own load. The
	 * request registers a test device, and the listener shows the ad from onAdLoaded, so it
	 * appears whenever loading finishes, possibly after FullScreenActivity is already on screen.
	 */
	public void Interstitialads() {
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getString(R.string.admob_publisher_interstitial_id));
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(Deobfuscator.getString(9))    
		.build();
		mInterstitial.loadAd(adRequest);
		mInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (mInterstitial.isLoaded()) {
					mInterstitial.show();
				}
			}
		});
	}
	TextView btn_moreapps;
	TextView btn_favo;
	TextView btnbacklist;
	
	private AdView mAdView;
	private ExpandableListAdapter listAdapter;
	private ExpandableListView expListView;
	/**
	 * Group headers in display order; a group position from the list view indexes into this list.
	 */
	private List<String> listDataHeader;
	/**
	 * Children per group, keyed by header text rather than by position; onChildClick turns a
	 * position into a header, then the header into a list.
	 */
	private HashMap<String, List<Chapter>> listDataChild;

	@Override
	protected void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);
		setContentView(R.layout.expandablelistview);
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		
		expListView = findViewById(R.id.expListView);
		btnbacklist = findViewById(R.id.btn_backiconlist);
		// preparing list data
		prepareListData();
		// prepareListData must run first, because the adapter takes the two collections it fills
		// and both fields are null until then.
		listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
		// setting list adapter
		expListView.setAdapter(listAdapter);
		mAdView = findViewById(R.id.adView);
		// The banner uses a plain request with no test device, unlike the interstitial in
		// Interstitialads.
		AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        // Listview Group click listener
        expListView.setOnGroupClickListener(new GroupClickListener());

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new GroupExpandListener());


        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new GroupCollapseListener());

        // Listview on child click listener
        expListView.setOnChildClickListener(new ChildClickListener());
		
		
		
		// Sends the back icon to the same exit dialog as the system back key.
		btnbacklist.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}
	/*
	 * Preparing the list data
	 */
	private void prepareListData() {
		// Both collections are created anew here, so a second call replaces the data rather than
		// appending to it.
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<Chapter>>();

		// Adding header data
		listDataHeader.add(Deobfuscator.getString(10));
		listDataHeader.add(Deobfuscator.getString(11));
		listDataHeader.add(Deobfuscator.getString(12));
		listDataHeader.add(Deobfuscator.getString(13));
		listDataHeader.add(Deobfuscator.getString(14));
		listDataHeader.add(Deobfuscator.getString(15));
		listDataHeader.add(Deobfuscator.getString(16));
		listDataHeader.add(Deobfuscator.getString(17));
		listDataHeader.add(Deobfuscator.getString(18));
		listDataHeader.add(Deobfuscator.getString(19));
		listDataHeader.add(Deobfuscator.getString(20));
		listDataHeader.add(Deobfuscator.getString(21));
		listDataHeader.add(Deobfuscator.getString(22));
		listDataHeader.add(Deobfuscator.getString(23));

		
				
				
		// Adding child data
		List<Chapter> ch1 = new ArrayList<Chapter>();
		// Each Chapter carries the two values that onChildClick reads back through getFilePath and
		// getFileDisplayName, which FullScreenActivity uses as an asset path and a title.
		ch1.add(new Chapter(Deobfuscator.getString(24),Deobfuscator.getString(25)));
		ch1.add(new Chapter(Deobfuscator.getString(26),Deobfuscator.getString(27)));

		// There is no ch2: the fourteen lists ch1 and ch3 through ch15 pair with header indexes 0
		// through 13 below, so ch3 belongs to the second group.
		List<Chapter> ch3 = new ArrayList<Chapter>();
		ch3.add(new Chapter(Deobfuscator.getString(28),Deobfuscator.getString(29)));
		ch3.add(new Chapter(Deobfuscator.getString(30),Deobfuscator.getString(31)));

		List<Chapter> ch4 = new ArrayList<Chapter>();
		ch4.add(new Chapter(Deobfuscator.getString(32),Deobfuscator.getString(33)));
		ch4.add(new Chapter(Deobfuscator.getString(34),Deobfuscator.getString(35)));

		List<Chapter> ch5 = new ArrayList<Chapter>();
		ch5.add(new Chapter(Deobfuscator.getString(36),Deobfuscator.getString(37)));
		ch5.add(new Chapter(Deobfuscator.getString(38),Deobfuscator.getString(39)));

		List<Chapter> ch6 = new ArrayList<Chapter>();
		ch6.add(new Chapter(Deobfuscator.getString(40),Deobfuscator.getString(41)));
		ch6.add(new Chapter(Deobfuscator.getString(42),Deobfuscator.getString(43)));

		List<Chapter> ch7 = new ArrayList<Chapter>();
		ch7.add(new Chapter(Deobfuscator.getString(44),Deobfuscator.getString(45)));
		ch7.add(new Chapter(Deobfuscator.getString(46),Deobfuscator.getString(47)));

		List<Chapter> ch8 = new ArrayList<Chapter>();
		ch8.add(new Chapter(Deobfuscator.getString(48),Deobfuscator.getString(49)));
		ch8.add(new Chapter(Deobfuscator.getString(50),Deobfuscator.getString(51)));

		List<Chapter> ch9 = new ArrayList<Chapter>();
		ch9.add(new Chapter(Deobfuscator.getString(52),Deobfuscator.getString(53)));
		ch9.add(new Chapter(Deobfuscator.getString(54),Deobfuscator.getString(55)));

		List<Chapter> ch10 = new ArrayList<Chapter>();
		ch10.add(new Chapter(Deobfuscator.getString(56),Deobfuscator.getString(57)));
		ch10.add(new Chapter(Deobfuscator.getString(58),Deobfuscator.getString(59)));

		List<Chapter> ch11 = new ArrayList<Chapter>();
		ch11.add(new Chapter(Deobfuscator.getString(60),Deobfuscator.getString(61)));
		ch11.add(new Chapter(Deobfuscator.getString(62),Deobfuscator.getString(63)));

		List<Chapter> ch12 = new ArrayList<Chapter>();
		ch12.add(new Chapter(Deobfuscator.getString(64),Deobfuscator.getString(65)));
		ch12.add(new Chapter(Deobfuscator.getString(66),Deobfuscator.getString(67)));

		List<Chapter> ch13 = new ArrayList<Chapter>();
		ch13.add(new Chapter(Deobfuscator.getString(68),Deobfuscator.getString(69)));
		ch13.add(new Chapter(Deobfuscator.getString(70),Deobfuscator.getString(71)));

		List<Chapter> ch14 = new ArrayList<Chapter>();
		ch14.add(new Chapter(Deobfuscator.getString(72),Deobfuscator.getString(73)));
		ch14.add(new Chapter(Deobfuscator.getString(74),Deobfuscator.getString(75)));

		List<Chapter> ch15 = new ArrayList<Chapter>();
		ch15.add(new Chapter(Deobfuscator.getString(76),Deobfuscator.getString(77)));
		ch15.add(new Chapter(Deobfuscator.getString(78),Deobfuscator.getString(79)));

		
		// Groups find their children by header text, so if two header strings were equal the later
		// put would replace the earlier list and both groups would show the same two chapters.
		listDataChild.put(listDataHeader.get(0), ch1); 
		listDataChild.put(listDataHeader.get(1), ch3);
		listDataChild.put(listDataHeader.get(2), ch4);
		listDataChild.put(listDataHeader.get(3), ch5);
		listDataChild.put(listDataHeader.get(4), ch6);
		listDataChild.put(listDataHeader.get(5), ch7);
		listDataChild.put(listDataHeader.get(6), ch8);
		listDataChild.put(listDataHeader.get(7), ch9);
		listDataChild.put(listDataHeader.get(8), ch10);
		listDataChild.put(listDataHeader.get(9), ch11);
		listDataChild.put(listDataHeader.get(10), ch12);
		listDataChild.put(listDataHeader.get(11), ch13);
		listDataChild.put(listDataHeader.get(12), ch14);
		listDataChild.put(listDataHeader.get(13), ch15);

	}
	/* Shows the exit alert dialog, for the system back and the back icon alike */
	@Override
	public void onBackPressed() {
		// Replaces the default back behaviour without calling super, so this screen closes only
		// through the dialog's exit or rate buttons.
		new AlertDialog.Builder(this).setMessage(R.string.exit_message)
		.setPositiveButton(R.string.exit, new ExitClickListener())
		.setNeutralButton(R.string.rate, new MarketClickListener())
		.setNegativeButton(R.string.cancel, new DismissListener()).show();
	}
	/**
	 * Cancel button: closes the dialog and leaves the activity running.
	 */
	class DismissListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog,int which) {
			dialog.dismiss();

		}
	}
	/* Exit Alert Dialog */
	class ExitClickListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog,int which) {
			// Moves the whole task to the background first, then finishes this activity, so the
			// app leaves the screen instead of only this activity closing.
			moveTaskToBack(true);
			dialog.dismiss();
			finish();

		}
	}
	/* Opens the app's store page, falling back to the web store */
	class MarketClickListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog,int which) {
			try {
				// The market scheme opens the store app for this package name. If no installed app
				// handles that scheme, startActivity throws ActivityNotFoundException and the
				// catch retries with the store's web page.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
			}
			catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
			}
			// After either attempt the dialog is dismissed and this activity is finished, so
			// choosing to rate also closes the list.
			dialog.dismiss();
			finish();
		}
	}
	/*
     * Listview Group click listener
     * */
    class GroupClickListener implements ExpandableListView.OnGroupClickListener {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v,
                                    int groupPosition, long id) {
            // Returning false leaves the click unhandled, so ExpandableListView still expands or
            // collapses the group itself.
            return false;
        }
    }
    /*
     * Listview Group expanded listener
     * */
    class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

        /**
         * Expand and collapse callbacks are registered but do nothing.
         */
        @Override
        public void onGroupExpand(int groupPosition) {
        }
    }
    /*
     * Listview Group collapsed listener
     * */
    class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

        @Override
        public void onGroupCollapse(int groupPosition) {
        }
    }
    /*
     * Listview on child click listener
     * */
    class ChildClickListener implements ExpandableListView.OnChildClickListener {
        
		@Override
        public boolean onChildClick(ExpandableListView parent, View v,
                                    int groupPosition, int childPosition, long id) {
            // Looks up the tapped chapter in two steps: groupPosition picks the header text, which
            // keys the child map, and childPosition indexes that list. For example, group 1 and
            // child 0 give the first Chapter of ch3. FullScreenActivity reads both extras under
            // the same keys.
            Intent inte = new Intent();
            inte.setClass(getApplicationContext(),FullScreenActivity.class).putExtra(Deobfuscator.getString(82), listDataChild.get(
                    listDataHeader.get(groupPosition)).get(childPosition).getFilePath());
            // Calls setClass again with the same target, so the intent still opens
            // FullScreenActivity and now carries both extras.
            inte.setClass(getApplicationContext(),FullScreenActivity.class).putExtra(Deobfuscator.getString(83), listDataChild.get(
                    listDataHeader.get(groupPosition)).get(childPosition).getFileDisplayName());
			
            startActivity(inte);
            // The activity is started before the interstitial request, so the ad loads while
            // FullScreenActivity opens.
            Interstitialads();
            return false;
        }
    }
}
