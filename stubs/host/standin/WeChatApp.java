/*
 * Stand-in for the WeChat app (com.tencent.mm), an outside program that is not on the host: its
 * answer to a WeChat Pay payment. WeChat sends the paying app's wxapi.WXPayEntryActivity the result
 * (a PayResp) through the WeChat SDK's message channel (MMessageActV2), as from its own package; the
 * test says what the user did in WeChat. The app's pay request does not reach it: the SDK sends
 * nothing while WeChat is not installed. For tests and the start only; the app's code does not know it.
 */
package standin;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WeChatApp {

    private static final String PACKAGE = "com.tencent.mm";

    private WeChatApp() {
    }

    /**
     * Starts the app's WXPayEntryActivity with WeChat's answer to its payment: errCode is the
     * BaseResp.ErrCode of what the user did (ERR_OK paid, ERR_USER_CANCEL cancelled). True once sent.
     */
    public static boolean answerPayment(Context app, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Context weChat = new ContextWrapper(app.getApplicationContext()) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        };
        return MMessageActV2.send(weChat, args);
    }
}
