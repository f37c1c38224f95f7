/*
 * Asks the user to rate this app after every fourth counted use of the current app version, and
 * stops for that version once they rate or decline. showIfChecked reads the installed version code
 * and resets the counters and flags in the "Settings" preferences when it changes. It then
 * increments "usesCount" and calls show when the threshold is met. show builds the dialog with the
 * configurable title and button labels, and the image button's click handler opens the store
 * listing. Choices are recorded only when the dialog came through showIfChecked.
 */
package com.brimevik.paperairplanes;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

public class RateDialog implements View.OnClickListener {

    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    ImageButton androidButton;
    /**
     * With 4, a new version's first call resets usesCount to 0 and then increments it to 1, so the
     * fourth call reaches 4, resets the count and shows the dialog.
     */
    final int USES_UNTIL_PROMPT = 4;
    final SharedPreferences settings;
    Context context;
    
    /**
     * The setters below must be called before show, which reads these fields when it builds the
     * dialog.
     */
    String title = "Rate How to Make Paper Airplanes";
    String negativeButtonTitle = "No, Thanks";
    String positiveButtonTitle = "Remind me later";
    
    /**
     * Set only by showIfChecked and never cleared, so a dialog opened by calling show directly on
     * a fresh instance records no choice.
     */
    boolean isShowIfChecked = false;

    public RateDialog(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.rate_dialog, null);
        this.builder = new AlertDialog.Builder(context);
        this.builder.setView(dialogView);
        this.androidButton = (ImageButton) dialogView.findViewById(R.id.android_logo);
        this.androidButton.setOnClickListener(this); // this is OnClickListener
        this.settings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNegativeButton(String negative) {
        this.negativeButtonTitle = negative;
    }
    
    public void setPositiveButton(String positive) {
        this.positiveButtonTitle = positive;
    }
    
    public void showIfChecked() {

        SharedPreferences.Editor editor = settings.edit();
        // Stays 1 if the package lookup fails.
        int currentVersionCode = 1; 
        try {
            currentVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        int lastVersionCode = settings.getInt("lastRateVersion", 0);
        // A new or first-seen version clears the rate and decline flags so the prompt can return
        // for it.
        if (currentVersionCode != lastVersionCode) {
            editor.putInt("lastRateVersion", currentVersionCode);
            editor.putBoolean("rateThisVersion", false);
            editor.putBoolean("reliseThisVersion", false);
            editor.putInt("usesCount", 0);
            editor.apply();
        }
        editor.putInt("usesCount", settings.getInt("usesCount", 0) + 1); 
        editor.apply();
        

        if (!settings.getBoolean("rateThisVersion", false) && !settings.getBoolean("reliseThisVersion", false) && settings.getInt("usesCount", 0) >= USES_UNTIL_PROMPT) {
            editor.putInt("usesCount", 0);
            editor.apply();
            
            isShowIfChecked = true;
            this.show();
        }

    }

    public void show() {
        this.builder.setTitle(title);
        // The positive slot carries negativeButtonTitle, and tapping it marks this version
        // declined through reliseThisVersion.
        this.builder.setPositiveButton(negativeButtonTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                if(isShowIfChecked) {
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("reliseThisVersion", true);
                    editor.apply();   
                }
                dialog.cancel();
            }
        });
        // Only closes the dialog, leaving the count to build again toward the next prompt.
        this.builder.setNegativeButton(positiveButtonTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        this.alertDialog = this.builder.create();
        this.alertDialog.show();
    }
    
    String androidUri = "market://details?id=com.brimevik.paperairplanes"; 

    @Override
    public void onClick(View v) {
        alertDialog.cancel();
        
        if(isShowIfChecked) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("rateThisVersion", true);
            editor.apply();      
        }
        
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(androidUri)));
        } catch (ActivityNotFoundException ex) {
            // The web listing is used when no app handles the market scheme.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.brimevik.paperairplanes")));
        }
    }

}
