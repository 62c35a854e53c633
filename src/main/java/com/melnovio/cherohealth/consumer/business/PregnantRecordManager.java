/*
 * Stores daily pregnancy records in PregnantRecordDatabase, keyed by user and a "yyyy-MM-dd" date.
 * Three saveRecordToDb overloads write caller-supplied data: the daily form fields, four sensor
 * readings tied to a timestamp, or period and cycle state alone. Each one updates an existing row
 * for that user and date through the matching updateRecord, or else inserts a new row with upload
 * state 0. A fourth overload merges records returned by the cloud for a date range, inserting only
 * records with no matching local row. getInstance lazily creates one shared instance under the
 * class lock.
 */
package com.melnovio.cherohealth.consumer.business;

import com.melnovio.cherohealth.consumer.bean.PregnantRecordBean;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordDatabase;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 负责孕妇日常数据与半边云数据的交互
 */
public class PregnantRecordManager {

    private static PregnantRecordManager instance;

    public synchronized static PregnantRecordManager getInstance(){
        if (instance == null)
            instance = new PregnantRecordManager();

        return instance;
    }

    /**
     * Full daily-form save. createtime is written only when a new row is inserted, because the
     * updateRecord call does not take it.
     */
    public void saveRecordToDb(String userInfoId,String pregnantDate,int pregnantPeriodState,int pregnantPeriodColor,
                               int pregnantPeriodFlow, int pregnantPeriodPain, int pregnantPeriodBlood,
                               int pregnantFluidType, int pregnantFluidAmount,
                               int pregnantBedSheet, int pregnantPaper,int pregnantWine,int pregnantSleep,
                               int pregnantEmotion, int pregnantSports, String pregnantMedicine, float pregnantWeight,
                               float pregnantBmi, String remarks,long createtime,int cycleStatus,int currentPeriod,int dayNumber ){

        if (PregnantRecordDatabase.isExist(userInfoId,pregnantDate)){
            PregnantRecordDatabase.updateRecord(userInfoId,pregnantDate,pregnantPeriodState,pregnantPeriodColor,pregnantPeriodFlow,pregnantPeriodPain,
                    pregnantPeriodBlood,pregnantFluidType,pregnantFluidAmount,pregnantBedSheet,
                    pregnantPaper,pregnantWine,pregnantSleep,pregnantEmotion,
                    pregnantSports,pregnantMedicine,pregnantWeight,pregnantBmi,remarks,cycleStatus,currentPeriod,dayNumber);
        }else {
            PregnantRecordDatabase pregnantRecordDatabase = new PregnantRecordDatabase();
            pregnantRecordDatabase.setRemarks(remarks);
            pregnantRecordDatabase.setUserInfoId(userInfoId);
            pregnantRecordDatabase.setDate(pregnantDate);
            pregnantRecordDatabase.setPeriodMark(pregnantPeriodState);
            pregnantRecordDatabase.setPeriodColor(pregnantPeriodColor);
            pregnantRecordDatabase.setPeriodFlow(pregnantPeriodFlow);
            pregnantRecordDatabase.setPeriodPain(pregnantPeriodPain);
            pregnantRecordDatabase.setPeriodBlood(pregnantPeriodBlood);
            pregnantRecordDatabase.setPregnantFluidType(pregnantFluidType);
            pregnantRecordDatabase.setPregnantFluidAmount(pregnantFluidAmount);
            pregnantRecordDatabase.setPregnantBed(pregnantBedSheet);
            pregnantRecordDatabase.setPregnantPaper(pregnantPaper);
            pregnantRecordDatabase.setDailyWine(pregnantWine);
            pregnantRecordDatabase.setDailySleep(pregnantSleep);
            pregnantRecordDatabase.setDailyEmotion(pregnantEmotion);
            pregnantRecordDatabase.setDailySports(pregnantSports);
            pregnantRecordDatabase.setDailyMedicine(pregnantMedicine);
            pregnantRecordDatabase.setDailyWeight(pregnantWeight);
            pregnantRecordDatabase.setDailyWeightBmi(pregnantBmi);
            pregnantRecordDatabase.setCreateTime(createtime);
            pregnantRecordDatabase.setCurrentPeriod(currentPeriod);
            pregnantRecordDatabase.setCycleStatus(cycleStatus);
            pregnantRecordDatabase.setDayNum(dayNumber);
            pregnantRecordDatabase.setUploadState(0);
            pregnantRecordDatabase.save();
        }

    }

    /**
     * The date is derived from currentTimeStamp. On insert the four parts go to body sensor, env
     * sensor 1, env sensor 2 and body temperature in that order, and createTime is written both as
     * the create time and through setTemp.
     */
    public void saveRecordToDb(String userId,long currentTimeStamp,long createTime,int pregnantFistPart,int pregnantSecondPart,int pregnantThirdPart,int pregnantFourthPart,int cycleStatus,int currentPeriod,int periodMark,int dayNumber){
        String pregnantDate = TimeUtil.stampToDate(currentTimeStamp,"yyyy-MM-dd");
        if (PregnantRecordDatabase.isExist(userId,pregnantDate)){
            PregnantRecordDatabase.updateRecord(userId,pregnantDate,createTime,pregnantFistPart,pregnantSecondPart,pregnantThirdPart,pregnantFourthPart,cycleStatus,currentPeriod,periodMark,dayNumber);
        }
        else {
            PregnantRecordDatabase pregnantRecordDatabase = new PregnantRecordDatabase();
            pregnantRecordDatabase.setCreateTime(createTime);
            pregnantRecordDatabase.setUserInfoId(userId);
            pregnantRecordDatabase.setDate(pregnantDate);
            pregnantRecordDatabase.setTemp(createTime);
            pregnantRecordDatabase.setBodyTemp(pregnantFourthPart);
            pregnantRecordDatabase.setBodySensor(pregnantFistPart);
            pregnantRecordDatabase.setEnvSensor1(pregnantSecondPart);
            pregnantRecordDatabase.setEnvSensor2(pregnantThirdPart);
            pregnantRecordDatabase.setCycleStatus(cycleStatus);
            pregnantRecordDatabase.setPeriodMark(periodMark);
            pregnantRecordDatabase.setCurrentPeriod(currentPeriod);
            pregnantRecordDatabase.setDayNum(dayNumber);
            pregnantRecordDatabase.setUploadState(0);
            pregnantRecordDatabase.save();
        }
    }

