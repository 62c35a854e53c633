/*
 * Builds a user's sleep report list for one date by merging reports fetched from the server with
 * those stored locally. Server reports whose code is absent locally are copied into params and
 * saved. All entries are then de-duplicated by code, sorted by start time and handed to the
 * MergeCall. A failed fetch passes null, leaving local reports only. setDate must come first,
 * because both queries use the date.
 */
package com.melnovio.cherohealth.consumer.business;

import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.bean.SleepReportBean;
import com.melnovio.cherohealth.consumer.callback.SleepReportCallBack;
import com.melnovio.cherohealth.consumer.params.SleepReportParam;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 将网络睡眠报告和本地睡眠报告进行合并
 */
public class SleepReportMerge {

    MergeCall call;
    String date;

    public SleepReportMerge(MergeCall call) {
        this.call = call;
    }

    public interface MergeCall {
        void onMergeFinish(List<SleepReportParam> list);
    }

    public void setDate(String date) {
        this.date = date;
    }



    /**
     * 获取睡眠报告列表
     */
    public void getSleepReportList(final String userInfoId) {
        FileOperation.getInstance().getSleepReportList(userInfoId, date, new SleepReportCallBack() {
            @Override
            public void onReportSuccess(List<SleepReportBean> netList) {
                mergeLocalData(netList, userInfoId);
            }

            @Override
            public void onFail(int resultCode, String msg) {
                mergeLocalData(null, userInfoId);
            }
        });
    }



    /**
     * 将网络数据和本地数据进行合并，去除重复报告
     */
    public void mergeLocalData(List<SleepReportBean> netList, String userInfoId) {
        // Iterated without a null check below, so the query must return a list, even an empty one.
        List<SleepReportParam> localList = SleepReportParam.selectSleepReport(userInfoId, date);
        List<SleepReportParam> markReportParamList = new ArrayList<>();
        List<SleepReportParam> mList = new ArrayList<>();

        if (netList != null && netList.size() > 0) {
            for (SleepReportBean netBean : netList) {
                boolean isExist = false;
                for (SleepReportParam localBean : localList) {
                    //筛选本地存储的数据和网络数据中不同报告
                    if (TextUtils.equals(netBean.getSleepReportCode(), localBean.getSleepReportCode())) {
                        isExist = true;
                        break;
                    }
                }
                //若网络数据为本地不存在，添加到集合中
                if (!isExist) {
                    // Stored locally so the next merge finds them in localList. They go to a
                    // separate list, so codes repeated within netList are only collapsed by the
                    // pass below.
                    SleepReportParam param = copyBeanToSleepReportParam(netBean);
                    param.setUploadState(1);
                    param.save();
                    markReportParamList.add(param);
                }
            }
        }
        for (SleepReportParam param : localList){
            mList.add(param);
        }

        for (SleepReportParam param : markReportParamList){
            mList.add(param);
        }

        // Keeps the first entry of each code, so local reports win over added ones, and j runs
        // downward so removals do not shift unchecked indexes. Codes [A,B,A,C,B] become [A,B,C]. A
        // null code at any later position throws NullPointerException.
        for (int i = 0; i < mList.size() - 1; i++) {
            for (int j = mList.size() - 1; j > i; j--) {
                if (mList.get(j).getSleepReportCode().equals(mList.get(i).getSleepReportCode())) {
                    mList.remove(j);
                }
            }
        }

        Collections.sort(mList, new Comparator<SleepReportParam>() {
            @Override
            public int compare(SleepReportParam o1, SleepReportParam o2) {
                if(o1.getStartTime() > o2.getStartTime()){
                    return 1;
                }
                if(o1.getStartTime() < o2.getStartTime()){
                    return -1;
                }

                return 0;
            }
        });
        if(call != null){
            call.onMergeFinish(mList);
        }
    }

    private SleepReportParam copyBeanToSleepReportParam(SleepReportBean netBean) {

            // Copies by a JSON round trip: fields fill same-named fields of the param, and final,
            // transient and static fields are skipped both ways.
            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
            Gson gson = builder.create();
        SleepReportParam param = new SleepReportParam();
            String beanStr = gson.toJson(netBean);
            param = gson.fromJson(beanStr, SleepReportParam.class);
            return param;

    }


}
