/*
 * Feeds an ExpandableListView with saved expert opinions. Each SavedExpertOpinion is one group
 * showing its title, with exactly one child showing its content. Group rows switch an arrow icon
 * between up and down to match the expanded state. Both row kinds reuse convertView when one is
 * given and inflate a layout only when it is null.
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
import com.talbetor.babyacademy.android.models.roomDatabase.SavedExpertOpinion;

import java.util.List;

public class savedOpinionsAdapter extends BaseExpandableListAdapter {

    private Context context;
    List<SavedExpertOpinion> data;
    CacheHelper cacheHelper;

    public savedOpinionsAdapter(Context context,  List<SavedExpertOpinion> data) {
        this.context = context;
        this.data = data;
        cacheHelper = new CacheHelper(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // The child position is ignored, because each group has a single child whose text is the
        // whole content.
        return data.get(groupPosition).getContent();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions; hasStableIds returns false, so the list does not rely on them
        // across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String expertOpinion = (String) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout params from the XML root are not applied.
            convertView = infalInflater.inflate(R.layout.expert_opinion_child_item, null);
        }

        TextView expertOpinionText = convertView.findViewById(R.id.expert_opinion_content);

        expertOpinionText.setText(expertOpinion);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Fixed at one, matching getChild's use of the whole content.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition).getTitle();
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String expertOpiniontTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.expert_opinion_group_item, null);
        }
        ImageView arrowIv = convertView.findViewById(R.id.arrow_iv);

        // isExpanded comes from the list on each call, so the arrow follows the state whenever the
        // group is redrawn.
        if (isExpanded){
            arrowIv.setImageResource(R.drawable.arrow_up_icon);
        }else{
            arrowIv.setImageResource(R.drawable.arrow_down_icon);
        }

        TextView expertOpinionTitle = convertView.findViewById(R.id.expert_opinion_text);

        expertOpinionTitle.setText(expertOpiniontTitle);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
