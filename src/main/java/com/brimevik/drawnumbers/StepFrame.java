/*
 * Data holder for one frame image of a step, active by default.
 */
package com.brimevik.drawnumbers;

public class StepFrame {

    public int id;
    public int sort_order;
    public String image;
    public int is_active = 1;
}
