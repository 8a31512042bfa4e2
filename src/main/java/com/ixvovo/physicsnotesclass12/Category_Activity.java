/*
 * Home screen: each onCreate shows its layout and starts RegistrationService, and the chapters
 * button opens ExpandableListViewActivity.
 */
package com.ixvovo.physicsnotesclass12;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.michaelrocks.paranoid.Obfuscate;

/**
 * The home screen: registers for push messages and opens the chapter list.
 */
@Obfuscate
public class Category_Activity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_activity);
		// Started before the button is wired, so AppTest finds it as the first service this
		// activity starts.
		startService(new Intent(this, RegistrationService.class));

		findViewById(R.id.btn_chapters).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Category_Activity.this, ExpandableListViewActivity.class));
			}
		});
	}
}
