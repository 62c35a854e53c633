/*
 * Declares callbacks that deliver allowance lists, an int status for a diagnosis application and
 * an int result to an implementing screen.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;

import java.util.List;

public interface ReportInterpretationView extends BaseMvpView {
    void getPageDataSuccess(List<ServersAllowanceBean> allowanceList);

    void applyForDiagnosisStatus(int status);

    void getResult(int result);
}
