/*
 * Drives the login screen's network calls: requesting an SMS code, logging in by password or by
 * SMS code, and fetching roles, user info and online-user info for a token. Each method builds an
 * ApiService call through ApiRetrofitClient, wraps an ApiCallBack in a subscriber and registers it
 * with BasePresent's addIOSubscription. The callback then forwards the result to the attached
 * GetSmsView. The callbacks re-check getView() before using it because it can return null. A
 * response status of 0 means success; any other status shows the bean's own message instead.
 */
package com.melnovio.cherohealth.consumer.present;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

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
import com.melnovio.cherohealth.consumer.bean.GetSmsBean;
import com.melnovio.cherohealth.consumer.bean.LoginSuccessBean;
import com.melnovio.cherohealth.consumer.bean.UserInfoBean;
import com.melnovio.cherohealth.consumer.bean.UserOnLineInfoBean;
import com.melnovio.cherohealth.consumer.intefaceview.GetSmsView;
import com.melnovio.cherohealth.consumer.utils.NetUtil;
import com.melnovio.cherohealth.consumer.utils.ToastUtils;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.List;

import rx.Observable;

public class LoginPresent extends BasePresent<GetSmsView> {

  /**
   * 获取验证码
   */
  public void getSMS(String tel, int backType, String channel) {


    Observable<GetSmsBean> observable =
        ApiRetrofitClient.builderRetrofit().create(ApiService.class).getSMS(tel, backType, channel);

    // ApiInstanceSubscriber is used because this endpoint returns the bean itself rather than a
    // ResponseBean wrapper, so the callback gets the whole GetSmsBean, including its status.
    addIOSubscription(observable, new ApiInstanceSubscriber<>(new ApiCallBack<GetSmsBean>() {

      @Override
      public void onStart() {
        super.onStart();
        // The loading indicator shown here is dismissed in onCompleted below, so the two bracket
        // the request.
        if (getView() != null) {
          getView().showLoading();
        }
      }

      @Override
      public void onSuccess(GetSmsBean getSmsBean) {
        if (getView() != null) {
          // Status 0 hands the bean to getSmsView. Any other status shows the server text; for
          // example, status 1 with message M displays M.
          if (getSmsBean.getStatus() == 0) {
            getView().getSmsView(getSmsBean);
          } else {
            getView().showMessage(getSmsBean.getMessage());
          }
        }
      }

      @Override
      public void onFailure(int code, String msg) {
        if (getView() != null) {
          // The unknown code is mapped to the localized network-error string resource. Any other
          // code shows msg exactly as delivered by the subscriber.
          if (code == ApiSubscriberJson.UNKNOWN_CODE) {
            getView().showMessage(R.string.alert_net_error);
          } else {
            getView().showMessage(msg);
          }
        }
      }

      @Override
      public void onCompleted() {
        if (getView() != null) {
          getView().dismissLoading();
        }
      }

    }));
  }

  /**
   * 用户登陆
   */
  public void loginByPassword(String userName, String password, String deviceType,
      String appChannel) {

    Observable<LoginSuccessBean> observable = ApiRetrofitClient.builderRetrofit()
        .create(ApiService.class)
        .loginByPassword(userName, password, deviceType, appChannel);

    // Same callback flow as getSMS, but a successful bean is passed to loginCode.
    addIOSubscription(observable, new ApiInstanceSubscriber<>(new ApiCallBack<LoginSuccessBean>() {

      @Override
      public void onStart() {
        super.onStart();
        if (getView() != null) {
          getView().showLoading();
        }
      }

      @Override
      public void onSuccess(LoginSuccessBean loginSuccessBean) {
        if (getView() != null) {
          if (loginSuccessBean.getStatus() == 0) {
            getView().loginCode(loginSuccessBean);
          } else {
            getView().showMessage(loginSuccessBean.getMessage());
          }
        }
      }

      @Override
      public void onFailure(int code, String msg) {
        if (getView() != null) {
          if (code == ApiSubscriberJson.UNKNOWN_CODE) {
            getView().showMessage(R.string.alert_net_error);
          } else {
            getView().showMessage(msg);
          }
        }
      }

      @Override
      public void onCompleted() {
        if (getView() != null) {
          getView().dismissLoading();
        }
      }

    }));
  }

