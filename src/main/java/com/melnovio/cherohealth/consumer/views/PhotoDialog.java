package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;

/**
 * Bottom sheet for picking the avatar source: take a photo or choose one from the album. Cancel
 * dismisses; the two choices do only what the caller sets and leave the sheet open.
 */
public class PhotoDialog extends BaseDialog {

    private TextView tvCamera, tvAlbum, tvCancel;

    public PhotoDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_photo;
    }

    @Override
    protected void findViews() {
        tvCamera = findViewById(R.id.tv_photo_camera);
        tvAlbum = findViewById(R.id.tv_photo_album);
        tvCancel = findViewById(R.id.tv_photo_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void setWindowParam() {
        setWindowParams(Gravity.BOTTOM);
    }

    public void setCameraListener(View.OnClickListener listener) {
        tvCamera.setOnClickListener(listener);
    }

    public void setAlbumListener(View.OnClickListener listener) {
        tvAlbum.setOnClickListener(listener);
    }
}
