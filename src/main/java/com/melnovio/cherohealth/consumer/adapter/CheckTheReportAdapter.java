/*
 * Feeds an ExpandableListView with two fixed groups whose children come from two caller lists,
 * picked by listOf. Group rows show a title built from the date and the group name, plus the child
 * count. Child rows show a start-to-end time span and the average heart rate. Empty values become
 * "--", and unparsable times are shown raw. Rows reuse convertView and inflate a layout only when
 * none is given.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.List;

/**
 * One day's reports in two groups: group 0 the long reports, group 1 the short ones. Each child is
 * a report shown as its time span and average heart rate. The two lists are the caller's, refilled
 * in place before notifyDataSetChanged.
 */
public class CheckTheReportAdapter extends BaseExpandableListAdapter {

    private static final int GROUP_LONG = 0;
    private static final int GROUP_SHORT = 1;

    private Context mContext;
    private String mDate;
    private List<ReportDetailBean> mLongList;
    private List<ReportDetailBean> mShortList;

    public CheckTheReportAdapter(Context context, String date, List<ReportDetailBean> longList,
                                 List<ReportDetailBean> shortList) {
        this.mContext = context;
        this.mDate = date;
        this.mLongList = longList;
        this.mShortList = shortList;
    }

    /**
     * Any position other than 0 gives the short list; with two groups only 0 and 1 arrive.
     */
    private List<ReportDetailBean> listOf(int groupPosition) {
        return groupPosition == GROUP_LONG ? mLongList : mShortList;
    }

    @Override
    public int getGroupCount() {
        // Both groups always appear, even when a list is null or empty; the header then shows 0.
        return 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ReportDetailBean> list = listOf(groupPosition);
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listOf(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listOf(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions and repeat across groups, which is why hasStableIds returns
        // false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_check_report_group, parent, false);
        }
        TextView tvTitle = convertView.findViewById(R.id.tv_check_report_group_title);
        String name = mContext.getString(groupPosition == GROUP_LONG ? R.string.long_ecg_report : R.string.short_ecg_report);
        // With a date the title is the date, a space and the group name; with none it is the name
        // alone.
        tvTitle.setText(TextUtils.isEmpty(mDate) ? name : mDate + " " + name);
        TextView tvCount = convertView.findViewById(R.id.tv_check_report_group_count);
        // Counting through getChildrenCount keeps the header in step with the rows, including 0
        // for a null list.
        tvCount.setText(String.valueOf(getChildrenCount(groupPosition)));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_check_report_child, parent, false);
        }
        ReportDetailBean bean = listOf(groupPosition).get(childPosition);
        TextView tvTime = convertView.findViewById(R.id.tv_check_report_child_time);
        TextView tvHeartRate = convertView.findViewById(R.id.tv_check_report_child_heart_rate);
        // Example: a report with neither time shows "-- - --".
        tvTime.setText(formatTime(bean.getStartTime()) + " - " + formatTime(bean.getEndTime()));
        tvHeartRate.setText(mContext.getString(R.string.check_report_average_heart_rate,
                TextUtils.isEmpty(bean.getHeartRateAverage()) ? "--" : bean.getHeartRateAverage()));
        return convertView;
    }

    /**
     * Report times are epoch milliseconds in decimal; anything else is shown as it is.
     */
    private String formatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "--";
        }
        try {
            // A value that is not a decimal long, such as "12:30", makes parseLong throw and is
            // shown unchanged.
            return TimeUtil.stampToDate(Long.parseLong(time), "HH:mm");
        } catch (NumberFormatException e) {
            return time;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for child clicks to reach the list's listener.
        return true;
    }
}
