/* Stand-in for MPAndroidChart 3.0.x (not served): only what this app calls. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets of a chart and their joint bounds. */
public class ChartData<T extends IDataSet<? extends Entry>> {

    protected List<T> mDataSets;

    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;
    protected float mLeftAxisMax = -Float.MAX_VALUE;
    protected float mLeftAxisMin = Float.MAX_VALUE;
    protected float mRightAxisMax = -Float.MAX_VALUE;
    protected float mRightAxisMin = Float.MAX_VALUE;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    public ChartData(List<T> sets) {
        mDataSets = sets == null ? new ArrayList<T>() : sets;
        notifyDataChanged();
    }

    /** Recomputes the bounds after entries or data sets changed. */
    public void notifyDataChanged() {
        calcMinMax();
    }

    /** Recomputes each data set's bounds and the joint bounds; sets without entries are skipped. */
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        mLeftAxisMax = -Float.MAX_VALUE;
        mLeftAxisMin = Float.MAX_VALUE;
        mRightAxisMax = -Float.MAX_VALUE;
        mRightAxisMin = Float.MAX_VALUE;
        for (T set : getDataSets()) {
            if (set == null) {
                continue;
            }
            set.calcMinMax();
            if (set.getEntryCount() == 0) {
                continue;
            }
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mYMin = Math.min(mYMin, set.getYMin());
            mYMax = Math.max(mYMax, set.getYMax());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                mLeftAxisMin = Math.min(mLeftAxisMin, set.getYMin());
                mLeftAxisMax = Math.max(mLeftAxisMax, set.getYMax());
            } else {
                mRightAxisMin = Math.min(mRightAxisMin, set.getYMin());
                mRightAxisMax = Math.max(mRightAxisMax, set.getYMax());
            }
        }
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return getDataSets().size();
    }

    /** The data set at index, or null when there is none. */
    public T getDataSetByIndex(int index) {
        List<T> sets = getDataSets();
        if (index < 0 || index >= sets.size()) {
            return null;
        }
        return sets.get(index);
    }

    public void addDataSet(T d) {
        if (d == null) {
            return;
        }
        mDataSets.add(d);
        calcMinMax();
    }

    /** Removes the data set at index; false if there is none. */
    public boolean removeDataSet(int index) {
        if (getDataSetByIndex(index) == null) {
            return false;
        }
        mDataSets.remove(index);
        calcMinMax();
        return true;
    }

    /** Appends the entry to the data set at dataSetIndex; does nothing if there is no such set. */
    @SuppressWarnings("unchecked")
    public void addEntry(Entry e, int dataSetIndex) {
        T set = getDataSetByIndex(dataSetIndex);
        if (set == null || e == null) {
            return;
        }
        ((IDataSet<Entry>) set).addEntry(e);
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        mYMin = Math.min(mYMin, e.getY());
        mYMax = Math.max(mYMax, e.getY());
        if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            mLeftAxisMin = Math.min(mLeftAxisMin, e.getY());
            mLeftAxisMax = Math.max(mLeftAxisMax, e.getY());
        } else {
            mRightAxisMin = Math.min(mRightAxisMin, e.getY());
            mRightAxisMax = Math.max(mRightAxisMax, e.getY());
        }
    }

    /** Removes all data sets. */
    public void clearValues() {
        if (mDataSets != null) {
            mDataSets.clear();
        }
        notifyDataChanged();
    }

    /** Total number of entries in all data sets. */
    public int getEntryCount() {
        int count = 0;
        for (T set : getDataSets()) {
            if (set != null) {
                count += set.getEntryCount();
            }
        }
        return count;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    /** The y minimum of the sets on the given axis, or of the other axis when it has none. */
    public float getYMin(YAxis.AxisDependency axis) {
        if (axis == YAxis.AxisDependency.LEFT) {
            return mLeftAxisMin == Float.MAX_VALUE ? mRightAxisMin : mLeftAxisMin;
        }
        return mRightAxisMin == Float.MAX_VALUE ? mLeftAxisMin : mRightAxisMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        if (axis == YAxis.AxisDependency.LEFT) {
            return mLeftAxisMax == -Float.MAX_VALUE ? mRightAxisMax : mLeftAxisMax;
        }
        return mRightAxisMax == -Float.MAX_VALUE ? mLeftAxisMax : mRightAxisMax;
    }

    public void setValueFormatter(IValueFormatter f) {
        for (T set : getDataSets()) {
            set.setValueFormatter(f);
        }
    }

    /** Size in dp. */
    public void setValueTextSize(float size) {
        for (T set : getDataSets()) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : getDataSets()) {
            set.setValueTextColor(color);
        }
    }
}
