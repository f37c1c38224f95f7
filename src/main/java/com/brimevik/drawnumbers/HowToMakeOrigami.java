/*
 * Start screen: a fullscreen main layout whose two image buttons open the lesson tabs and the
 * applications list. onCreate reads the stored AppOfTheDayUser flag, and unless it is 1 it shows
 * an Appnext bubble on about half of launches. Only after that does setAppOfTheDayUserInfo set the
 * flag, so on first launch the flag is still -1 when it is read. Back closes a visible bubble
 * before leaving the screen.
 */
package com.brimevik.drawnumbers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.applovin.sdk.AppLovinSdk;
import com.appnext.appnextsdk.Appnext;

import java.util.Random;
import java.util.TimeZone;

public class HowToMakeOrigami extends Activity implements OnClickListener{

	ImageButton lesonsButton;
	ImageButton moreAppsButton;
	Appnext appnext;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the no-title request is
		// rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.main);
		lesonsButton = (ImageButton) findViewById(R.id.lessons);
		moreAppsButton = (ImageButton) findViewById(R.id.more_apps);
		lesonsButton.setOnClickListener(this);
		moreAppsButton.setOnClickListener(this);

		int AppOfTheDayUser = getSharedPreferences("AppOfTheDayUser", 0).getInt("AppOfTheDayUser", -1);
		if (AppOfTheDayUser != 1) {
			Random rand = new Random();
			// nextInt(2) yields 0 or 1, so the bubble is created on roughly one launch in two.
			int randomNum = rand.nextInt(2);
			if (randomNum == 1) {
				appnext = new Appnext(this);
				appnext.setAppID("YOUR_APPNEXT_APP_ID");
				appnext.showBubble();
			}
		}

        AppLovinSdk.initializeSdk(this);
		setAppOfTheDayUserInfo();
	}

	@Override
	public void onBackPressed() {
		// appnext stays null when no bubble was created, so the null check comes before asking if
		// it is visible.
		if(appnext!=null&&appnext.isBubbleVisible()){
			appnext.hideBubble();
		}else {
			super.onBackPressed();
		}
	}

	/**
	 * The flag holds -1 when unset, then 0 or 1. It is worked out only once, when it is -1, and
	 * committed, so later launches keep that stored value.
	 */
	private int setAppOfTheDayUserInfo() {
		SharedPreferences settings = getSharedPreferences("AppOfTheDayUser", 0);
		SharedPreferences.Editor editor = settings.edit();
		int AppOfTheDayUser = settings.getInt("AppOfTheDayUser", -1);
		if (AppOfTheDayUser == -1) {
			// getRawOffset is the zone's standard offset in milliseconds, without daylight saving.
			int offset = TimeZone.getDefault().getRawOffset();


			long currentTime = System.currentTimeMillis();
			long paris = currentTime - offset;
			long DST = 3600;

			long startTime = 1424170800;
			long endTime = 1424372400;
			// The timestamp is in seconds: (now minus raw offset) / 1000 plus 3600. With a raw
			// offset of 7200000 ms, this nets to the UTC seconds minus 3600.
			long timestamp = paris / 1000 + DST;
			Log.e("OFFSET", "" + offset);
			Log.e("TIMESTAMP", "" + timestamp);

			// Both bounds are exclusive; a timestamp exactly equal to either one gives 0.
			if (timestamp > startTime && timestamp < endTime) {
				AppOfTheDayUser = 1;
				new AlertDialog.Builder(HowToMakeOrigami.this )
						.setTitle("App of the Day" )
						.setMessage("You have now the ad-free version, thanks to App of the Day" )
						.setPositiveButton(android.R.string.yes, null )
						.show();
			} else {
				AppOfTheDayUser = 0;
			}
			editor.putInt("AppOfTheDayUser", AppOfTheDayUser);
			editor.commit();
		}
		return AppOfTheDayUser;
	}

	public void onResume() {
		super.onResume();
	}

	public void onPause() {
		super.onPause();
	}

	public void onClick(View v) {
		if (v == lesonsButton) {
			// Both checks are plain ifs, but a view can match only one of the two buttons.
			Intent myIntent = new Intent(v.getContext(), TabController.class);
			startActivity(myIntent);
		}
		if (v == moreAppsButton) {
			Intent myIntent = new Intent(v.getContext(), ApplicationsList.class);
			startActivity(myIntent);
		}
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
