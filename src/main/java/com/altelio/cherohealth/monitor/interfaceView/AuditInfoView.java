/*
 * Callback a view implements to learn that submitted audit details were accepted.
 */
package com.altelio.cherohealth.monitor.interfaceView;

import com.altelio.cherohealth.monitor.base.BaseView;

public interface AuditInfoView extends BaseView{
    void submitInfoSuccess();
}
