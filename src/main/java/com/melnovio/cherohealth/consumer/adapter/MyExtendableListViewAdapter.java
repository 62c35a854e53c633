/*
 * Groups music tracks by album for an ExpandableListView. Each map entry passed to setmusic
 * becomes a group titled with its first track's album name, and each child is a track title.
 * setmusic flattens this into the groupString and childString arrays, indexed by position, which
 * every getter reads. Only the group passed to setOnGroupPostion draws its arrow from its expanded
 * state. Child rows bold and mark any title equal to the current track's title in CrMusicCache.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.music.CrMusicCache;
import com.melnovio.cherohealth.consumer.music.Music;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyExtendableListViewAdapter extends BaseExpandableListAdapter {
    //父列表数据
    public String[] groupString={};
    //子列表数据
    public String[][] childString={};
    private List<String> grouplist = new ArrayList<>();
    /**
     * Group position to that group's track list, filled by setmusic in map iteration order.
     */
    private Map<Integer,List<Music>> map = new HashMap<>();
    /**
     * Open or closed flag for each group, updated whenever its group view is drawn.
     */
    List<Boolean> group = new ArrayList<>();

    boolean expandedFlag=false;

    //设置歌曲
    public void setmusic(Map<String,List<Music>> music){
        int i=0;
        for (Map.Entry<String,List<Music>> m:music.entrySet()) {
            grouplist.add(m.getValue().get(0).getAlbumName());
            map.put(i,m.getValue());
            i++;
        }
        groupString = new String[grouplist.size()];
        groupString = grouplist.toArray(groupString);
        childString=new String[grouplist.size()][];

        for (int j=0;j<grouplist.size();j++){
            // Each group's row is sized to its track count, e.g. an album with 3 tracks gets 3
            // titles.
            childString[j]=new String[map.get(j).size()];
            for (int k=0;k<map.get(j).size();k++){
                childString[j][k] = map.get(j).get(k).getTitle();
            }
            // Every group starts closed.
            group.add(false);
        }
    }
    //一级列表个数
    @Override
    public int getGroupCount() {
        return groupString.length;
    }
    //二级列表个数
    @Override
    public int getChildrenCount(int groupPosition) {
        return childString[groupPosition].length;
    }
    @Override
    public Object getGroup(int groupPosition) {
        return groupString[groupPosition];
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childString[groupPosition][childPosition];
    }
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    @Override
    public boolean hasStableIds() {
        return true;
    }
    //设置父列表视图
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.partent_item,parent,false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = convertView.findViewById(R.id.tv_group_normal);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.tvTitle.setText(groupString[groupPosition]);
        parent.isActivated();
        // Only the group passed to setOnGroupPostion shows its arrow by its expanded state, and
        // group remembers whether it is shown open. Closing it resets the pending position to -1;
        // every other group is drawn closed.
        if (groupPositionCurrent == groupPosition) {
            if (!isExpanded){
                Drawable drawable = MyApplication.getInstance().getResources().getDrawable(R.mipmap.music_arrow_down);
                // setCompoundDrawables draws using the bounds already on the drawable, so the
                // bounds are set to its minimum size first; the same holds for the two branches
                // below.
                drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                groupViewHolder.tvTitle.setCompoundDrawables(null, null, drawable, null);
                group.set(groupPosition,false);
                groupPositionCurrent = -1;
            } else {
                Drawable drawable = MyApplication.getInstance().getResources().getDrawable(R.mipmap.music_arrow_open);
                drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                groupViewHolder.tvTitle.setCompoundDrawables(null, null, drawable, null);
                group.set(groupPosition,true);
            }
        } else {

            Drawable drawable = MyApplication.getInstance().getResources().getDrawable(R.mipmap.music_arrow_down);
            drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            groupViewHolder.tvTitle.setCompoundDrawables(null, null, drawable, null);
            group.set(groupPosition,false);

        }

        return convertView;
    }
    //定义二级列表视图

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item,parent,false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.expand_child);
            childViewHolder.iv_image = convertView.findViewById(R.id.iv_image);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Children are rebuilt from the title strings, not from the Music objects kept in map.
        childViewHolder.tvTitle.setText(childString[groupPosition][childPosition]);
        TextPaint tp =  childViewHolder.tvTitle.getPaint();
        // Matching is by title text, so two tracks with the same title both show as playing.
        // getNowMusic's result is dereferenced directly. The bold flag is reset in the else branch
        // because the paint belongs to a recycled view.
        if (childString[groupPosition][childPosition].equals(CrMusicCache.getInstance().getNowMusic().getTitle())) {
            tp.setFakeBoldText(true);
            childViewHolder.iv_image.setVisibility(View.VISIBLE);
        } else {
            tp.setFakeBoldText(false);
            childViewHolder.iv_image.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    static class GroupViewHolder{
        TextView tvTitle;

    }

    static class ChildViewHolder{

        TextView tvTitle;
        ImageView iv_image;
    }

    /**
     * -1 means no group's arrow follows its expanded state.
     */
    int groupPositionCurrent = -1;
    public void setOnGroupPostion(int groupPosition) {
        this.groupPositionCurrent = groupPosition;
    }
}
