/*
 * Shows a splash layout while a background thread sleeps twenty 100 ms steps, reaching 2000 ms,
 * then starts Category_Activity and finishes this screen.
 */
package com.ixvovo.physicsnotesclass12;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.michaelrocks.paranoid.Obfuscate;

@Obfuscate
public class Splash_Activity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);


		Thread splashThread = new Thread()
		{
			@Override 
			public void run()
			{

				int wait = 0;
				int splashTime = 2000; // 2Sec

				try  {   
					while (wait < splashTime) 
					{
						sleep(100);
						wait = wait + 100;
					}
				} 
				catch (InterruptedException ignore) 
				{
				}
				finally
				{
					// Runs in finally, so an interrupted wait still moves on to the next screen.
					Intent i = new Intent(getApplicationContext(), Category_Activity.class);
					startActivity(i);
					finish();
				}
			}
		};
		splashThread.start();

	}
}
