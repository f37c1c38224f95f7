/*
 * Shows a dialog promoting another app once enough uses have been counted, until the user declines
 * it or taps its image button. showIfChecked increments a use counter in the "Settings"
 * preferences and calls show once the threshold is reached. show builds the dialog from the
 * inflated layout. The image button's click handler, which is this object, records the choice and
 * opens the store listing. The "usesCount" key is the same one RateDialog writes.
 */
package com.brimevik.paperairplanes;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

public class AppAdDialog implements View.OnClickListener {

	AlertDialog.Builder builder;
	AlertDialog alertDialog;
	ImageButton androidButton;
	/**
	 * Counted uses needed before the ad appears: with 2, the first call takes usesCount from 0 to
	 * 1 and shows nothing, and the second takes it to 2, resets it to 0 and shows the dialog.
	 */
	final int USES_UNTIL_PROMPT = 2;
	final SharedPreferences settings;
	Context context;

	public AppAdDialog(Context context) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogView = inflater.inflate(R.layout.app_ad_dialog, null);
		this.builder = new AlertDialog.Builder(context);
		this.builder.setView(dialogView);
		this.androidButton = (ImageButton) dialogView.findViewById(R.id.button);
		this.androidButton.setOnClickListener(this); // this is
														// OnClickListener
		this.settings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
	}

	public void showIfChecked() {

		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("usesCount", settings.getInt("usesCount", 0) + 1); 
		editor.apply();

		// apply updates the in-memory preferences at once, so this read already sees the
		// incremented count.
		if (!settings.getBoolean("appAdShown", false) && settings.getInt("usesCount", 0) >= USES_UNTIL_PROMPT) {
			editor.putInt("usesCount", 0);
			editor.apply();
			this.show();
		}

	}

	public void show() {
		this.builder.setTitle(R.string.app_ad_title);
		this.builder.setPositiveButton(R.string.app_ad_positive_button_title, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});
		this.builder.setNegativeButton(R.string.app_ad_negative_button_title,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						SharedPreferences.Editor editor = settings.edit();
						editor.putBoolean("appAdShown", true);
						editor.apply();
						dialog.cancel();
					}
				});
		this.alertDialog = this.builder.create();
		this.alertDialog.show();
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the store intent takes the user away, and the flag stops
		// showIfChecked from prompting again.
		alertDialog.cancel();
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("appAdShown", true);
		editor.apply();
		try {
			context.startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.brimevik.animatedpaperplanes")));
		} catch (ActivityNotFoundException ex) {
			// Falls back to the web listing when no app handles the market scheme.
			context.startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=com.brimevik.animatedpaperplanes")));
		}
	}

}
