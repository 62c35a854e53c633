/*
 * Wraps a plain Dialog that shows the progress layout without dimming the screen behind it and
 * cannot be cancelled. Callers only show it, dismiss it and ask whether it is showing.
 */
package com.valrovio.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.valrovio.commonlib.R;

public class LoadingDialog {

    private Dialog loadingDialog;

    public LoadingDialog(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.view_progress, null);
        // Only the dialog_view container from the inflated layout becomes the dialog content,
        // sized to wrap its own content.
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);
        loadingDialog=new Dialog(context,R.style.loadingDialog);//创建自定义样式的Dialog
        Window window = loadingDialog.getWindow();
        // A dim amount of zero keeps the screen behind the spinner at full brightness.
        window.setDimAmount(0f);
        loadingDialog.setCancelable(false);//不可以用“返回键”取消
        loadingDialog.setContentView(layout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));//设置布局
    }

    public void show() {
        loadingDialog.show();
    }

    /**
     * The isShowing guard makes repeated calls, or a call before show, do nothing.
     */
    public void dismiss(){
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isShowing() {
       return loadingDialog.isShowing();
    }
}