  /**
   * 用户登陆
   */
  public void loginByCode(String userName, String smsCode, String deviceType, String appChannel) {

    Observable<LoginSuccessBean> observable = ApiRetrofitClient.builderRetrofit()
        .create(ApiService.class)
        .loginByCode(userName, smsCode, deviceType, appChannel);

    // Same as loginByPassword except that smsCode is sent in place of a password. Both methods
    // pass a successful bean to loginCode.
    addIOSubscription(observable, new ApiInstanceSubscriber<>(new ApiCallBack<LoginSuccessBean>() {

      @Override
      public void onStart() {
        super.onStart();
        if (getView() != null) {
          getView().showLoading();
        }
      }

      @Override
      public void onSuccess(LoginSuccessBean loginSuccessBean) {
        if (getView() != null) {
          if (loginSuccessBean.getStatus() == 0) {
            getView().loginCode(loginSuccessBean);
          } else {
            getView().showMessage(loginSuccessBean.getMessage());
          }
        }
      }

      @Override
      public void onFailure(int code, String msg) {
        if (getView() != null) {
          if (code == ApiSubscriberJson.UNKNOWN_CODE) {
            getView().showMessage(R.string.alert_net_error);
          } else {
            getView().showMessage(msg);
          }
        }
      }

      @Override
      public void onCompleted() {
        if (getView() != null) {
          getView().dismissLoading();
        }
      }

    }));
  }

  public void getRoleList(String token) {
    Observable<ResponseBean<List<MainRoleBean>>> observable =
        ApiRetrofitClient.builderRetrofit().create(ApiService.class).getRoleInfomation(token);

    // ApiSubscriber serves the ResponseBean-wrapped endpoints. The callback is typed on the inner
    // List, so onSuccess receives the payload, not the wrapper.
    addIOSubscription(observable, new ApiSubscriber<>(new ApiCallBack<List<MainRoleBean>>() {
      @Override
      public void onStart() {
        // No loading indicator is shown and onCompleted is empty, so the role fetch runs without
        // any progress UI.
        super.onStart();
      }


      @Override
      public void onSuccess(List<MainRoleBean> mainRoleBeans) {
        if (getView() != null) {
          getView().getRoleList(mainRoleBeans);
        }
      }

      @Override
      public void onCompleted() {
      }

      @Override
      public void onFailure(int code, String msg) {
        if (getView() != null) {
          if (code == ApiSubscriberJson.UNKNOWN_CODE) {
            getView().showMessage(R.string.alert_net_error);
          } else {
            getView().showMessage(msg);
          }
        }
      }
    }));
  }

  public void getUserInfo(String token) {
    Observable<ResponseBean<UserInfoBean>> observable =
        ApiRetrofitClient.builderRetrofit().create(ApiService.class).getUserInfo(token);

    // Same wrapped-response flow as getRoleList, but bracketed by showLoading and dismissLoading.
    addIOSubscription(observable, new ApiSubscriber<>(new ApiCallBack<UserInfoBean>() {
      @Override
      public void onStart() {
        super.onStart();
        if (getView() != null) {
          getView().showLoading();
        }
      }


      @Override
      public void onSuccess(UserInfoBean bean) {
        if (getView() != null) {
          getView().getUserInfo(bean);
        }
      }

      @Override
      public void onCompleted() {
        if (getView() != null) {
          getView().dismissLoading();
        }
      }

      @Override
      public void onFailure(int code, String msg) {
        if (getView() != null) {
          if (code == ApiSubscriberJson.UNKNOWN_CODE) {
            getView().showMessage(R.string.alert_net_error);
          } else {
            getView().showMessage(msg);
          }
        }
      }
    }));
  }

