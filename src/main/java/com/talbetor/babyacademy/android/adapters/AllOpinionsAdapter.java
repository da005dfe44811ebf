/*
 * Shows expert questions in an ExpandableListView. Each Question is one group row, and its
 * response is that group's only child row. Group and child text come through getGroup and
 * getChild, which the view methods cast to String. The group row's arrow icon is reset on every
 * bind from isExpanded, so the icon follows the list's expand state.
 */
package com.talbetor.babyacademy.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.models.reponses.AllExpertOpinionResponse;

import java.util.ArrayList;

public class AllOpinionsAdapter extends BaseExpandableListAdapter {

    private Context context;
    CacheHelper cacheHelper;

    ArrayList<AllExpertOpinionResponse.Question> data;

    /**
     * The list is kept by reference, so the group count follows later changes to it.
     */
    public AllOpinionsAdapter(Context context, ArrayList<AllExpertOpinionResponse.Question> data) {
        this.context = context;
        this.data = data;
        cacheHelper = new CacheHelper(context);
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each question has exactly one child, its answer, so getChild ignores childPosition.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition).getQuestion();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // getResponse must return a String, because getChildView casts the result.
        return data.get(groupPosition).getResponse();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds reports false: the same id can point
        // at another question after the list changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The cast needs getQuestion to return a String, or this throws ClassCastException.
        String groupName = (String) getGroup(groupPosition);
        // Only create a new view if there is no recycled view available
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.expert_opinion_group_item, null);
        }
        ImageView imageView = convertView.findViewById(R.id.arrow_iv);
        // A recycled row keeps the arrow of the group it showed before, so the icon is set on both
        // branches each time.
        if (isExpanded) {
            imageView.setImageResource(R.drawable.arrow_up_icon);
        } else {
            imageView.setImageResource(R.drawable.arrow_down_icon);
        }

        TextView tv = convertView.findViewById(R.id.expert_opinion_text);
        tv.setText(groupName);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Only one child exists per group, so childPosition is 0 here and the text is the group's
        // response.
        String childName = (String) getChild(groupPosition, childPosition);
        // Only create a new view if there is no recycled view available
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.expert_opinion_child_item, null);
        }

        TextView tv = convertView.findViewById(R.id.expert_opinion_content);
        tv.setText(childName);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows be clicked and fire the list's child click listener.
        return true;
    }
}
