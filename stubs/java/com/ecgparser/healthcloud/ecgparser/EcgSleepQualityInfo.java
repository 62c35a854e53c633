/* Stand-in for the closed ECG parser library (com.ecgparser.healthcloud, not served): only what this app calls. */
package com.ecgparser.healthcloud.ecgparser;

/**
 * Result type of the licensed analysis; the stand-in never produces one.
 */
public class EcgSleepQualityInfo {
}
