/*
 * Loads a lesson's active steps with their active frames in one joined query, groups the rows into
 * ItemStep objects, and walks every frame in order with the previous and next buttons. The
 * position is the pair stepIndex and frameIndex. onClick moves it, and show redraws the
 * description, the image and both buttons from it.
 */
package com.brimevik.drawnumbers;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Steps through the frames of a lesson's steps (extra "ident") with previous / next. */
public class Step extends Activity implements View.OnClickListener {
    private final List<ItemStep> steps = new ArrayList<ItemStep>();
    private int stepIndex = 0;
    private int frameIndex = 0;
    private Button previous;
    private Button next;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step);
        String ident = String.valueOf(getIntent().getIntExtra("ident", 0));
        DbOpenHelper dbOpenHelper = new DbOpenHelper(this);
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        // The inner join drops steps without an active frame, so each ItemStep gets at least one
        // frame. The grouping below needs a step's rows to be adjacent, which this order gives
        // when steps have distinct sort_order values.
        Cursor c = db.rawQuery("SELECT s.id, s.step_number, s.description, s.sort_order, f.id, f.sort_order, f.image"
                + " FROM lesson_step s JOIN step_frame f ON f.step_id = s.id AND f.is_active = 1"
                + " WHERE s.item_ident = ? AND s.is_active = 1 ORDER BY s.sort_order, f.sort_order", new String[] {ident});
        ItemStep step = null;
        while (c.moveToNext()) {
            // A new ItemStep starts whenever the step id changes; for example, seeded lesson 1
            // yields steps 1 and 2 with one frame each.
            if (step == null || step.id != c.getInt(0)) {
                step = new ItemStep();
                step.id = c.getInt(0);
                step.step_number = c.getInt(1);
                step.description = c.getString(2);
                step.sort_order = c.getInt(3);
                steps.add(step);
            }
            StepFrame frame = new StepFrame();
            frame.id = c.getInt(4);
            frame.sort_order = c.getInt(5);
            frame.image = c.getString(6);
            step.addFrame(frame);
            step.frames_count = step.getFrames().size();
        }
        c.close();
        dbOpenHelper.close();
        previous = (Button) findViewById(R.id.previous);
        next = (Button) findViewById(R.id.next);
        previous.setOnClickListener(this);
        next.setOnClickListener(this);
        show();
    }

    @Override
    public void onClick(View v) {
        if (v == next) {
            // Next moves within the step, then to frame 0 of the following step, and does nothing
            // at the very last frame.
            if (frameIndex + 1 < steps.get(stepIndex).frames_count) {
                frameIndex++;
            } else if (stepIndex + 1 < steps.size()) {
                stepIndex++;
                frameIndex = 0;
            }
        } else if (v == previous) {
            if (frameIndex > 0) {
                frameIndex--;
            } else if (stepIndex > 0) {
                stepIndex--;
                // Stepping back from a first frame lands on the previous step's last frame: a step
                // of 3 frames gives frameIndex 2.
                frameIndex = steps.get(stepIndex).frames_count - 1;
            }
        }
        show();
    }

    private void show() {
        // With no steps both buttons stay disabled, so onClick never indexes the empty list.
        if (steps.isEmpty()) {
            previous.setEnabled(false);
            next.setEnabled(false);
            return;
        }
        ItemStep step = steps.get(stepIndex);
        StepFrame frame = step.getFrames().get(frameIndex);
        ((TextView) findViewById(R.id.step_description)).setText(step.step_number + ". " + step.description);
        ImageView image = (ImageView) findViewById(R.id.step_image);
        // getIdentifier returns 0 when no drawable has this name; only then is a png read from the
        // images folder.
        int resID = getResources().getIdentifier(frame.image, "drawable", getPackageName());
        if (resID != 0) {
            image.setImageResource(resID);
        } else {
            // decodeFile returns null for a missing or unreadable file, which leaves the image
            // view empty.
            image.setImageBitmap(BitmapFactory.decodeFile(new File(Utils.getStoragePath(this), frame.image + ".png").getAbsolutePath()));
        }
        // Each button is enabled exactly when the matching branch of onClick would move the
        // position.
        previous.setEnabled(stepIndex > 0 || frameIndex > 0);
        next.setEnabled(stepIndex + 1 < steps.size() || frameIndex + 1 < step.frames_count);
    }
}
