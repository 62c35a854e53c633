/*
 * Runs the main screen's background requests: obtaining an access token, reporting user
 * operations, caching the latest firmware info, and checking for a skin APK and downloading it.
 * getToken and getSkinVersion use ApiInstanceSubscriber on beans returned directly. andUserOperate
 * and getLastUpgradedVersion use ApiSubscriber on ResponseBean endpoints, and all four go through
 * addIOSubscription. The skin flow runs in order: getSkinVersion decides whether to download,
 * getSkinApk streams the file, writeFile stores it, and MainView.updateSkin receives the path once
 * the stream completes.
 */
package com.melnovio.cherohealth.consumer.present;

import android.content.Context;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiInstanceSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.bean.AppUpdateInfoBean;
import com.melnovio.cherohealth.consumer.bean.FirmwareInfo;
import com.melnovio.cherohealth.consumer.bean.TokenBean;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.MainView;
import com.valrovio.commonlib.utils.SPUtils;
import com.valrovio.commonlib.utils.Settings;
import com.google.gson.Gson;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MainPresent extends BasePresent<MainView> {

  // 获取Token
  public void getToken(String clientId, String clientSecret, String grantType) {

    Observable<TokenBean> observable = ApiRetrofitClient.builderRetrofit().create(ApiService.class)
        .getToken(clientId, clientSecret, grantType);
    addIOSubscription(observable, new ApiInstanceSubscriber<>(new ApiCallBack<TokenBean>() {

      @Override
      public void onStart() {
        super.onStart();
      }


      @Override
      public void onSuccess(TokenBean tokenBean) {

        // A null bean and a nonzero status are both treated as a token failure and reported
        // through getTokenFailed.
        if (tokenBean != null && tokenBean.getStatus() == 0) {
          if (getView() != null) {
            getView().getToken(tokenBean);
          }
        } else {
          if (getView() != null) {
            getView().getTokenFailed();
          }
        }
      }

      @Override
      public void onFailure(int code, String msg) {
        if (getView() != null) {
          // The unknown code shows the network error without calling getTokenFailed. Other codes
          // show msg and also call getTokenFailed.
          if (code == ApiSubscriberJson.UNKNOWN_CODE) {
            getView().showMessage(R.string.alert_net_error);
          } else {
            getView().showMessage(msg);
            getView().getTokenFailed();
          }
        }
      }

      @Override
      public void onCompleted() {
      }
    }));
  }

  // 用户操作接口
  public void andUserOperate(String userId, String operateType, String operateCode,
      String deviceSerial, String operateEquipment, String remark) {
    Observable<ResponseBean<Object>> observable = ApiRetrofitClient.builderRetrofit()
        .create(ApiService.class)
        .andUserOperate(userId, operateType, operateCode, deviceSerial, operateEquipment,
            remark);

    // Fire-and-forget: apart from the inherited onStart, the callbacks do nothing, so both the
    // result and any failure are dropped.
    addIOSubscription(observable, new ApiSubscriber<>(new ApiCallBack<Object>() {
      @Override
      public void onStart() {
        super.onStart();
      }

      @Override
      public void onSuccess(Object o) {

      }

      @Override
      public void onFailure(int code, String msg) {

      }

      @Override
      public void onCompleted() {
      }
    }));
  }

  public void getLastUpgradedVersion(String token) {
    // The product name and model are fixed literals, so only that device's firmware is queried.
    Observable<ResponseBean<FirmwareInfo>> observable = ApiRetrofitClient.builderRetrofit()
        .create(ApiService.class)
        .getLastUpgradedVersion(token, "心电监护仪", "CH-A2");
    addIOSubscription(observable, new ApiSubscriber<FirmwareInfo>(new ApiCallBack<FirmwareInfo>() {
      @Override
      public void onSuccess(FirmwareInfo firmwareInfo) {
        // The firmware info is stored in preferences as a Gson JSON string. On failure nothing is
        // written, so any earlier stored value stays and the error is only logged.
        String firmwareInfoString = new Gson().toJson(firmwareInfo);
        SPUtils.setFirmware(MyApplication.getInstance(), firmwareInfoString);
      }

      @Override
      public void onFailure(int code, String msg) {
        CrLog.e("UpgradedVersion Failure: " + msg);
      }
    }));
  }

  public void getSkinVersion(Context context, String appCode, String appChannel,
      String versionCode) {
    // This request goes to the fixed online base URL through buildSingleRetrofit rather than the
    // default client.
    Observable<AppUpdateInfoBean> updateVersionInfo = ApiRetrofitClient.buildSingleRetrofit(
        Constants.BASE_URL_ONLINE).create(ApiService.class).getAppLatestVersion(appCode, appChannel,
        versionCode);
    addIOSubscription(updateVersionInfo,
        new ApiInstanceSubscriber<>(new ApiCallBack<AppUpdateInfoBean>() {
          @Override
          public void onSuccess(AppUpdateInfoBean appUpdateInfoBean) {
            // Here the status is a String, so success is the text "0" together with non-null
            // content.
            if (appUpdateInfoBean.getStatus().equals("0")
                && appUpdateInfoBean.getContent() != null) {
              // The path is built from the returned app name. With base directory D and app name
              // skin, it becomes D/skin.apk.
              String skinPath = Settings.APK_PATH + "/"
                  + appUpdateInfoBean.getContent().getAppName() + ".apk";
              // The download runs only if the resolved path stays inside APK_PATH and differs from
              // the skin path already stored. An app name such as ../x resolves outside D and is
              // skipped.
              if (isInsideDir(Settings.APK_PATH, skinPath)
                  && !SPUtils.getSkinPath(context).equals(skinPath)) {
                getSkinApk(appUpdateInfoBean.getContent().getDownloadUrl(), skinPath);
              }
            } else {
              // A non-success status or missing content clears the stored skin path to an empty
              // string.
              SPUtils.setSkinPath(context, "");
            }
          }

          @Override
          public void onFailure(int code, String msg) {
          }
        }));
  }

  private void getSkinApk(String url, final String filePath) {
    // The download runs on the io scheduler and the body is turned into its byte stream. The file
    // is written on the computation scheduler, and completion is observed on the Android main
    // thread.
    ApiRetrofitClient.buildSingleRetrofit(Constants.BASE_URL_ONLINE)
        .create(ApiService.class)
        .downloadFileUrl(url)
        .subscribeOn(Schedulers.io())
        .map(new Func1<ResponseBody, InputStream>() {
          @Override
          public InputStream call(ResponseBody responseBody) {
            return responseBody.byteStream();
          }
        })
        .observeOn(Schedulers.computation())
        .doOnNext(new Action1<InputStream>() {
          @Override
          public void call(InputStream inputStream) {
            // If writeFile throws, the error goes to onError, which does nothing. onCompleted then
            // never runs, so updateSkin is not called for a failed write.
            writeFile(inputStream, filePath);
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<InputStream>() {
          @Override
          public void onCompleted() {
            if (getView() != null) {
              getView().updateSkin(filePath);
            }
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onNext(InputStream inputStream) {
          }
        });
  }

  /**
   * Compares canonical paths, so ".." segments are resolved before the prefix test.
   */
  private static boolean isInsideDir(String baseDir, String path) {
    try {
      String base = new File(baseDir).getCanonicalPath();
      String target = new File(path).getCanonicalPath();
      // A trailing separator is added to the prefix so that a sibling directory sharing the prefix
      // is not accepted. For base /a/apk, the path /a/apk2/x.apk fails the test while /a/apk/x.apk
      // passes.
      String prefix = base.endsWith(File.separator) ? base : base + File.separator;
      return target.startsWith(prefix);
    } catch (IOException e) {
      // If a path cannot be resolved, it is treated as outside the directory, so the download is
      // skipped.
      return false;
    }
  }

  private void writeFile(InputStream inputStream, String filePath) {
    File file = new File(filePath);
    // Any earlier file at this path is deleted first, so the new download replaces it rather than
    // mixing with old bytes.
    if (file.exists()) {
      file.delete();
    }

    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(file);
      byte[] buffer = new byte[1024];
      // Copies in 1024-byte chunks until read returns -1. Each write uses only the count actually
      // read, so a short final chunk writes no stale buffer bytes.
      int end_pos = inputStream.read(buffer);
      while (end_pos != -1) {
        fos.write(buffer, 0, end_pos);
        end_pos = inputStream.read(buffer);
      }
      inputStream.close();
      fos.close();
    } catch (IOException e) {
      CrLog.e("apk write error: " + e.toString());
      // The exception is rethrown as unchecked so that it propagates out of the Rx doOnNext step.
      throw new RuntimeException(e);
    } finally {
      // The streams are closed again in finally, so both are released even when the copy throws
      // partway through.
      closeQuietly(inputStream);
      closeQuietly(fos);
    }
  }

  /**
   * Accepts null, because fos stays null when opening the file fails. Any IOException from close
   * is swallowed so the cleanup cannot replace the original error.
   */
  private static void closeQuietly(Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException ignored) {
    }
  }
}
