/*
 * Fetches the server's file list for one report, user and file type, downloads only the entries
 * not already recorded locally, stores each finished file in the local database, and then tells
 * the subclass through onDownloadFileFinish whether it can go on. startFileDownload runs the chain
 * on the calling thread up to the network call: it loads local records into localList, builds the
 * query map and subscribes the list request. The list callback either finishes at once or starts
 * one download per missing file, tracking pending ones in downloadFilesMap until it empties. A
 * download flag of 1 or 2 keeps the list request but turns any needed download into a false
 * finish.
 */
package com.melnovio.cherohealth.consumer.views.ecgraw;

import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.charts.staticraw.ChStaticRawView;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.DownView;
import com.melnovio.cherohealth.consumer.listener.JsDownloadListener;
import com.melnovio.cherohealth.consumer.okhttp.DownloadUtils;
import com.valrovio.commonlib.utils.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class FileDownLoad extends BasePresent<DownView>{
    /**
     * Pending downloads of the current batch, keyed by the file name with '/' replaced by '_',
     * which is also the name of the file each download writes. Entries are removed on success or
     * failure, and the batch ends when the map is empty.
     */
    private Map<String, FileDownLoadBean> downloadFilesMap;
    private List<FileDownLoadBean> listDownload;
    public String reportCode;
    private String header;
    private String date;
    private int type;
    public String userId;
    private int fileType;
    private String fileRootPath;//保存的路径
    /**
     * Local records for this report, user and file type; startFileDownload appends to it and
     * findMissFile compares the server list against it.
     */
    private List<ProtoFile> localList = new ArrayList<>();
    private int canDownFlag = 0;//1、2 时不下载文件
    /**
     * Becomes true once any download in the current batch has failed or downloads are disabled by
     * the flag; it is reset at the start of each batch.
     */
    private boolean downloadFailed;
    public FileDownLoad(String header,String date,int type,String userId,String reportCode,int fileType,int downFlag) {
        this.reportCode = reportCode;
        this.header = header;
        this.date = date;
        this.type = type;
        this.userId = userId;
        this.fileType = fileType;
        // This is only the default destination folder; downloadFile reads the field again for each
        // download, so setFileRootPath affects only downloads started after it.
        fileRootPath = Settings.DATA_FILE_PATH;
        canDownFlag = downFlag;
    }


    /**
     * Runs synchronously through startFileDownload, not on another thread. The local query must
     * come before the request because compareDownloadFileList, run when the list response arrives,
     * filters against localList.
     */
    Runnable loadRunnable =new Runnable() {
        @Override
        public void run() {
            List<ProtoFile> listTemp = ProtoFile.selectFileByFileType(reportCode,fileType,userId);
            if (listTemp != null && listTemp.size() > 0){
                localList.addAll(listTemp);
            }
            downLoad(header,date, type, userId, reportCode,fileType);
        }
    };

    public void startFileDownload() {
        loadRunnable.run();
    }

    public void setFileRootPath(String fileRoot) {
        fileRootPath = fileRoot;
    }

    /**
     * 获取文件列表
     *
     * @param userInfoId 当前用户id
     */
    private void downLoad(String header,String date, int type, String userInfoId, String reportCode,int fileType) {
        Map<String, String> map = new HashMap<>();
        // Optional keys are left out rather than sent empty: date only when non-null, reportCode
        // only when not empty. Numbers are sent as decimal strings, so a fileType of 3 becomes
        // "3".
        if (date != null) {
            map.put("date", date);
        }
        map.put("type", type +"");
        map.put("userInfoId", userInfoId);
        if (!CommonUtils.isEmpty(reportCode))
            map.put("reportCode", reportCode);
        map.put("fileType", fileType +"");//文件的类型
        downloadFileList(header,map);
    }

    private void downloadFileList(String header, Map<String, String> map) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT)
                        .create(ApiService.class)
                        .downloadFileList(header, map)
                , new ApiSubscriber<List<FileDownLoadBean>>(new ApiCallBack<List<FileDownLoadBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(List<FileDownLoadBean> downLoadBeansList) {
                        // A null or empty list means there is nothing to fetch and still counts as
                        // success; a failed request reports false.
                        if (downLoadBeansList != null && downLoadBeansList.size() > 0) {
                            compareDownloadFileList(downLoadBeansList);
                        }else {
                            onDownloadFileFinish(true);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        onDownloadFileFinish(false);
                    }
                })
        );
    }


    /**
     * 下载列表中本地缺少的文件
     *
     * @param downLoadBeansList 服务器返回的文件列表
     */
    private void compareDownloadFileList(List<FileDownLoadBean> downLoadBeansList) {
        if (downLoadBeansList != null && downLoadBeansList.size() > 0) {

            // Server entries that match a local record by start time and file type are dropped, so
            // only missing files are downloaded.
            List<FileDownLoadBean> listTemp = findMissFile(downLoadBeansList,localList);

            if (listTemp != null && listTemp.size() > 0){
                listDownload = listTemp;

                // A fresh map and failure flag for each batch, so each batch starts with no
                // pending entries and no failure.
                downloadFilesMap = new HashMap<>();
                downloadFailed = false;
                for (FileDownLoadBean fileDownLoadBean : listDownload) {
                    // The key is built the same way as the destination file name in downloadFile,
                    // so the finished file's name finds its entry again: a server name a/b gives
                    // both key and file name a_b. Each entry is put before its download starts.
                    String key = fileDownLoadBean.getFileName().replace('/', '_');
                    downloadFilesMap.put(key,fileDownLoadBean );
                    downloadFile(fileDownLoadBean.getFileName(), fileDownLoadBean.getFilePath());
                }
            }else {
                onDownloadFileFinish(true);
            }
        }
    }
    private void downloadFile(String fileName, String bucket) {
        // The server entry's filePath is passed as the bucket parameter.
        String downloadUrl = "/file/download" + "?" + "fileName=" + fileName + "&" + "bucket=" + bucket;
        DownloadUtils downloadUtils = new DownloadUtils(Constants.BASE_URL_REPORT, new JsDownloadListener() {
            @Override
            public void onStartDownload() {
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFinishDownload(String url) {
                // url is the local path the file was written to, and its last name element is the
                // map key.
                File dataFile = new File(url);
                if (downloadFilesMap != null) {
                    FileDownLoadBean fileDownLoadBean = downloadFilesMap.get(dataFile.getName());
                    if (fileDownLoadBean != null) {
                        downloadFilesMap.remove(dataFile.getName());
                        // The file is saved to the database only when no record exists for the
                        // same report, file type, user and start time, so a file downloaded twice
                        // is recorded once.
                        List<ProtoFile> listTemp = ProtoFile.selectFilesEqualTime(fileDownLoadBean.getReportCode(),fileDownLoadBean.getFileType(),
                                fileDownLoadBean.getUserInfoId(), fileDownLoadBean.getStartTime());
                        if (listTemp == null || listTemp.size() == 0){
                            ProtoFile.saveDownloadFileToDb(fileDownLoadBean,userId, url);
                        }
                    }
                }
                // Finish fires when the map empties, and reports failure if any download in the
                // batch failed.
                if (downloadFilesMap == null || downloadFilesMap.size() == 0){
                    onDownloadFileFinish(!downloadFailed);
                }
            }

            @Override
            public void onFinishDownload(ChStaticRawView chStaticRawView, int i, int count) {

            }

            @Override
            public void onFail(String msg) {
                // The failure message is read as a path whose last name element is the map key.
                // The entry is removed only on a match, and the batch finishes with false once the
                // map is empty.
                downloadFailed = true;
                if (downloadFilesMap != null) {
                    File dataFile = new File(msg);
                    FileDownLoadBean fileDownLoadBean = downloadFilesMap.get(dataFile.getName());
                    if (fileDownLoadBean != null) {
                        downloadFilesMap.remove(dataFile.getName());
                    }
                }
                if (downloadFilesMap == null || downloadFilesMap.size() == 0){
                    onDownloadFileFinish(false);
                }
            }

            @Override
            public void downloadFileList(List<FileDownLoadBean> downFileList) {

            }
        });
        // Slashes in the server name become underscores, so the file lands directly in
        // fileRootPath instead of a subfolder.
        String destUrl = fileRootPath + "/" + fileName.replace('/', '_');
        // With flag 1 or 2 the list is still fetched but no file is downloaded. The map is never
        // drained, so this is the only finish call, made once per batch.
        if (canDownFlag == 1 || canDownFlag == 2){
            if (!downloadFailed) {
                downloadFailed = true;
                onDownloadFileFinish(false);
            }
        }else {
            downloadUtils.download2(downloadUrl, destUrl);
        }
    }

    /**
     * Receives true when the list was empty, nothing was missing or all downloads succeeded. It
     * receives false when the list request failed, any download failed or a needed download was
     * disabled by the flag.
     */
    public abstract void onDownloadFileFinish(boolean canLoad);

    /**
     * With no local records, the server list itself is returned, not a copy; otherwise a new list
     * holds only the entries without a local match.
     */
    private List<FileDownLoadBean> findMissFile(List<FileDownLoadBean> downLoadBeansList, List<ProtoFile> listTemp) {

        if (listTemp == null || listTemp.isEmpty()){
            return downLoadBeansList;
        }
        List<FileDownLoadBean> listDown = new ArrayList<>();
        if (downLoadBeansList != null && downLoadBeansList.size() > 0){
            boolean hasLocal;
            for (FileDownLoadBean regRsp:downLoadBeansList){
                hasLocal = findLocalData(listTemp,regRsp);
                if (!hasLocal){
                    listDown.add(regRsp);
                }
            }
        }
        return listDown;
    }

    private boolean findLocalData(List<ProtoFile> listTemp, FileDownLoadBean regRsp) {

        boolean blTime ;
        boolean blType ;
        for (ProtoFile bean:listTemp){
            // A local record matches only when both start time and file type are equal; no other
            // field is compared here.
            blTime = (regRsp.getStartTime() == bean.getStartTime());
            blType = (regRsp.getFileType() == bean.getType());
            if (blTime && blType){
                return true;
            }
        }
        return false;
    }
}
