package com.melnovio.cherohealth.consumer.host;

import com.melnovio.cherohealth.consumer.activity.WebviewActivity;
import com.melnovio.cherohealth.consumer.common.Constants;

/**
 * The device guide video that the Flutter pages open (gotoVideoActivity): the web screen showing
 * the media server's video page for the device type in the "type" extra. Without a type there is
 * no page to show, so the screen closes.
 */
public class WebVideoActivity extends WebviewActivity {

    static final String EXTRA_TYPE = "type";

    @Override
    protected void getIntentData() {
        super.getIntentData();
        int type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        if (type < 0) {
            url = null;
            finish();
            return;
        }
        url = Constants.BASE_URL_MEDIA + "video?type=" + type;
    }
}
