package com.melnovio.cherohealth.consumer.service;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.melnovio.cherohealth.consumer.application.MyApplication;

/**
 * 个推消息接收服务: each transmitted message's payload (GTMessageBean JSON) becomes the app's
 * notification through MyApplication.sendMessage.
 */
public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        MyApplication.getInstance().sendMessage(new String(msg.getPayload()));
    }
}
