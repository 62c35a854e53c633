/* Stand-in for the QQ Connect SDK (com.tencent.tauth, not served): only what this app calls. */
package com.tencent.tauth;

/** Result of a QQ call such as shareToQQ. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
