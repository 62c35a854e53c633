/*
 * Pairs a prompt label with a selection flag. The flag stays false unless the two-argument
 * constructor or setSelect changes it.
 */
package com.melnovio.cherohealth.consumer.bean;

public class PromptSelectBean {

    private String promptName;
    /**
     * New instances start unselected, including those made with the no-argument and one-argument
     * constructors.
     */
    private boolean isSelect = false;


    public PromptSelectBean() {
    }

    public PromptSelectBean(String promptName) {
        this.promptName = promptName;
    }

    public PromptSelectBean(String promptName, boolean isSelect) {
        this.promptName = promptName;
        this.isSelect = isSelect;
    }

    public String getPromptName() {
        return promptName;
    }

    public void setPromptName(String promptName) {
        this.promptName = promptName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
