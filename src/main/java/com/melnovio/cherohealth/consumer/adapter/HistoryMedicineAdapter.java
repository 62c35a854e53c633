/*
 * Binds EventRecord items into medication history rows that show dosage with unit, the time as
 * HH:mm:ss and medicine names one per line.
 */
package com.melnovio.cherohealth.consumer.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.EventRecord;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.List;

public class HistoryMedicineAdapter extends BaseQuickAdapter<EventRecord, BaseViewHolder> {
    public HistoryMedicineAdapter(int layoutResId, @Nullable List<EventRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventRecord item) {
        // Only incidentType 0 records are bound. For any other type, the row keeps whatever the
        // layout or a recycled view already shows.
        if (item.incidentType == 0) {

            helper.setVisible(R.id.tv_num, true);
            String unit = "";
            // Unit codes match EventAdapter.getUnit: 0 is ml, 1 package, 2 grain, and anything
            // else adds no unit. For example, dosage 2 with code 1 shows 2 followed by the package
            // string.
            switch (item.medicationsDosageUnits) {
                case 0:
                    unit = "ml";
                    break;
                case 1:
                    unit = MyApplication.getInstance().getResources().getString(R.string.event_record_package);
                    break;
                case 2:
                    unit = MyApplication.getInstance().getResources().getString(R.string.event_record_grain);
                    break;
            }
            helper.setText(R.id.tv_num, item.medicationsDosage + unit);
            helper.setText(R.id.tv_time, TimeUtil.getTime(item.incidentTime, "HH:mm:ss"));
            helper.setText(R.id.tv_disease, item.medicationsName.replaceAll(",", "\n"));

        }
    }

}
