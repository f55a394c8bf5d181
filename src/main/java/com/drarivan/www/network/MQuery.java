/*
 * Fluent helper over an activity. id looks up a view and stores it, and text, clicked and adapter
 * then act on that stored view and return the same helper for chaining. id must therefore come
 * first. text and adapter cast the view to TextView and ListView.
 */
package com.drarivan.www.network;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class MQuery {
	private Activity activity;
	private View view;

	public MQuery(Activity activity) {
		this.activity = activity;
	}

	public MQuery id(int id) {
		view = activity.findViewById(id);
		return this;
	}

	public MQuery text(String text) {
		((TextView) view).setText(text);
		return this;
	}

	public MQuery clicked(View.OnClickListener listener) {
		view.setOnClickListener(listener);
		return this;
	}

	public MQuery adapter(ListAdapter adapter) {
		((ListView) view).setAdapter(adapter);
		return this;
	}

	/**
	 * Hands the wrapped activity to a new NetAccess, which builds its network requests from it.
	 */
	public NetAccess request() {
		return new NetAccess(activity);
	}
}
