/*
 * Builds a list of Bluetooth scan results, keeping one row per MAC address and showing each
 * device's pid. datas holds the display order, and mIndexMap holds the same objects keyed by mac
 * for lookup. Tapping a row saves its pid as the temporary device number through Sputil and then
 * passes the result to the listener.
 */
package com.altelio.cherohealth.monitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.utils.Sputil;
import com.melnovio.cherosdk.bluetooth.ChScanResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.devcieHolder> {

    private Context mContext;
    /**
     * Keeps the same ChScanResult objects that are in datas, keyed by mac, so repeat scans are
     * found without searching the list.
     */
    private HashMap<String, ChScanResult> mIndexMap = new HashMap<>();
    private List<ChScanResult> datas;
    private OnItemClickListener onItemClickListener;

    public DeviceAdapter(Context mContext) {
        datas =new ArrayList<>();
        this.mContext = mContext;
    }

    public void onScanResult(ChScanResult scanResult){
        ChScanResult device = mIndexMap.get(scanResult.mac);
        // A repeat MAC only updates the stored rssi and does not refresh the view, since only pid
        // is displayed. A new MAC is appended and triggers a full refresh.
        if (device != null){
            device.rssi = scanResult.rssi;
        }else {
            datas.add(scanResult);
            mIndexMap.put(scanResult.mac,scanResult);
            notifyDataSetChanged();

        }
    }

    /**
     * Both collections are cleared together; clearing only one would make later results for a
     * known MAC skip the list or add a duplicate row.
     */
    public void clear(){
        if (datas != null && datas.size() > 0){
            datas.clear();
        }
        if (mIndexMap != null && mIndexMap.size()>0){
            mIndexMap.clear();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public devcieHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_item,parent,false);
        return new devcieHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull devcieHolder holder, final int position) {
        holder.tv_device_pid.setText(datas.get(position).pid);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pid is stored before the listener runs, so the listener can read it from
                // Sputil. The listener must already be set.
                Sputil.setTempDeviceNumber(mContext,datas.get(position).pid);
                onItemClickListener.onItemClick(datas.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class devcieHolder extends RecyclerView.ViewHolder{

        TextView tv_device_pid;

        devcieHolder(@NonNull View itemView) {
            super(itemView);
            tv_device_pid = itemView.findViewById(R.id.tv_device_pid);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(ChScanResult scanResult);
    }
}
