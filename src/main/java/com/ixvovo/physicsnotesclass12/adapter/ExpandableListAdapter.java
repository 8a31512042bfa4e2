/*
 * Serves an ExpandableListView from an ordered list of header strings and a map from each header
 * to its Chapter list. A group position indexes the header list, and child lookups go through the
 * header found there. The list and map are kept by reference, not copied.
 */
package com.ixvovo.physicsnotesclass12.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ixvovo.physicsnotesclass12.model.Chapter;

import io.michaelrocks.paranoid.Obfuscate;

import java.util.HashMap;
import java.util.List;

/**
 * Shows each header and, under it, its chapters by display name.
 */
@Obfuscate
public class ExpandableListAdapter extends BaseExpandableListAdapter {
	private final Context context;
	/**
	 * A header listed twice gives two groups that share one child list, since both look up the
	 * same key.
	 */
	private final List<String> listDataHeader;
	/**
	 * Each header in listDataHeader needs an entry here; a missing one makes getChildrenCount and
	 * getChild throw NullPointerException on the null list.
	 */
	private final HashMap<String, List<Chapter>> listDataChild;

	public ExpandableListAdapter(Context context, List<String> listDataHeader, HashMap<String, List<Chapter>> listDataChild) {
		this.context = context;
		this.listDataHeader = listDataHeader;
		this.listDataChild = listDataChild;
	}

	@Override
	public int getGroupCount() {
		return listDataHeader.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return listDataChild.get(listDataHeader.get(groupPosition)).size();
	}

	@Override
	public String getGroup(int groupPosition) {
		return listDataHeader.get(groupPosition);
	}

	@Override
	public Chapter getChild(int groupPosition, int childPosition) {
		return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are unique only within a group: the first child of every group gets id 0.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return row(android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition), convertView, parent);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		return row(android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition).getFileDisplayName(), convertView, parent);
	}

	/**
	 * Serves both row kinds. It inflates layout with attachToRoot false only when no recycled view
	 * comes in, then writes text into android.R.id.text1, which both platform layouts used here
	 * provide.
	 */
	private View row(int layout, String text, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
		return convertView;
	}
}
