/*
 * Test screen that binds a container, a text view and a list from activity_test, and holds a
 * handler that appends random points to an ECG chart manager.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.BaseActivity;
import com.melnovio.cherohealth.consumer.chartutil.EcgRawLineChartManager;
import com.github.mikephil.charting.data.Entry;

public class TestActivity extends BaseActivity {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.text)
    TextView textView;
    @BindView(R.id.list_view)
    RecyclerView listView;

    private EcgRawLineChartManager manager;

    int entryCount = 0;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message advances x by one and adds a point with y in [0, 100); for example, the
            // third message adds a point at x = 3. Reposting itself 100 ms later keeps about ten
            // points a second flowing until its messages are removed.
            entryCount++;
            manager.addEntry(new Entry(entryCount, (float) Math.random() * 100));
            handler.sendEmptyMessageDelayed(0, 100);
        }
    };

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_test;
    }
}
