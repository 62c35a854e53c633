/*
 * Presenter that lists a user's temperature files and downloads one file to local storage. The
 * list request goes through addIODisposable and reports to the view directly. A download is queued
 * with a Retrofit callback. On a response, a ThreadManager worker writes the body to disk and
 * posts SUCCESS or FAIL, with the file path, to a main-thread Handler, which turns it into
 * onFinishDownload or onFail on the view. A network failure posts FAIL straight from the callback.
 */
package com.altelio.cherohealth.monitor.present;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.api.ApiCallBack;
import com.altelio.cherohealth.monitor.api.ApiManager;
import com.altelio.cherohealth.monitor.api.ApiService;
import com.altelio.cherohealth.monitor.api.ApiSubscriber;
import com.altelio.cherohealth.monitor.base.BasePresenter;
import com.altelio.cherohealth.monitor.interfaceView.TempFileView;
import com.altelio.cherohealth.monitor.model.FileInfoBean;
import com.altelio.cherohealth.monitor.utils.ThreadManager;
import com.melnovio.cherosdk.tool.CrLog;
import com.valrovio.commonlib.commom.Constants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TempFilePresent extends  BasePresenter<TempFileView>{

    /**
     * Message codes for the handler. Any what other than SUCCESS is treated as failure.
     */
    private int SUCCESS = 1;
    private int FAIL = 2;

    /**
     * Bound to the main looper, so view callbacks run on the UI thread even though the file is
     * written on a worker. msg.obj must be the path String, or the cast fails.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == SUCCESS){
                if (getView() != null){
                    File file = new File(((String)msg.obj));
                    getView().onFinishDownload(file);
                }
            }else {
                if (getView() != null){
                    File file = new File(((String)msg.obj));
                    getView().onFail(file);
                }
            }
        }
    };

    /**
     * date is passed to the server as given. The list comes from Constants.BASE_URL_7080, and a
     * failure both calls FileListFail and shows a message.
     */
    public void getUFileList(String token,String userId,String date){
        addIODisposable(ApiManager.buildSingleRetrofit(Constants.BASE_URL_7080).create(ApiService.class).getUFileList(token,userId,date),new ApiSubscriber<>(mContext, new ApiCallBack<List<FileInfoBean>>() {
            @Override
            public void onSuccess(List<FileInfoBean> result) {
                if (null != getView()){
                    getView().FileListSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (null != getView()){
                    getView().FileListFail();
                    // UNKNOWN_CODE gets the localised network error text. Other codes show the
                    // server's msg.
                    if (code == ApiSubscriber.UNKNOWN_CODE){
                        getView().showMessage(R.string.alert_net_error);
                    }else {
                        getView().showMessage(msg);
                    }
                }
            }
        }));
    }

    public void downloadFile(String fileName,String bucket,String floder,String token){
        // The local name is the remote fileName with every '/' replaced by '_', placed under
        // floder. For example, fileName a/b.csv with floder /data gives /data/a_b.csv.
        String url = "/file/download?fileName=" + fileName + "&bucket=" + bucket;
        String filePath = floder + "/"+fileName.replace('/','_');
        // The full URL is formed by putting BASE_URL_7080 in front of the relative path. It is
        // then passed to downloadFile as one string, with token alongside.
        url = Constants.BASE_URL_7080+url;

        ApiManager.downloadRetrofit().create(ApiService.class).downloadFile(token,url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // On Android, Retrofit delivers onResponse on the main thread, so the blocking
                // read and write of the body are moved to a ThreadManager worker.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        Message msg = handler.obtainMessage();
                        // body() is null for non-success HTTP responses. These report FAIL without
                        // calling writeFile, so any existing file at filePath is left as it is.
                        if (response.body() != null) {
                            boolean isFinish = writeFile(response.body().byteStream(),filePath);
                            if (isFinish) {
                                msg.obj = filePath;
                                msg.what = SUCCESS;
                            } else {
                                msg.obj = filePath;
                                msg.what = FAIL;
                            }
                        }else {
                            msg.obj = filePath;
                            msg.what = FAIL;
                        }
                        // Each branch sets both what and obj before this single send, so one
                        // message is sent per response.
                        handler.sendMessage(msg);
                    }
                };
                ThreadManager.getInstance().execute(runnable);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CrLog.e("---------------------------------------------------");
                CrLog.e(t);
                Message msg = handler.obtainMessage();
                msg.obj = filePath;
                msg.what = FAIL;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * 写入数据，未写入任何字节时删除文件并返回 false
     */
    private boolean writeFile(InputStream inputStream, String filePath){
        // Deleting an earlier file means that a failure before any byte is written leaves no file
        // at the path.
        File file = new File(filePath);
        if (file.exists()){
            file.delete();
        }

        // A stream that stops with an IOException after some bytes counts as nothing written, so
        // the partial file is removed and false is returned.
        int totalByte = 0;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);

            // The body is copied in 1024-byte chunks until read returns -1. j is each chunk's
            // size: a 2500-byte body gives 1024, 1024 and 452, so totalByte ends at 2500.
            byte[] b = new byte[1024];
            int j;

            while ((j = inputStream.read(b)) != -1) {
                fileOutputStream.write(b, 0, j);
                totalByte += j;
            }
            inputStream.close();
            fileOutputStream.close();
        }catch (FileNotFoundException e){
            CrLog.e("FileNotFoundException");

        }catch (IOException ee){
            CrLog.e("IOException-------");
            CrLog.e(ee);
            totalByte = 0;
        }finally {
            // Both streams are closed again here so they are also released on the error paths.
            // Errors while closing are only logged and do not change the result.
            try {
                inputStream.close();
            } catch (IOException e) {
                CrLog.e(e);
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    CrLog.e(e);
                }
            }
        }
        // Zero bytes, from an empty body or a failure, deletes the file and returns false.
        if (totalByte == 0){
            if (file.exists()){
                file.delete();
            }
            return false;
        }
        return true;
    }

}