  /**
   * 用户登陆
   */
  public void newLoginByPassword(String userName, String password, String deviceType,
      String appChannel) {
    // Connectivity is checked first. When offline, a short Toast with the app's network-error text
    // is shown on the application context, and the method returns without sending a request.
    if (!NetUtil.isNetConnect()) {
      Toast.makeText(MyApplication.mApplication, MyApplication.NET_ERROR_MSG, Toast.LENGTH_SHORT)
          .show();
      return;
    }
    // Loading is shown synchronously here rather than in onStart. It is dismissed only inside the
    // runnables posted below.
    getView().showLoading();
    Observable<LoginSuccessBean> observable = ApiRetrofitClient.builderRetrofit()
        .create(ApiService.class)
        .loginByPassword(userName, password, deviceType, appChannel);

    addIOSubscription(observable, new ApiInstanceSubscriber<>(new ApiCallBack<LoginSuccessBean>() {
      @Override
      public void onSuccess(final LoginSuccessBean model) {
        //获取主线程的handler
        Handler handler = new Handler(Looper.getMainLooper());
        // The work is posted to the main looper so that the view and Toast calls run on the UI
        // thread, whichever thread delivers the callback. The null check sits inside the runnable
        // because the view is looked up only when the runnable runs.
        handler.post(new Runnable() {
          @Override
          public void run() {
            if (getView() == null) {
              return;
            }
            getView().dismissLoading();
            // A nonzero status shows the server message as a Toast rather than through the view's
            // showMessage.
            if (model.getStatus() == 0) {
              getView().loginCode(model);
            } else {
              Toast.makeText(MyApplication.mApplication, model.getMessage(), Toast.LENGTH_SHORT)
                  .show();
            }
          }
        });
      }

      @Override
      public void onFailure(int code, String msg) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
          @Override
          public void run() {
            if (getView() == null) {
              return;
            }
            getView().dismissLoading();
            // code and msg are not used here; every failure shows the same generic network-error
            // Toast.
            Toast.makeText(MyApplication.mApplication, MyApplication.NET_ERROR_MSG,
                Toast.LENGTH_SHORT).show();
          }
        });
      }
    }));
  }

  /**
   * 用户登陆
   */
  public void newLoginByCode(String userName, String smsCode, String deviceType,
      String appChannel) {

    // Same flow as newLoginByPassword, with smsCode sent in place of the password.
    if (!NetUtil.isNetConnect()) {
      Toast.makeText(MyApplication.mApplication, MyApplication.NET_ERROR_MSG, Toast.LENGTH_SHORT)
          .show();
      return;
    }
    getView().showLoading();
    Observable<LoginSuccessBean> observable = ApiRetrofitClient.builderRetrofit()
        .create(ApiService.class)
        .loginByCode(userName, smsCode, deviceType, appChannel);

    addIOSubscription(observable, new ApiInstanceSubscriber<>(new ApiCallBack<LoginSuccessBean>() {
      @Override
      public void onSuccess(final LoginSuccessBean model) {
        //获取主线程的handler
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
          @Override
          public void run() {
            if (getView() == null) {
              return;
            }
            getView().dismissLoading();
            if (model.getStatus() == 0) {
              getView().loginCode(model);
            } else {
              Toast.makeText(MyApplication.mApplication, model.getMessage(), Toast.LENGTH_SHORT)
                  .show();
            }
          }
        });
      }

      @Override
      public void onFailure(int code, String msg) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
          @Override
          public void run() {
            if (getView() == null) {
              return;
            }
            getView().dismissLoading();
            Toast.makeText(MyApplication.mApplication, MyApplication.NET_ERROR_MSG,
                Toast.LENGTH_SHORT).show();
          }
        });
      }
    }));
  }

  // 获取在线用户信息
  public void getUserOnLineInfo(String token) {
    Observable<ResponseBean<List<UserOnLineInfoBean>>> observable =
            ApiRetrofitClient.builderRetrofit().create(ApiService.class).getUserOnLineInfo(token);

    // The callback receives the unwrapped list of online-user entries.
    addIOSubscription(observable, new ApiSubscriber<>(new ApiCallBack<List<UserOnLineInfoBean>>() {
      @Override
      public void onSuccess(List<UserOnLineInfoBean> bean) {
        if (getView() != null) {
          getView().getUserOnLineInfo(bean);
        }
      }

      @Override
      public void onFailure(int code, String msg) {
        if (getView() != null) {
          // The order of the tests matters. The unknown code is checked first. Next, a message
          // containing "401" shows an expired-login toast and calls appLogout. Only otherwise is
          // msg shown. For example, msg "HTTP 401" with an ordinary code logs the user out, but
          // the same text with UNKNOWN_CODE shows the network error instead.
          if (code == ApiSubscriber.UNKNOWN_CODE) {
            getView().showMessage(R.string.alert_net_error);
          } else  if(msg.contains("401")) {
            ToastUtils.showShort("登录信息已过期，请重新登录");
            MyApplication.getInstance().appLogout();
          } else{
            getView().showMessage(msg);
          }
        }
      }
    }));
  }
}
