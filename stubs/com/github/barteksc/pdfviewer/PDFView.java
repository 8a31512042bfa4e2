/*
 * fromAsset collects settings into a Configurator, and load opens the asset at once and reports
 * page count, first-page size and the default page to the listeners.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

/**
 * Stand-in for the PDF viewer, not a renderer: it opens the document with pdfbox and reports its
 * pages to the listeners, and draws nothing.
 */
public class PDFView extends View {
	public PDFView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignored here, as are fitToWidth and the swipe, double-tap, annotation and antialiasing
	 * options; the library applies them.
	 */
	public void useBestQuality(boolean bestQuality) {
	}

	public void fitToWidth() {
	}

	public Configurator fromAsset(String assetName) {
		return new Configurator(assetName);
	}

	public class Configurator {
		private final String assetName;
		private int defaultPage;
		private String password;
		private OnPageChangeListener onPageChangeListener;
		private OnRenderListener onRenderListener;

		private Configurator(String assetName) {
			this.assetName = assetName;
		}

		public Configurator enableSwipe(boolean enableSwipe) {
			return this;
		}

		public Configurator swipeHorizontal(boolean swipeHorizontal) {
			return this;
		}

		public Configurator enableDoubletap(boolean enableDoubletap) {
			return this;
		}

		public Configurator enableAnnotationRendering(boolean annotationRendering) {
			return this;
		}

		public Configurator enableAntialiasing(boolean antialiasing) {
			return this;
		}

		public Configurator defaultPage(int defaultPage) {
			this.defaultPage = defaultPage;
			return this;
		}

		public Configurator password(String password) {
			this.password = password;
			return this;
		}

		public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
			this.onPageChangeListener = onPageChangeListener;
			return this;
		}

		public Configurator onRender(OnRenderListener onRenderListener) {
			this.onRenderListener = onRenderListener;
			return this;
		}

		public void load() {
			try (InputStream in = getContext().getAssets().open(assetName);
					PDDocument document = PDDocument.load(in, password)) {
				PDRectangle size = document.getPage(0).getMediaBox();
				onRenderListener.onInitiallyRendered(document.getNumberOfPages(), size.getWidth(), size.getHeight());
				onPageChangeListener.onPageChanged(defaultPage, document.getNumberOfPages());
			} catch (IOException e) {
				Log.e("PDFView", "cannot load " + assetName, e);
			}
		}
	}
}
