/*
 * One smoothed file's clipped samples as (sample offset, value) pairs for drawing.
 */
package com.melnovio.cherohealth.consumer.history;

import android.util.Pair;

import java.util.List;

public class ChEcgRawUiPart {
    public List<Pair<Integer,Integer>> raws;
}
