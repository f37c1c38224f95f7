/*
 * Sets up a full-screen home screen with two image buttons, one opening the lessons tabs
 * (TabController) and one opening ApplicationsList. It also records a one-time "AppOfTheDayUser"
 * flag in shared preferences. onCreate reads that flag before setAppOfTheDayUserInfo stores it, so
 * on the first launch the Appnext bubble check still sees -1.
 */
package com.brimevik.paperairplanes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.applovin.sdk.AppLovinSdk;
import com.appnext.appnextsdk.Appnext;

import java.util.Random;
import java.util.TimeZone;

public class HowToMakeOrigami extends Activity implements View.OnClickListener {

	ImageButton lesonsButton, moreAppsButton;
	
	 Appnext appnext;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.main);
		lesonsButton = (ImageButton) findViewById(R.id.lessons);
		moreAppsButton = (ImageButton) findViewById(R.id.more_apps);
		lesonsButton.setOnClickListener(this);
		moreAppsButton.setOnClickListener(this);

		
		/**
		 * App Of The Day
		 */
		
		SharedPreferences settings = getSharedPreferences("AppOfTheDayUser", 0); 
		// -1 means nothing is stored yet (first launch), 1 marks the ad-free user, and 0 marks
		// everyone else.
		int  AppOfTheDayUser = settings.getInt("AppOfTheDayUser", -1);
		
		if(AppOfTheDayUser != 1)
		{
			Random rn2 = new Random();
			// nextInt(2) returns 0 or 1, so the bubble shows on about half of the launches.
			int randomNumberHW = rn2.nextInt(2);
			
			// show the appnext bubble to about half of the non ad-free users
			if( randomNumberHW == 1)
			{
				appnext = new Appnext(this);
				appnext.setAppID("YOUR_APPNEXT_APP_ID"); 
				appnext.showBubble();
			}
		}
		
		AppLovinSdk.initializeSdk(this);
		
		setAppOfTheDayUserInfo();

	}

	/**
	 * close appnext on close back press in activity
	 */
	@Override
	public void onBackPressed() {
		// appnext stays null when no bubble was created. A visible bubble takes the first back
		// press, and the next press leaves the activity.
		if (this.appnext != null && this.appnext.isBubbleVisible()) {
			this.appnext.hideBubble();
		} else
			super.onBackPressed();
	}

	
	/**
	 * App Of The Day
	 */
	private int  setAppOfTheDayUserInfo() { 
		SharedPreferences settings = getSharedPreferences("AppOfTheDayUser", 0); 
		
		SharedPreferences.Editor editor = settings.edit();
		
		int  AppOfTheDayUser = settings.getInt("AppOfTheDayUser", -1);
		
		// Only the first launch computes the flag. Later launches return the stored 0 or 1
		// unchanged.
		if(AppOfTheDayUser == -1)
		{
			int     estOffset     = TimeZone.getDefault().getRawOffset();
			// getRawOffset ignores daylight saving. With an offset of 3600000 ms and 1000000000000
			// ms now, the result is 999996.4 s minus 0 plus shift, i.e.
			// (1000000000000-3600000)/1000+3600 = 1000000000.
			long    currentTime    = (System.currentTimeMillis() - estOffset) / 1000 + 3600 ; // seconds, shifted by one hour (GMT+1)
			
			Log.e("OFFSET", "" + estOffset);
			Log.e("TIMESTAMP", "" + currentTime);
			
			// Both bounds are exclusive. A first launch outside the window stores 0 for good.
			if(currentTime > 1424170800 && currentTime < 1424372400)
			{
			    AppOfTheDayUser = 1;
			    
			    new AlertDialog.Builder(this)
		        .setTitle("App of the Day")
		        .setMessage("You have now the ad-free version, thanks to App of the Day")
		        .setPositiveButton(android.R.string.yes, null)
		        .show();
			}
			else{
				AppOfTheDayUser = 0;
			}
			editor.putInt("AppOfTheDayUser", AppOfTheDayUser);
			// commit writes synchronously, so the value is on disk before the next launch reads
			// it.
			editor.commit();
		}
		
		return AppOfTheDayUser;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {

		// The clicked view is compared by reference with the stored buttons, so any other view
		// does nothing.
		if (v == lesonsButton) {
			Intent myIntent = new Intent(v.getContext(), TabController.class);
			startActivity(myIntent);
		}

		if (v == moreAppsButton) {
			Intent myIntent = new Intent(v.getContext(),
					ApplicationsList.class);
			startActivity(myIntent);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
