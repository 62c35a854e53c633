/*
 * Builds grouped RecyclerView adapters for temperature reports, with one header per calendar month
 * and one row per report. getAdapter splits a list into month groups and wraps them in a
 * GroupRecyclerAdapter. Its header shows the month, and each row opens TempHistoryActivity for
 * that report's date. getQueryAdapter works on the list stored by setReportList, which must be set
 * first, and returns either all of it or one month's reports.
 */
package com.altelio.cherohealth.monitor.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.activity.TempHistoryActivity;
import com.altelio.cherohealth.monitor.model.ReportBean;
import com.altelio.cherohealth.monitor.utils.TimeUtils;
import com.altelio.cherohealth.monitor.view.FounderFontsTextView;
import com.githang.groundrecycleradapter.GroupRecyclerAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class RecordListDataController {

    private Context mContext;
    private List<ReportBean> reportList;
    private LayoutInflater layoutInflater;
    public RecordListDataController(Context mContext){
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setReportList(List<ReportBean> list){
        this.reportList = list;
    }


    /**
     * Groups only adjacent reports, so the list must already be ordered by date. Months M1, M1, M2
     * give [[r0, r1], [r2]], but M1, M2, M1 gives three groups. The last element always closes the
     * current group, so every group holds at least one report, and an empty list yields an adapter
     * with no groups.
     */
    public GroupRecyclerAdapter getAdapter(List<ReportBean> list){
        // 按月份分组
        List<List<ReportBean>> data = new ArrayList<>();
        List<ReportBean> monthGroup = new ArrayList<>();
        for(int i=0;i<list.size();i++){
            if(list.size() == i+1){
                monthGroup.add(list.get(i));
                data.add(monthGroup);
            }else if(TimeUtils.stampToDate(list.get(i).getReportDate(),"yyyy-MM")
                    .equals(TimeUtils.stampToDate(list.get(i+1).getReportDate(),"yyyy-MM"))) {
                monthGroup.add(list.get(i));
            }else{
                monthGroup.add(list.get(i));
                data.add(monthGroup);
                monthGroup = new ArrayList<>();
            }
        }

        return new GroupRecyclerAdapter<List<ReportBean>,TeamViewHolder,MemberViewHolder>(data) {
            @Override
            protected int getChildCount(List<ReportBean> group) {
                return group.size();
            }

            @Override
            protected TeamViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                View itemView = layoutInflater.inflate(R.layout.report_item_title_lib,parent,false);
                return new  TeamViewHolder(itemView);
            }

            @Override
            protected MemberViewHolder onCreateChildViewHolder(ViewGroup parent) {
                View itemView = layoutInflater.inflate(R.layout.report_item_member_lib,parent,false);
                return new  MemberViewHolder(itemView);
            }

            @Override
            protected void onBindGroupViewHolder(TeamViewHolder holder, int groupPosition) {
                holder.update(getGroup(groupPosition));
            }

            @Override
            protected void onBindChildViewHolder(MemberViewHolder holder, int groupPosition, int position) {
                holder.update(getGroup(groupPosition).get(position));
                // The listener captures this bind's positions and reads the report through
                // getGroup at click time. The "date" extra carries the same getReportDate value
                // that was formatted for the row.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext,TempHistoryActivity.class);
                        intent.putExtra("date",getGroup(groupPosition).get(position).getReportDate());
                        mContext.startActivity(intent);
                    }
                });

            }
        };
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder {
        private FounderFontsTextView tv_time;

        TeamViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
        }

        /**
         * The header text comes from the first report, which relies on getAdapter never building
         * an empty group.
         */
        void update(List<ReportBean> reportBeanList) {
            tv_time.setText(TimeUtils.stampToDate(reportBeanList.get(0).getReportDate(),"yyyy年MM月"));
        }
    }

    static class MemberViewHolder extends RecyclerView.ViewHolder {
        FounderFontsTextView tv_record;

        MemberViewHolder(View view) {
            super(view);
            tv_record = view.findViewById(R.id.tv_record);
        }

        void update(ReportBean reportBean) {
            tv_record.setText(TimeUtils.stampToDate(reportBean.getReportDate(),"MM月dd日")+"体温记录");
        }
    }

    /**
     * Returns null when no list is stored, when the list is empty, or when the month filter
     * matches nothing, so callers must handle null. A null or empty date returns every report.
     * Otherwise date must be in yyyy-MM form to match, since each report is formatted that way and
     * compared with equals.
     */
    public GroupRecyclerAdapter getQueryAdapter(String date) {

        if (reportList == null || reportList.size() <= 0)
            return null;

        if (TextUtils.isEmpty(date))
            return getAdapter(reportList);

        final List<ReportBean> list = new ArrayList<>();
        // Without a scheduler the Observable emits on this thread, so list is filled before
        // subscribe returns and the size check below sees every match.
        Observable.fromIterable(reportList)
                .filter(new Predicate<ReportBean>() {
                    @Override
                    public boolean test(ReportBean reportBean) throws Exception {
                        String reportDate = TimeUtils.stampToDate(reportBean.getReportDate(),"yyyy-MM");
                        return date.equals(reportDate);
                    }
                })
                .subscribe(new Consumer<ReportBean>() {
                    @Override
                    public void accept(ReportBean reportBean) throws Exception {
                        list.add(reportBean);
                    }
                });

        if (list.size() <= 0)
            return null;

        return getAdapter(list);
    }
}
