/*
 * Displays one PDF from the app's assets. onCreate reads the file path and display name that
 * ExpandableListViewActivity put in the intent extras, sets the name as the title and loads the
 * file into PDFView, which then calls back onPageChanged and onInitiallyRendered on this class. An
 * interstitial is loaded up front, shown on back if it is ready, and reloaded each time it closes.
 */
package com.ixvovo.physicsnotesclass12;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

@Obfuscate
public class FullScreenActivity extends Activity implements OnPageChangeListener, OnRenderListener {

	private AdRequest adRequest;
	private InterstitialAd mInterstitialAd;
	private PDFView pdfView;
	TextView btn_moreapps;
	TextView btn_favo;
	TextView btnbacklist;

	/**
	 * Zero-based page passed to defaultPage, so the document opens at its first page;
	 * onPageChanged updates it, but only after the loader has already read it.
	 */
	private int pageNumber = 0;
	private String fileDisplayName = Deobfuscator.getString(80);
	private String filePath = Deobfuscator.getString(81);



	private AdView mAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fullscreenactivity);
		// getExtras is used directly, so this screen must be started with an extras bundle, as
		// onChildClick does.
		filePath = getIntent().getExtras().getString(Deobfuscator.getString(82));
		fileDisplayName = getIntent().getExtras().getString(Deobfuscator.getString(83));
		setTitle(fileDisplayName);

		btnbacklist = findViewById(R.id.btn_backiconlist);
		pdfView = findViewById(R.id.pdfView);
		pdfView.useBestQuality(true);
		pdfView.fromAsset(filePath).enableSwipe(true) // allows changing pages using swipe
		.swipeHorizontal(false).enableDoubletap(true).defaultPage(pageNumber)
		.onPageChange(this).onRender(this).enableAnnotationRendering(false) // allows to draw annotations (such as bookmarks, highlights and forms)
		.password(Deobfuscator.getString(84)) // allows to open password-protected PDFs
		.enableAntialiasing(true) // improve rendering a bit on low-res screens
		.load();


		
		
		
		btnbacklist.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		mInterstitialAd = new InterstitialAd(this);
		
		
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
		mInterstitialAd.loadAd(new AdRequest.Builder().build());

		mInterstitialAd.setAdListener(new AdCloseListener());

		mAdView = findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

	}
	/* Loads a new interstitial after the current one is closed */
	class AdCloseListener extends AdListener {
		@Override
		public void onAdClosed() {
			// Starts a new load after each close, so a later back press can show another ad.
			mInterstitialAd.loadAd(new AdRequest.Builder().build());

		}
	}
	@Override
	public void onPageChanged(int page, int pageCount) {
		pageNumber = page;
		// page is zero-based, so the title shows page + 1: the first page of a 12-page file
		// appears as 1 and 12 next to the display name.
		setTitle(String.format(Deobfuscator.getString(85), fileDisplayName, page + 1, pageCount));
	}

	@Override
	public void onInitiallyRendered(int pages, float pageWidth, float pageHeight) {
		// Fits the page to the view width once the first render reports the page sizes.
		pdfView.fitToWidth();
	}
	@Override
	public void onBackPressed()
	{
		// Shows the ad only if it has already loaded, then calls super, which finishes this
		// activity either way, so the list screen is left under the ad.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}

		super.onBackPressed();

	}
}
