/*
 * Wraps the WeChat, Weibo and QQ share SDKs behind one lazily created shared instance. Callers
 * first run the chainable registerToWx, registerToWb or registerToQQ, which store each SDK handle
 * in a field, and the matching share_to_* method then reads that field. The WeChat and Weibo
 * shares build their messages on a new background thread because they download the image URL,
 * while the QQ share passes the image URL straight to the SDK. When WeChat or QQ is unregistered
 * or not installed, a toast is shown and setIsOpen(false) is called on the realtime share manager.
 * Weibo results come back through shareWBCackback, which hands the result intent to the registered
 * handler.
 */
package com.melnovio.cherohealth.consumer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.realtime.CrRealtimeShareManager;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Locale;

public class ShareUtil {

    /**
     * Created on the first getInstance call, so every caller shares the same registered SDK
     * handles.
     */
    private static ShareUtil shareUtil;

    /**
     * Stays null until registerToWx runs; share_to_wx treats null as not registered.
     */
    private IWXAPI iwxapi;
    /**
     * Bound to the activity passed to registerToWb; both share_to_weibo and shareWBCackback use
     * this one handler.
     */
    private WbShareHandler wbShareHandler;
    private AuthInfo mAuthInfo;
    /**
     * Null until registerToQQ succeeds; share_to_qq checks it before sharing.
     */
    private Tencent mTencent;


    public static ShareUtil getInstance(){
        if (shareUtil == null){
            shareUtil = new ShareUtil();
        }

        return shareUtil;
    }

    private ShareUtil() {
    }

    //微信
    public ShareUtil registerToWx(Context context,String APP_ID){
        // The API object is registered with the same APP_ID it was created with.
        iwxapi = WXAPIFactory.createWXAPI(context, APP_ID, true);
        iwxapi.registerApp(APP_ID);
        return this;
    }
    public Tencent getmTencent(){
        return this.mTencent;
    }

    //微博
    public ShareUtil registerToWb(Context context,String APP_KEY, Activity activity){
        // The SDK is installed with this auth info before the share handler is created and
        // registered.
        mAuthInfo = new AuthInfo(context, APP_KEY, "https://api.weibo.com/oauth2/default.html", null);
        WbSdk.install(context,mAuthInfo);
        wbShareHandler = new WbShareHandler(activity);
        wbShareHandler.registerApp();
        return this;
    }

    //QQ
    public ShareUtil registerToQQ(Context context,String APP_ID){
        // Any exception from createInstance is swallowed, leaving mTencent unchanged, so a failed
        // first registration later shows the Tencent_tip2 toast.
        try {
            mTencent = Tencent.createInstance(APP_ID, context);
        } catch (Exception e) {
        }
        return this;
    }

    public void share_to_wx(final Context context, final boolean isWXfriends, final String title, final String message, final String img, final String url){
        // The not-registered case is checked before the installed check, because isWXAppInstalled
        // needs a non-null iwxapi.
        if (iwxapi == null){
            Toast.makeText(context,MyApplication.getInstance().getString(R.string.WeChat_tip2),Toast.LENGTH_SHORT).show();
            CrRealtimeShareManager.getInstance().setIsOpen(false);
            return;
        }else if (!iwxapi.isWXAppInstalled()){
            Toast.makeText(context,MyApplication.getInstance().getString(R.string.WeChat_tip1),Toast.LENGTH_SHORT).show();
            CrRealtimeShareManager.getInstance().setIsOpen(false);
            return;
        }

        // Opening the image URL is network I/O, which Android does not allow on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // If the URL is empty or bad or the download fails, the exception is caught and
                // bitmap stays null.
                try (InputStream inputStream = new URL(img).openStream()) {
                    Bitmap b = BitmapFactory.decodeStream(inputStream);
                    bitmap = BitmapUtil.scaleImage(b, 80, 80);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null bitmap falls back to the bundled share_icon, so the message always gets a
                // thumbnail source.
                if (bitmap == null){
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_icon);
                }
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = message;
                msg.thumbData = BitmapUtil.bitmapToByte(bitmap);
                // The bitmap is recycled only after its bytes were taken for thumbData on the line
                // above; recycling first would leave no pixels to convert.
                if (bitmap != null) {
                    bitmap.recycle();
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Uses the current time as the transaction tag, so requests sent in different
                // milliseconds get different tags.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // The scene is 1 when isWXfriends is true and 0 otherwise, passed as a raw SDK
                // scene value.
                req.scene = isWXfriends ? 1 : 0;
                iwxapi.sendReq(req);
            }
        }).start();
    }

    public void share_to_qq(final Activity activity,final String title, final String message, final String img, final String url, IUiListener iUiListener){

        if (mTencent == null){
            Toast.makeText(activity,MyApplication.getInstance().getString(R.string.Tencent_tip2),Toast.LENGTH_SHORT).show();
            CrRealtimeShareManager.getInstance().setIsOpen(false);
            return;
        }else if (!isQQInstalled()){
            Toast.makeText(activity,MyApplication.getInstance().getString(R.string.Tencent_tip1),Toast.LENGTH_SHORT).show();
            CrRealtimeShareManager.getInstance().setIsOpen(false);
            return;
        }

        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        // Appending "" turns a null title or message into the text "null" instead of passing null.
        params.putString("title", title+"");
        params.putString("summary", message + "");
        params.putString("targetUrl", url);
        params.putString("imageUrl", img);
        // The SDK fetches the image itself from imageUrl, so no download or thread is needed here.
        mTencent.shareToQQ(activity, params, iUiListener);
    }

    public void share_to_weibo(final Activity activity,final String title, final String message, final String img, final String url){

        // Runs on a new thread because the image may be downloaded from the network.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WeiboMultiMessage multiMessage = new WeiboMultiMessage();
                TextObject textObject = new TextObject();
                // Title and URL are joined with no separator, so "Report" and "x" give "Reportx".
                textObject.text = title + url;
                textObject.title = title;
                ImageObject imageObject = new ImageObject();
                // With an empty img, or when the download throws, no image object is attached and
                // a text-only message is shared.
                if (!TextUtils.isEmpty(img)){
                    try (InputStream inputStream = new URL(img).openStream()) {
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        bitmap = BitmapUtil.scaleImage(bitmap, 120, 120);
                        // When decoding or scaling yields null, the bundled icon_logo is used
                        // instead.
                        if (bitmap == null){
                            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_logo);
                        }
                        imageObject.setImageObject(bitmap);
                        multiMessage.imageObject = imageObject;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                multiMessage.textObject = textObject;
                wbShareHandler.shareMessage(multiMessage, false);
            }
        }).start();
    }

    public void shareWBCackback(Intent intent, WbShareCallback callback){
        // Skips the call when registerToWb has not run, so the result intent is ignored.
        if (wbShareHandler != null){
            wbShareHandler.doResultIntent(intent, callback);
        }
    }




    /**
     * 判断qq是否可用
     */
    @Deprecated
    public boolean isQQInstalled() {
        PackageManager pm = MyApplication.getInstance().getPackageManager();
        if (pm == null)
            return false;
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        for (PackageInfo info : installedPackages) {
            // Each package name is lower-cased with the default locale before the exact comparison
            // with the QQ package name.
            String pn = info.packageName.toLowerCase(Locale.getDefault());
            if (TextUtils.equals(pn, "com.tencent.mobileqq")) {
                return true;
            }
        }
        return false;
    }
}
