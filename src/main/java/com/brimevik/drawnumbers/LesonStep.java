/*
 * Detail screen for one lesson item, whose ident arrives as the "ident" intent extra. onCreate
 * loads a banner ad and reads the item's name, description, favorite flag and base flag from
 * lesson_item. It then shows a square image and a star that matches the stored flag. The kept
 * dbOpenHelper is reused by onClick: begin opens Step with the same ident, process opens settings,
 * and the star toggles is_favorite in the database. The options menu opens the favorites list or
 * the developer's store page.
 */
package com.brimevik.drawnumbers;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class LesonStep extends Activity implements OnClickListener, ActionBar.OnNavigationListener {

    private Item item;
    private final String IMAGES_PATH_PART_TWOO = "/images/";

    private ImageButton favoriteButton;
    private ImageButton begin;
    private ImageButton process;
    /**
     * Kept as a field because onClick opens the database again through it after onCreate has
     * closed it.
     */
    private DbOpenHelper dbOpenHelper;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.leson_info);
        AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Intent intent = getIntent();
        // Without the extra the ident is 0, and the query then looks up ident=0.
        int ident = intent.getIntExtra("ident", 0);
        dbOpenHelper = new DbOpenHelper(this);
        dbOpenHelper.createDataBase();
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();

        String mySql = "SELECT name, description, steps_count, is_favorite, is_base FROM lesson_item WHERE is_active=1 AND ident="+ident;
        Cursor myCursor = db.rawQuery(mySql, null);

        // Only the first matching row is read into the item.
        myCursor.moveToFirst();
        item = new Item();
        item.ident = ident;
        item.name = myCursor.getString(myCursor.getColumnIndex("name"));
        item.description = myCursor.getString(myCursor.getColumnIndex("description"));
        item.is_favorite = myCursor.getInt(myCursor.getColumnIndex("is_favorite"));
        item.is_base = myCursor.getInt(myCursor.getColumnIndex("is_base"));

        // Only name, description, is_favorite and is_base are filled here; the other Item fields
        // keep their defaults.
        item.is_loaded = true;


        ImageView imgView = (ImageView) findViewById(R.id.img);
        TextView descriptionView = (TextView) findViewById(R.id.description);

        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;

        // Square image filling the screen width
        ViewGroup.LayoutParams params = imgView.getLayoutParams();
        // Width and height are both set to the screen width, so a 1080-pixel-wide screen gives a
        // 1080 by 1080 image view.
        params.width = screenWidth;
        params.height = screenWidth;
        imgView.setLayoutParams(params);

        if (item.is_base == 1) {
            // Base items use a bundled drawable named by ident; for example, ident 12 gives
            // i_12_image.
            int resID = getResources().getIdentifier("i_" + item.ident + "_image", "drawable", getPackageName());
            imgView.setImageResource(resID);
        } else {
            // Other items load i_<ident>_image.png from Utils.getStoragePath. decodeFile returns
            // null when the file cannot be decoded, which leaves the image empty.
            Bitmap bm = BitmapFactory.decodeFile(new File(Utils.getStoragePath(this), "i_"+item.ident+"_image"+".png").getAbsolutePath());
            imgView.setImageBitmap(bm);
        }
        descriptionView.setText(item.name + "\n" + item.description);
        favoriteButton = (ImageButton) findViewById(R.id.favorite);
        favoriteButton.setOnClickListener(this);
        if (item.is_favorite == 0) {
            favoriteButton.setBackgroundResource(R.drawable.star_empty);
        } else {
            favoriteButton.setBackgroundResource(R.drawable.star_full);
        }
        begin = (ImageButton) findViewById(R.id.begin);
        begin.setOnClickListener(this);
        process = (ImageButton) findViewById(R.id.process);
        process.setOnClickListener(this);
        // Closing here is fine because every needed value has already been copied into item.
        myCursor.close();
        dbOpenHelper.close();
    }

    //Show add to fovorites, more apps
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both cases break and then fall through to the superclass call, whose result is returned.
        switch (item.getItemId()) {
            case R.id.favorites:
                Intent intent = new Intent(this, FavoritesList.class);
                startActivity(intent);
                break;
            case R.id.more_apps:
                try {
                    // The market: link is tried first, with the web store page as a fallback when
                    // no app handles that scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=ExampleDeveloper")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=ExampleDeveloper")));
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Navigation selections are always reported as handled, with no further action.
     */
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mainmenu, menu);
        return true;
    }

    public void onClick(View v) {
        if (v == begin) {
            Intent myIntent = new Intent(v.getContext(), Step.class);
            myIntent.putExtra("ident", item.ident);
            startActivity(myIntent);
        } else if (v == process) {
            Intent myIntent = new Intent(v.getContext(), SettingsActivity.class);
            startActivity(myIntent);
        } else if (v == favoriteButton) {
            // The flag is read again from the database instead of from item.is_favorite, which is
            // never updated after onCreate, so each press flips the stored value.
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();

            String mySql = "SELECT is_favorite FROM lesson_item WHERE is_active=1 AND ident="+item.ident;
            Cursor myCursor = db.rawQuery(mySql, null);

            myCursor.moveToFirst();
            if (myCursor.getInt(myCursor.getColumnIndex("is_favorite")) == 0) {
                ContentValues cv = new ContentValues();
                cv.put("is_favorite", 1);
                // The update matches on ident alone, and the star image is changed to match the
                // new value.
                db.update("lesson_item", cv, "ident=" + item.ident, null);
                favoriteButton.setBackgroundResource(R.drawable.star_full);
            } else {
                ContentValues cv = new ContentValues();
                cv.put("is_favorite", 0);
                db.update("lesson_item", cv, "ident=" + item.ident, null);
                favoriteButton.setBackgroundResource(R.drawable.star_empty);
            }
            myCursor.close();
            // The database is closed after each toggle; the next press opens it again through
            // dbOpenHelper.
            db.close();
        }
    }
}
