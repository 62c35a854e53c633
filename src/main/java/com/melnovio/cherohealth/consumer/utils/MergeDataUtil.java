/*
 * Builds the list of report entries shown to the user by merging three inputs: locally held report
 * params, report detail beans and checked-report records. When number is zero, every param and
 * every detail bean is included. Detail beans whose id matches a record's report id take that
 * record's id and are marked read. When number is non-zero, at most the first param and the first
 * detail bean are used, followed by every record as a read entry. The detail beans passed in are
 * changed in place. In one branch the caller gets resultList itself back rather than a new list.
 */
package com.melnovio.cherohealth.consumer.utils;

import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.CheckTheReportBean;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.protobuf.ReportController;

import java.util.ArrayList;
import java.util.List;

public class MergeDataUtil {
    /**
     * Param entries are built from the param's id, start and end converted to strings, plus a
     * false flag. Record entries use the record's own id, start and end with a true flag.
     */
    public static List<ReportDetailBean> mergeData(int number, List<ReportParam> protoFileList, List<ReportDetailBean> resultList, List<CheckTheReportBean> reportResultList) {
        //对比数据 合并
        List<ReportDetailBean> dataList = new ArrayList<>();
        // Zero mode: everything from protoFileList and resultList is kept, in that order.
        if (number == 0) {
            if ((protoFileList == null || protoFileList.size() == 0)) {
                // When both protoFileList and resultList are null or empty, nothing is added and
                // the empty new list is returned.
                if (resultList == null || resultList.size() == 0) {
                } else {
                    // Each detail bean is compared against every record by id equals reportId. On
                    // the first hit the bean takes the record's id and is marked read, and the
                    // search stops. reportResultList is read without a null check here, so callers
                    // must pass a list.
                    for (ReportDetailBean reportDetailBeanService : resultList) {
                        for (int i = 0, size = reportResultList.size(); i < size; i++) {
                            if (reportDetailBeanService.getId().equals(reportResultList.get(i).getReportId())) {
                                reportDetailBeanService.setId(reportResultList.get(i).getId());
                                reportDetailBeanService.setWhetherReading(true);
                                break;
                            }
                        }
                        dataList.add(reportDetailBeanService);
                    }
                    // The beans already sit in resultList in the same order and were changed in
                    // place, so the input list itself is returned and the copy built above is
                    // dropped.
                    dataList = resultList;
                }
            } else {
                if (resultList == null || resultList.size() == 0) {

                    for (ReportParam protoFile : protoFileList
                    ) {
                        dataList.add(new ReportDetailBean("", String.valueOf(protoFile.getId()), String.valueOf(protoFile.getStartTime()), String.valueOf(protoFile.getEndTime()), false));
                    }
                } else {
                    // Params are added before the detail beans, so unmatched param entries always
                    // come first in the result.
                    for (ReportParam protoFile : protoFileList) {
                        dataList.add(new ReportDetailBean("", String.valueOf(protoFile.getId()), String.valueOf(protoFile.getStartTime()), String.valueOf(protoFile.getEndTime()), false));

                    }
                    for (ReportDetailBean reportDetailBeanService : resultList) {
                        for (int i = 0, size = reportResultList.size(); i < size; i++) {
                            if (reportDetailBeanService.getId().equals(reportResultList.get(i).getReportId())) {
                                reportDetailBeanService.setId(reportResultList.get(i).getId());
                                reportDetailBeanService.setWhetherReading(true);
                                break;
                            }
                        }
                        dataList.add(reportDetailBeanService);
                    }
                }
            }
        } else {
            // Non-zero mode. When both lists are null, the result holds only the records, and it
            // stays empty if reportResultList is null too.
            if ((protoFileList == null) && (resultList == null)) {
                if (reportResultList != null) {
                    for (CheckTheReportBean CheckReportResult : reportResultList) {
                        dataList.add(new ReportDetailBean(CheckReportResult.getId(), CheckReportResult.getStartTime(), CheckReportResult.getEndTime(), true));
                    }
                }
            } else if (protoFileList != null && resultList != null) {
                // Only element 0 of each list is used; any later elements are ignored.
                if (protoFileList.size() > 0 && resultList.size() > 0) {
                    // The bean counts as read only when its report state parses to 2. A
                    // non-numeric state throws NumberFormatException.
                    resultList.get(0).setWhetherReading(Integer.parseInt(resultList.get(0).getReportState()) == 2);
                    // This keeps the earlier of the two start times. A param start of 1000 against
                    // a bean start of "900" keeps "900", while a param start of 800 gives "800".
                    resultList.get(0).setStartTime(protoFileList.get(0).getStartTime() > Long.parseLong(resultList.get(0).getStartTime()) ? resultList.get(0).getStartTime() : String.valueOf(protoFileList.get(0).getStartTime()));
                    // This keeps the later end time. A param end of 5000 against "6000" keeps
                    // "6000", while 7000 gives "7000".
                    resultList.get(0).setEndTime(protoFileList.get(0).getEndTime() <= Long.parseLong(resultList.get(0).getEndTime()) ? resultList.get(0).getEndTime() : String.valueOf(protoFileList.get(0).getEndTime()));
                    // The widened bean goes to ReportController.getAverageData along with the
                    // selected role, patch id, report id and param start time. Whatever that call
                    // returns is added, not the bean itself.
                    dataList.add(ReportController.getAverageData(MyApplication.getInstance().getSelectRole(), resultList.get(0).getPatchId(), resultList.get(0).getReportId(), protoFileList.get(0).getStartTime(), resultList.get(0)));
                    for (CheckTheReportBean CheckTheReportBean : reportResultList) {
                        dataList.add(new ReportDetailBean(CheckTheReportBean.getId(), CheckTheReportBean.getStartTime(), CheckTheReportBean.getEndTime(), true));
                    }
                } else if (protoFileList.size() > 0) {
                    dataList.add(new ReportDetailBean(String.valueOf(protoFileList.get(0).getId()), String.valueOf(protoFileList.get(0).getStartTime()), String.valueOf(protoFileList.get(0).getEndTime()), false));
                    for (CheckTheReportBean CheckTheReportBean : reportResultList) {
                        dataList.add(new ReportDetailBean(CheckTheReportBean.getId(), CheckTheReportBean.getStartTime(), CheckTheReportBean.getEndTime(), true));
                    }
                } else if (resultList.size() > 0) {
                    resultList.get(0).setWhetherReading(Integer.parseInt(resultList.get(0).getReportState()) == 2);
                    dataList.add(resultList.get(0));
                    for (CheckTheReportBean CheckTheReportBean : reportResultList) {
                        dataList.add(new ReportDetailBean(CheckTheReportBean.getId(), CheckTheReportBean.getStartTime(), CheckTheReportBean.getEndTime(), true));
                    }
                } else {
                    for (CheckTheReportBean CheckTheReportBean : reportResultList) {
                        dataList.add(new ReportDetailBean(CheckTheReportBean.getId(), CheckTheReportBean.getStartTime(), CheckTheReportBean.getEndTime(), true));
                    }
                }
            } else if (protoFileList == null) {
                if (resultList.size() > 0) {
                    resultList.get(0).setWhetherReading(Integer.parseInt(resultList.get(0).getReportState()) == 2);
                    dataList.add(resultList.get(0));
                }
                // From here down, reportResultList is iterated without a null check.
                for (CheckTheReportBean CheckTheReportBean : reportResultList) {
                    dataList.add(new ReportDetailBean(CheckTheReportBean.getId(), CheckTheReportBean.getStartTime(), CheckTheReportBean.getEndTime(), true));
                }
            } else {
                if (protoFileList.size() > 0) {
                    dataList.add(new ReportDetailBean(String.valueOf(protoFileList.get(0).getId()), String.valueOf(protoFileList.get(0).getStartTime()), String.valueOf(protoFileList.get(0).getEndTime()), false));
                }
                for (CheckTheReportBean CheckTheReportBean : reportResultList) {
                    dataList.add(new ReportDetailBean(CheckTheReportBean.getId(), CheckTheReportBean.getStartTime(), CheckTheReportBean.getEndTime(), true));
                }
            }
        }
        return dataList;
    }
}
