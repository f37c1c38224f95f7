/*
 * Data holder for one lesson step and its frames. addFrame appends to the list, and getFrames
 * returns the same list object the field holds.
 */
package com.brimevik.drawnumbers;

import java.util.ArrayList;
import java.util.List;

public class ItemStep {

    public int id;
    public String description;
    public int step_number;
    public int sort_order;
    public int frames_count;
    public List<StepFrame> frames = new ArrayList<StepFrame>();

    public int is_active = 1;

    public void addFrame(StepFrame frame) {
        this.frames.add(frame);
    }

    public List<StepFrame> getFrames() {
        return this.frames;
    }
}
