/*
 * Plain data holder for one lesson item, with fields named like the lesson_item columns. A new
 * object starts active, not favorite, not base and not loaded, with zero progress.
 */
package com.brimevik.drawnumbers;

public class Item {

    public int id;
    public int ident;
    public String name;
    public String alternative_names;
    public String description;
    public String short_description;
    public String level;
    public String image;
    public int steps_count;
    public int category_ident;
    public String slug;
    public String icon;
    public int sort_order;

    public int is_paid;
    public int progress = 0;
    public int progressMax = 0;
    public int progressCurrent = 0;
    public boolean is_loaded = false;
    public int is_active = 1;
    public int is_favorite = 0;
    public int is_base = 0;
}