    /**
     * Period-only save; on insert the create time is the current clock time rather than a caller
     * value.
     */
    public void saveRecordToDb(String userId,String pregnantDate, int currentPeriod, int periodMark, int cycleStatus,int dayNumber){

        if (PregnantRecordDatabase.isExist(userId,pregnantDate)){
            PregnantRecordDatabase.updateRecord(userId,pregnantDate,currentPeriod,periodMark,cycleStatus,dayNumber);
        }else {
            PregnantRecordDatabase pregnantRecordDatabase = new PregnantRecordDatabase();
            pregnantRecordDatabase.setCreateTime(System.currentTimeMillis());
            pregnantRecordDatabase.setUserInfoId(userId);
            pregnantRecordDatabase.setDate(pregnantDate);
            pregnantRecordDatabase.setCurrentPeriod(currentPeriod);
            pregnantRecordDatabase.setPeriodMark(periodMark);
            pregnantRecordDatabase.setCycleStatus(cycleStatus);
            pregnantRecordDatabase.setDayNum(dayNumber);
            pregnantRecordDatabase.setUploadState(0);
            pregnantRecordDatabase.save();
        }
    }

    /**
     * 半边云返回了数据，需要与本地数据库进行对比存储
     */

    public void saveRecordToDb(List<PregnantRecordBean> mBeanRecordList,String userId,long startTime,long endTime){
        if (mBeanRecordList == null ||mBeanRecordList.isEmpty())
            return;

        // Reverses the caller's list in place, so the caller also sees the new order. Because the
        // loop below replaces same-date rows, when two cloud beans share a date the one that was
        // earlier in the original list is the one left stored.
        Collections.reverse(mBeanRecordList);
        String formatStartTime = TimeUtil.stampToDate(startTime,"yyyy-MM-dd");
        String formatEndTime = TimeUtil.stampToDate(endTime,"yyyy-MM-dd");

        // Local rows are fetched by comparing formatted date strings, with both range ends reduced
        // to their "yyyy-MM-dd" day.
        List<PregnantRecordDatabase> localDatas = PregnantRecordDatabase.findAllByDateBetweenAndUserInfoId(userId,formatStartTime,formatEndTime);

        List<PregnantRecordBean> insertBeans = new ArrayList<>();

        // With no local rows in the range, every cloud bean is inserted.
        if (localDatas != null && localDatas.size()!= 0) {//存在数据进行比对

            if (mBeanRecordList.size() > 0){
                for (PregnantRecordBean testBean : mBeanRecordList){
                    // A cloud bean counts as already stored only if a local row matches it on
                    // date, body temperature, day number, current period and period mark; a
                    // same-date row that differs in any of these leaves the bean in insertBeans.
                    PregnantRecordDatabase findResult = findLocalData(localDatas,testBean);
                    if (findResult == null)//数据库找不到
                        insertBeans.add(testBean);
                }
            }

        }else {
            insertBeans.addAll(mBeanRecordList);//全插
        }

        for (int i = 0; i < insertBeans.size(); i++) {
            // A row for the same user and date that differed in a compared field is deleted and
            // replaced by the cloud version, so the cloud data wins for that day; both branches
            // store the new row with upload state 0.
            if (PregnantRecordDatabase.isExist(insertBeans.get(i).getUserInfoId(),insertBeans.get(i).getDate())){
                PregnantRecordDatabase.deleteData(insertBeans.get(i).getUserInfoId(),insertBeans.get(i).getDate());

                PregnantRecordDatabase pregnantRecordDatabase = PregnantRecordDatabase.convertFromReportDetailBean(insertBeans.get(i));
                pregnantRecordDatabase.setUploadState(0);
                pregnantRecordDatabase.save();
            }else {
                PregnantRecordDatabase pregnantRecordDatabase = PregnantRecordDatabase.convertFromReportDetailBean(insertBeans.get(i));
                pregnantRecordDatabase.setUploadState(0);
                pregnantRecordDatabase.save();
            }
        }
    }

    /**
     * Linear scan returning the first local row equal to the cloud bean on all five compared
     * fields, or null when none matches; the date is compared with equals and the other fields
     * with ==.
     */
    private PregnantRecordDatabase findLocalData(List<PregnantRecordDatabase> localDatas,PregnantRecordBean testBean){

        for (PregnantRecordDatabase local : localDatas){
            boolean dateEquals = false,temEquals = false,dayNumEquals = false,periodEquals=false,markEquals = false;
            if (testBean.getDate().equals(local.getDate()))
                dateEquals = true;
            if (testBean.getBodyTemp() == local.getBodyTemp())
                temEquals = true;
            if (testBean.getDayNum() == local.getDayNum())
                dayNumEquals = true;
            if (testBean.getCurrentPeriod() == local.getCurrentPeriod())
                periodEquals = true;
            if (testBean.getPeriodMark() == local.getPeriodMark())
                markEquals = true;
            if (dateEquals && temEquals && dayNumEquals && periodEquals && markEquals)
                return local;
        }

        return null;
    }

}
