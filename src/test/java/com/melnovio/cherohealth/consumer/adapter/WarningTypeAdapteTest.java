package com.melnovio.cherohealth.consumer.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.settings.WarningTypeActivity;
import com.melnovio.cherohealth.consumer.bean.DiseaseBean;
import com.valrovio.commonlib.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** WarningTypeAdapte in WarningTypeActivity: disease rows with their names and check marks; a tap selects. */
@RunWith(RobolectricTestRunner.class)
public class WarningTypeAdapteTest {

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.warning_type_title)).getText().toString();
    }

    private static int mark(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.warning_type_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void diseasesShowAndATapSelectsOne() {
        Context app = RuntimeEnvironment.getApplication();
        SPUtils.setWarningTypeList(app, "[7]");
        WarningTypeActivity activity = Robolectric.buildActivity(WarningTypeActivity.class,
                new Intent().putExtra("userInfoId", "wt-u1")).setup().get();
        List<DiseaseBean> diseases = new Gson().fromJson("[{diseaseId:'12',diseaseName:'Atrial fibrillation',diseaseLevel:2},"
                + "{diseaseId:'7',diseaseName:'Tachycardia',diseaseLevel:1}]", new TypeToken<List<DiseaseBean>>() {
        }.getType());
        activity.getDisease(diseases);
        RecyclerView list = activity.findViewById(R.id.wran_type_list);

        assertEquals("Tachycardia", text(row(list, 0)));
        assertEquals(R.mipmap.warning_type_select, mark(row(list, 0)));
        assertEquals("Atrial fibrillation", text(row(list, 1)));
        assertEquals(R.mipmap.warning_type_unselect, mark(row(list, 1)));

        row(list, 1).performClick();
        assertEquals(R.mipmap.warning_type_select, mark(row(list, 1)));
        activity.findViewById(R.id.top_tab_sure).performClick();
        assertEquals("[7,12]", SPUtils.getWarningTypeList(app));
    }
}
