package com.melnovio.cherohealth.consumer.bean;

/**
 * One way to receive warnings, offered in the push type dialog; select is local list state.
 */
public class SettingPushType {
    private String typeName;
    private int typeNumber;
    private boolean select;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTypeNumber() {
        return typeNumber;
    }

    public void setTypeNumber(int typeNumber) {
        this.typeNumber = typeNumber;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
