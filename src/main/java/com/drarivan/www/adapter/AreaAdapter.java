/*
 * Shows Area items in the platform's single-text row layout; ArrayAdapter fills each row from the
 * item's toString, which for Area is its name.
 */
package com.drarivan.www.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.drarivan.www.enty.Area;

import java.util.List;

public class AreaAdapter extends ArrayAdapter<Area> {

	public AreaAdapter(List<Area> list, Context context) {
		super(context, android.R.layout.simple_list_item_1, list);
	}
}
