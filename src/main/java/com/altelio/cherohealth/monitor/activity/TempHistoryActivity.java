/*
 * Shows one day of temperature history as a chart plus its highest value. initData reads the day's
 * start from the "date" extra and asks the presenter for the remote file list. FileListSuccess
 * compares that list with local files in the same window and, if any are missing, offers to
 * download them. Each finished or failed download is struck from mDownloadMap, and once the map is
 * empty refreshData rebuilds the chart from local files. The empty list, list failure, cancel,
 * no-missing and all-downloaded paths each end in refreshData.
 */
package com.altelio.cherohealth.monitor.activity;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.R2;
import com.altelio.cherohealth.monitor.base.BaseActivity;
import com.altelio.cherohealth.monitor.chart.ChTempHistoryChartWrapper;
import com.altelio.cherohealth.monitor.dialog.WarnDialog;
import com.altelio.cherohealth.monitor.interfaceView.TempFileView;
import com.altelio.cherohealth.monitor.model.FileInfoBean;
import com.altelio.cherohealth.monitor.model.TempHistoryBean;
import com.altelio.cherohealth.monitor.present.TempFilePresent;
import com.altelio.cherohealth.monitor.protobuf.ProtoTempFile;
import com.altelio.cherohealth.monitor.protobuf.TempHistoryData;
import com.altelio.cherohealth.monitor.utils.Sputil;
import com.valrovio.commonlib.utils.SPUtils;
import com.valrovio.commonlib.utils.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TempHistoryActivity extends BaseActivity<TempFilePresent> implements TempFileView {

    @BindView(R2.id.tv_temp)
    TextView tv_temp;

    @BindView(R2.id.chart_view_temp)
    FrameLayout chart_view_temp;

    @BindView(R2.id.iv_back)
    ImageView iv_back;

    private ChTempHistoryChartWrapper mChartWrapper;

    /**
     * Pending downloads keyed by remote file name with '/' replaced by '_', e.g. "a/b" becomes
     * "a_b", so a finished download can be found by its File's getName().
     */
    private Map<String, FileInfoBean> mDownloadMap;

    private long startTime;
    private long endTime;
    /**
     * Remote files with no local match; read later by the dialog's OK handler.
     */
    private List<FileInfoBean> listMiss;

    @Override
    public int getRootViewId() {
        return R.layout.activity_temp_history;
    }

    @Override
    protected TempFilePresent createPresenter() {
        return new TempFilePresent();
    }

    @Override
    protected void initData() {
        super.initData();
        // 0 when the extra is absent.
        startTime=getIntent().getLongExtra("date",0);
        initChart();
        // One day later: 24*3600*1000 = 86,400,000 ms.
        endTime=startTime+24*3600*1000;
        mPresenter.getUFileList(header, Sputil.getIsolateUserId(mContext),String.valueOf(startTime));
    }

    private void initChart(){
        mChartWrapper=new ChTempHistoryChartWrapper(this);
        chart_view_temp.removeAllViews();
        chart_view_temp.addView(mChartWrapper.getChart());
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TempHistoryActivity.this.finish();
            }
        });
    }

    @Override
    public void FileListSuccess(List<FileInfoBean> listRemoteFileInfo) {
        if(listRemoteFileInfo==null||listRemoteFileInfo.size()<=0){
            refreshData();
            return;
        }
        // Local temperature files for the same user between startTime and endTime, compared
        // against the remote list below.
        List<ProtoTempFile> localFileList=ProtoTempFile.selectFileToday(startTime,endTime,
                Sputil.getIsolateUserId(mContext),ProtoTempFile.TYPE_TEMP);
        for(ProtoTempFile localFile:localFileList){
            Log.d("filename: ",localFile.getFileName());
        }
        listMiss=findMissFile(listRemoteFileInfo,localFileList);
        if(listMiss.size()>0){
            WarnDialog warnDialog=new WarnDialog(this);
            warnDialog.setOnViewClick(new WarnDialog.OnViewClick() {
                @Override
                public void onOk() {
                    warnDialog.dismiss();
                    mDownloadMap = new HashMap<>();
                    for (FileInfoBean fileInfo : listMiss) {
                        mDownloadMap.put(fileInfo.getFileName().replace('/','_'), fileInfo);
                        // Each key is stored before its download starts, so a completion can
                        // always find its entry.
                        mPresenter.downloadFile(fileInfo.getFileName(), fileInfo.getFilePath(), Settings.DATA_FILE_PATH, SPUtils.getAccessToken(mContext));
                    }
                }

                @Override
                public void onCancel() {
                    refreshData();
                    warnDialog.dismiss();
                }
            });
            warnDialog.show();
        }else{
            refreshData();
        }
    }

    @Override
    public void FileListFail() {
        refreshData();
    }

    @Override
    public void onFinishDownload(File file) {
        if (mDownloadMap != null) {
            if (mDownloadMap.get(file.getName()) != null) {
                TempHistoryData.saveFileToDb(mDownloadMap.get(file.getName()), Sputil.getIsolateUserId(mContext));
                mDownloadMap.remove(file.getName());
            }
        }
        // Also refreshes when no map exists; otherwise the chart redraws only once the last
        // pending download reports back.
        if (mDownloadMap == null || mDownloadMap.size() <= 0) {
            refreshData();
        }
    }

    @Override
    public void onFail(File file) {
        // A failed download is dropped without saving, so the chart shows only what reached the
        // database.
        if (mDownloadMap != null) {
            if (mDownloadMap.get(file.getName()) != null) {
                mDownloadMap.remove(file.getName());
            }
        }
        if (mDownloadMap == null || mDownloadMap.size() <= 0) {
            refreshData();
        }
    }

    private void refreshData() {
        // Reads the day's local files again so newly saved downloads are included; 38.5f is passed
        // through to getHistoryBean.
        TempHistoryBean tempHistoryBean = TempHistoryData.getHistoryBean(ProtoTempFile.selectFileToday
                (startTime,endTime,Sputil.getIsolateUserId(mContext),ProtoTempFile.TYPE_TEMP), 38.5f);
        // With no entries the previous text and chart are left as they are.
        if (tempHistoryBean != null&&tempHistoryBean.getEntryList()!=null&&tempHistoryBean.getEntryList().size()>0) {
            // The span is taken from the first and last entries, so the chart covers only recorded
            // data, not the whole day.
            tempHistoryBean.setStartTime(tempHistoryBean.getEntryList().get(0).tempTime);
            tempHistoryBean.setEndTime(tempHistoryBean.getEntryList().get(tempHistoryBean.getEntryList().size()-1).tempTime);
            tv_temp.setText(String.valueOf(tempHistoryBean.getHighTemp()));
            mChartWrapper.setData(tempHistoryBean);
        }
    }

    private List<FileInfoBean> findMissFile(List<FileInfoBean> remoteList, List<ProtoTempFile> localList) {
        // With no local files every remote file counts as missing and the same list is returned.
        if (localList == null || localList.size() == 0) {
            return remoteList;
        }
        List<FileInfoBean> missList = new ArrayList<FileInfoBean>();
        boolean isExist = false;
        if (remoteList != null && remoteList.size() > 0) {
            for (FileInfoBean fileInfo : remoteList) {
                isExist = findLocalData(localList, fileInfo);
                if (!isExist) {
                    missList.add(fileInfo);
                }
            }
        }
        return missList;
    }

    private boolean findLocalData(List<ProtoTempFile> localList, FileInfoBean fileInfo) {
        boolean isExist = false;
        for (ProtoTempFile localFile : localList) {
            // Files match on equal start time only, not on name; e.g. a remote file starting at
            // 1000 counts as present if any local file starts at 1000.
            if (fileInfo.getStartTime() == localFile.getStartTime()) {
                isExist = true;
            }
            if (isExist) {
                return true;
            }
        }
        return false;
    }
}
