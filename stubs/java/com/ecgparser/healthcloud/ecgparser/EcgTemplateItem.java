/* Stand-in for the closed ECG parser library (com.ecgparser.healthcloud, not served): only what this app calls. */
package com.ecgparser.healthcloud.ecgparser;

public class EcgTemplateItem {
    public int type;
    public int index;
    public int[] data;
}
