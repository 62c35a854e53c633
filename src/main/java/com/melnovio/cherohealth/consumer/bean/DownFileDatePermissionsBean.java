/*
 * Plain data holder for a download permission answer: an integer flag that defaults to 0 and a
 * remark string that defaults to null.
 */
package com.melnovio.cherohealth.consumer.bean;

public class DownFileDatePermissionsBean {
  private int canDownFlag;
  private String remark;

    public int getCanDownFlag() {
        return canDownFlag;
    }

    public void setCanDownFlag(int canDownFlag) {
        this.canDownFlag = canDownFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
