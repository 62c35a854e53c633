/*
 * Offers to share through ShareActivity. setParams stores the title, url and description and
 * registers a cancel handler, and the confirm view launches ShareActivity with those values and
 * type "realtime". Cancelling instead posts a failed ShareEvent on the default EventBus.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.share.ShareActivity;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.event.ShareEvent;

import org.greenrobot.eventbus.EventBus;

public class ShareDialog extends BaseDialog {

    private TextView tvConfirm;
    private String title;
    private String url ;
    private String des ;
    boolean isOK = false;

    public ShareDialog(Context context) {
        super(context, R.style.dim_dialog);
    }

    public void setParams(String title , String url , String des){
        this.title = title;
        this.url = url;
        this.des = des;
        // Cancel listeners run on back press, an outside touch or cancel(), not on dismiss(), so
        // the confirm path posts no failure event. Without a setParams call, cancelling posts
        // nothing.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                CrLog.e("dialog cancel");
                ShareEvent event = new ShareEvent();
                event.isSuccess = false;
                event.type = "realtime";
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    protected void findViews() {
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras go under the keys url, des, title and type; the first three are null if
                // setParams was never called.
                Intent next = new Intent(mContext , ShareActivity.class);
                next.putExtra("url",url);
                next.putExtra("des",des);
                next.putExtra("title",title);
                next.putExtra("type","realtime");
                // Marks that the user confirmed, before the activity starts.
                isOK = true;
                mContext.startActivity(next);
                dismiss();
            }
        });
    }

    @Override
    protected void setWindowParam() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_ontime;
    }



}
