/*
 * Shows one row per AllowanceBean: an organization icon loaded with Glide, the service type, total
 * and remaining diagnosis counts, and the organization name. All strings and the Glide request use
 * the MyApplication instance rather than a view context. The remaining count depends on device
 * language. In English it goes into one formatted string and two companion labels are hidden;
 * otherwise only the bare number is set.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.AllowanceBean;

import java.util.List;

public class ServersMoreAdapter extends RecyclerView.Adapter<ServersMoreAdapter.ServersMoreHolder> {

    /**
     * Must not be null, since getItemCount and onBindViewHolder call size() on it.
     */
    private List<AllowanceBean> list;

    public ServersMoreAdapter(List<AllowanceBean> list) {
        this.list = list;
    }

    @Override
    public ServersMoreAdapter.ServersMoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.servers_more_layout, parent, false);
        return new ServersMoreAdapter.ServersMoreHolder(holder);
    }

    @Override
    public void onBindViewHolder(ServersMoreAdapter.ServersMoreHolder holder, int position) {
        // An out-of-range position is skipped, leaving the row as it was.
        if (position >= list.size() || list.size() < 1) {
            return;
        }
        AllowanceBean bean = list.get(position);
        // The placeholder shows while the icon loads.
        Glide.with(MyApplication.getInstance()).load(bean.getOrgIcon()).placeholder(R.mipmap.pur_no_data_head).into(holder.head);
        // Only a doctorPosition of 1 gives the ordinary label. Any other value, for example 0 or
        // 2, shows the experts label.
        if (bean.getDoctorPosition() == 1) {
            holder.servers_type.setText(MyApplication.getInstance().getString(R.string.mine_service_ordinary));
        } else {
            holder.servers_type.setText(MyApplication.getInstance().getString(R.string.mine_service_experts));
        }
        // Appending "" turns the int count into a String before it goes to String.format.
        holder.server_time.setText(String.format(MyApplication.getInstance().getString(R.string.mine_service_detail_totle_number), bean.getDiagnosisTimes() + ""));
        holder.server_organ.setText(bean.getOrgName());
        // Compares the configuration locale's language code. Only exactly "en" takes the English
        // path, so for example "zh" goes to the else branch.
        if (MyApplication.getInstance().getResources().getConfiguration().locale.getLanguage().equals("en")) {
            holder.server_residue.setVisibility(View.GONE);
            holder.left_times_word.setVisibility(View.GONE);
            holder.left_times.setText(String.format(MyApplication.getInstance().getString(R.string.mine_service_detail_residue_times),bean.getDiagnosisLeftTimes() + ""));
        } else {
            // Shows just the number, for example "3", beside the layout's own labels.
            holder.left_times.setText(bean.getDiagnosisLeftTimes() + "");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ServersMoreHolder extends RecyclerView.ViewHolder {
        public ImageView head;
        public TextView servers_type;
        public TextView server_time;
        public TextView server_organ;
        public TextView left_times;
        public TextView server_residue;
        public TextView left_times_word;

        public ServersMoreHolder(View itemView) {
            super(itemView);
            head = (ImageView) itemView.findViewById(R.id.servers_more_item_left_head);
            servers_type = (TextView) itemView.findViewById(R.id.servers_more_item_servers_type);
            server_time = (TextView) itemView.findViewById(R.id.servers_more_item_servers_times);
            server_organ = (TextView) itemView.findViewById(R.id.servers_more_item_servers_organ_name);
            left_times = (TextView) itemView.findViewById(R.id.servers_more_item_card_left_times);
            server_residue = (TextView) itemView.findViewById(R.id.servers_more_item_residue);
            left_times_word = (TextView) itemView.findViewById(R.id.servers_more_item_card_left_times_word);
        }
    }
}
