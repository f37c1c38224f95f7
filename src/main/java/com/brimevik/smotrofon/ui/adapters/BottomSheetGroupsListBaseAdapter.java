/*
 * Backs a single-choice list of groups. Each row is the platform's single-choice CheckedTextView
 * showing the group's name, and it is checked only when its position equals currentPosition. A tap
 * does not move the check; it only reports to the listener. The checked row changes through
 * setCurrentPosition, and rows already bound keep their old state until the list rebinds them.
 */
package com.brimevik.smotrofon.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.brimevik.smotrofon.data.models.Group;
import com.brimevik.smotrofon.ui.interfaces.OnClickBottomSheetListElement;

import java.util.List;

/**
 * The groups in the activity's bottom sheet list, one checked row for the current position (-1:
 * none). A tap reports the row and whether it becomes checked (a tap on the checked row unchecks
 * it). Written in Java so that the callers' two forms, setCurrentPosition(p) and
 * currentPosition = p, both reach the same setter.
 */
public class BottomSheetGroupsListBaseAdapter extends BaseAdapter {
    private final Context context;
    private final List<Group> groups;
    private int currentPosition;
    private OnClickBottomSheetListElement listener;

    public BottomSheetGroupsListBaseAdapter(Context context, List<Group> groups, int currentPosition) {
        this.context = context;
        this.groups = groups;
        this.currentPosition = currentPosition;
    }

    public void setListener(OnClickBottomSheetListElement listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Group getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the group's own id, not its position.
        return groups.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row uses the same layout, so a recycled convertView is always a CheckedTextView,
        // and each reuse resets its text, checked state and click listener.
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        view.setText(groups.get(position).getName());
        view.setChecked(position == currentPosition);
        // currentPosition is read when the row is tapped, not when it is bound. With
        // currentPosition 2, a tap on row 2 reports (2, false) and a tap on row 0 reports (0,
        // true). With -1, every tap reports true.
        view.setOnClickListener(v -> {
            // A tap before setListener has been called does nothing.
            if (listener != null) {
                listener.clickOnBottomSheetListElement(position, position != currentPosition);
            }
        });
        return view;
    }
}
