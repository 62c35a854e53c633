/* Stand-in for the closed ECG parser library (com.ecgparser.healthcloud, not served): only what this app calls. */
package com.ecgparser.healthcloud.ecgparser;

public class EcgDiseaseResult {
    public int beatType;
    public int morphType;
    public int rrInterval;
    public int[] morphData;
}
