/*
 * Renders EventRecord entries as cards for either a symptom event or a medication event, each with
 * a formatted event time and edit and delete buttons. onBindViewHolder picks the field layout from
 * incidentType, and getUnit turns a dosage unit code into text. Each button gets an ItemListerner
 * that forwards the row index and an edit flag to the single OnItemClickListener the host sets.
 * String resources are read from MyApplication, not from a Context given to the adapter.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.EventRecord;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {

    private List<EventRecord> list;

    public EventAdapter(List<EventRecord> mList) {
        this.list = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with no parent, so the layout params of the XML root are not applied to the
        // row.
        View view = View.inflate(parent.getContext(), R.layout.item_list_event, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position >= list.size()) {
            return;
        }
        if (list.size() < 1)
            return;
        EventRecord record = list.get(position);
        // incidentType 1 is a symptom record, which shows symptom, duration and movement in the
        // third row. Every other value is treated as a medication and hides that row.
        if (record.incidentType == 1) {

            holder.tvLable1.setText(MyApplication.getInstance().getString(R.string.record_happen_symptoms));
            holder.tvValue1.setText(record.symptom + "");
            holder.tvLable2.setText(MyApplication.getInstance().getString(R.string.record_duration));
            // Divides the stored duration by Constants.millisecond and shows the result with a min
            // suffix.
            holder.tvValue2.setText(record.duration / Constants.millisecond + "min");
            holder.tvState.setText(record.movement + "");
            holder.llThrid.setVisibility(View.VISIBLE);
            holder.tvEventName.setText(MyApplication.getInstance().getString(R.string.record_symptoms));
        } else {

            holder.tvLable1.setText(MyApplication.getInstance().getString(R.string.record_medicine_name));
            holder.tvValue1.setText(record.medicationsName + "");
            holder.tvLable2.setText(MyApplication.getInstance().getString(R.string.record_drug_doses));
            // The dosage text is the raw number followed by the unit. For example, dosage 5 with
            // unit code 0 shows 5ml.
            String unit = getUnit(record.medicationsDosageUnits);
            holder.tvValue2.setText(record.medicationsDosage + unit);
            holder.llThrid.setVisibility(View.GONE);
            holder.tvEventName.setText(MyApplication.getInstance().getString(R.string.record_medicine));

        }

        // If the event_time string is empty for the current locale, the English "MMM d, yyyy
        // HH:mm" pattern is used. Otherwise the pattern is "yyyy-MM-dd HH:mm".
        String happenTime = TextUtils.isEmpty(MyApplication.getInstance().getString(R.string.event_time)) ? TimeUtil.stampToDateEng(record.incidentTime, "MMM d, yyyy HH:mm")
                : TimeUtil.stampToDate(record.incidentTime, "yyyy-MM-dd HH:mm");
        holder.tvHappenTime.setText(happenTime);

        // Each bind installs fresh listeners that hold this position. Delete passes isEdit false
        // and edit passes true.
        holder.tvDel.setOnClickListener(new ItemListerner(position, false));
        holder.tvEdit.setOnClickListener(new ItemListerner(position, true));
    }

    /**
     * Maps unit codes: 0 to ml, and 1 and 2 to the localized package and grain strings. Any other
     * code yields an empty unit, so only the number is shown.
     */
    public String getUnit(int type) {
        String unit = "";
        switch (type) {
            case 0:
                unit = "ml";
                break;
            case 1:
                unit = MyApplication.getInstance().getString(R.string.event_record_package);
                break;
            case 2:
                unit = MyApplication.getInstance().getString(R.string.event_record_grain);
                break;

        }
        return unit;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows for a null list, so no bind happens in that case.
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvHappenTime, tvEventName, tvLable1, tvValue1, tvLable2, tvValue2, tvState, tvEdit, tvDel;
        View llThrid;
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);

            llThrid = itemView.findViewById(R.id.ll_third);
            tvLable1 = itemView.findViewById(R.id.tv_lable1);
            tvLable2 = itemView.findViewById(R.id.tv_lable2);
            tvValue1 = itemView.findViewById(R.id.tv_value1);
            tvValue2 = itemView.findViewById(R.id.tv_value2);
            tvState = itemView.findViewById(R.id.tv_state);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvDel = itemView.findViewById(R.id.tv_delete);
            tvHappenTime = itemView.findViewById(R.id.tv_happen_time);
            tvEventName = itemView.findViewById(R.id.tv_event_name);
        }
    }

    /**
     * The index is the row position at bind time; it is not looked up again at click time.
     */
    class ItemListerner implements View.OnClickListener{
        int index;
        boolean isEdit;
        public ItemListerner(int index,boolean isEdit) {
            this.index=index;
            this.isEdit = isEdit;
        }

        @Override
        public void onClick(View v) {
            if(onItemClickListener!=null){
                onItemClickListener.onItemClickListener(index,isEdit);
            }
        }
    }

    private OnItemClickListener onItemClickListener=null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClickListener(int index,boolean isEdit);
    }
}
